/* Stand-in for Play Billing's BillingServiceConnection: on connect it reads the service's supported API versions. */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zza;

public class ServiceConnectionImpl implements ServiceConnection
{
  public final Object lock = new Object();
  public BillingStateListener listener;
  public boolean disconnected;
  private final BillingClientImpl client;

  public ServiceConnectionImpl(BillingClientImpl client, BillingStateListener listener)
  {
    this.client = client;
    this.listener = listener;
  }

  /**
   * The support checks run on the thread that delivers the connection. Play Billing runs them on a
   * background executor with a timeout and posts the setup result to the UI thread.
   */
  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    zza.zza("BillingClient", "Billing service connected.");
    BillingService service = BillingService.asInterface(binder);
    BillingResult result = BillingStatus.BILLING_UNAVAILABLE;
    if (service != null)
    {
      try
      {
        String packageName = client.context.getPackageName();
        int subs = 0;
        for (int version = 15; version >= 3 && subs == 0; version--)
          if (service.isBillingSupported(version, packageName, "subs") == 0)
            subs = version;
        client.subscriptionsSupported = subs >= 3;
        client.subscriptionUpdateSupported = subs >= 5;
        client.extraParamsSupported = subs >= 6;
        client.apiVersion9Supported = client.multiItemSupported = subs >= 9;
        client.apiVersion15Supported = subs >= 15;
        if (service.isBillingSupported(3, packageName, "inapp") == 0)
          result = BillingStatus.OK;
      }
      catch (Exception e)
      {
        zza.zzb("BillingClient", "Exception while checking if billing is supported; try to reconnect: " + e);
        result = BillingStatus.SERVICE_DISCONNECTED;
      }
    }
    if (result.responseCode == 0)
    {
      client.service = service;
      client.connectionState = 2;
    }
    else
    {
      client.connectionState = 0;
      client.context.unbindService(this);
    }
    BillingStateListener target = target();
    if (target != null)
      target.onBillingSetupFinished(result);
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    zza.zzb("BillingClient", "Billing service disconnected.");
    client.service = null;
    client.connectionState = 0;
    BillingStateListener target = target();
    if (target != null)
      target.onBillingServiceDisconnected();
  }

  private BillingStateListener target()
  {
    synchronized (lock)
    {
      return disconnected ? null : listener;
    }
  }
}
