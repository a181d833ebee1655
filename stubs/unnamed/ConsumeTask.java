/* Stand-in for Play Billing's acknowledge Callable: the result reaches the listener through CallbackNotifier. */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public class ConsumeTask implements Callable<Void>
{
  public final ConsumeListener listener;
  private final BillingClientImpl client;
  private final ConsumeParams params;

  public ConsumeTask(BillingClientImpl client, ConsumeParams params, ConsumeListener listener)
  {
    this.client = client;
    this.params = params;
    this.listener = listener;
  }

  @Override
  public Void call()
  {
    int responseCode;
    String debugMessage;
    try
    {
      Bundle extras = new Bundle();
      extras.putString("playBillingLibraryVersion", client.libraryVersion);
      Bundle response = client.service.acknowledgePurchase(9, client.context.getPackageName(), params.purchaseToken, extras);
      responseCode = zza.zzd(response, "BillingClient");
      debugMessage = zza.zze(response, "BillingClient");
    }
    catch (Exception e)
    {
      zza.zzb("BillingClient", "Error acknowledge purchase; ex: " + e);
      responseCode = BillingStatus.SERVICE_DISCONNECTED.responseCode;
      debugMessage = String.valueOf(e);
    }
    client.postToUi(new CallbackNotifier(this, responseCode, debugMessage));
    return null;
  }
}
