/* Stand-in for Play Billing's BillingClientImpl: the client state that SubscriptionBillingChecker's inlined calls drive. */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient
{
  /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
  public int connectionState;
  public final Context context;
  public final Context applicationContext;
  public final String libraryVersion;
  public final BroadcastManager broadcastManager;
  public ServiceConnectionImpl serviceConnection;
  public BillingService service;
  public ExecutorService executorService;
  public boolean apiVersion9Supported, apiVersion15Supported, subscriptionsSupported, subscriptionUpdateSupported,
      extraParamsSupported, multiItemSupported;
  public boolean pendingPurchasesEnabled = true;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());

  public BillingClientImpl(String libraryVersion, Context context, PurchasesUpdatedListener listener)
  {
    this.applicationContext = context.getApplicationContext();
    this.context = applicationContext;
    this.libraryVersion = libraryVersion != null ? libraryVersion : "3.0.0";
    this.broadcastManager = new BroadcastManager(applicationContext, listener);
  }

  @Override
  public boolean isReady()
  {
    return connectionState == 2 && service != null && serviceConnection != null;
  }

  /** Runs the task on the billing thread; after timeoutMillis it is cancelled and onTimeout runs on the UI thread. */
  public Future executeAsync(Callable callable, long timeoutMillis, Runnable onTimeout)
  {
    if (executorService == null)
      executorService = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "billing");
        thread.setDaemon(true);
        return thread;
      });
    try
    {
      Future future = executorService.submit(callable);
      uiHandler.postDelayed(() -> {
        if (!future.isDone())
        {
          future.cancel(true);
          zza.zzb("BillingClient", "Async task is taking too long, cancel it!");
          if (onTimeout != null)
            onTimeout.run();
        }
      }, timeoutMillis * 95 / 100);
      return future;
    }
    catch (Exception e)
    {
      zza.zzb("BillingClient", "Async task throws exception " + e);
      return null;
    }
  }

  public BillingResult getConnectionStateResult()
  {
    return connectionState == 0 || connectionState == 3 ? BillingStatus.SERVICE_DISCONNECTED : BillingStatus.INTERNAL_ERROR;
  }

  public void notifyPurchasesUpdated(BillingResult result)
  {
    broadcastManager.receiver.listener.onPurchasesUpdated(result, null);
  }

  /** Hands a task's result to the UI thread, unless the task was cancelled. */
  void postToUi(Runnable runnable)
  {
    if (!Thread.currentThread().isInterrupted())
      uiHandler.post(runnable);
  }
}
