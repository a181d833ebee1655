/* Stand-in for Play Billing's BillingBroadcastManager: the purchases-updated receiver and the context it registers on. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class BroadcastManager
{
  public final Context context;
  public final PurchasesReceiver receiver;

  public BroadcastManager(Context applicationContext, PurchasesUpdatedListener listener)
  {
    // Android 13+ wants an export flag; the updates come only from this app's ProxyBillingActivity.
    this.context = new ContextWrapper(applicationContext)
    {
      @Override
      public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
      {
        return Build.VERSION.SDK_INT >= 33 ? super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            : super.registerReceiver(receiver, filter);
      }
    };
    this.receiver = new PurchasesReceiver(this, listener);
  }

  public void unregisterReceiver()
  {
    if (receiver.registered)
    {
      context.unregisterReceiver(receiver);
      receiver.registered = false;
    }
  }
}
