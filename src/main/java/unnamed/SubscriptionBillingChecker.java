/*
 * Checks the user's subscription as one step of a chain, through Google Play Billing driven via
 * BillingClientImpl. checkLicense first ends the step when the free period has not elapsed or when
 * native checks accept the stored license; otherwise it binds the billing service.
 * onBillingSetupFinished then queries owned subscriptions: one found is verified and, if
 * unacknowledged, consumed by handlePurchase, while none leads to a details query whose answer
 * reaches onSkuDetailsResult and launches the buy flow. A nonzero code passed to isErrorResult
 * shows a dialog whose button tears the client down and runs retryAction; success tears it down
 * and runs exitAction. All callbacks share the one billingClient, which endConnection leaves in
 * state 3, unusable for a new setup.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import wrapper.Native_WrapperJNI;

/**
 * Implements the purchase, consume, setup and SKU-details listener interfaces, so the billing
 * callbacks used here land back in this one instance.
 */
public class SubscriptionBillingChecker extends ChainStep
  implements PurchasesUpdatedListener, ConsumeListener, BillingStateListener, SkuDetailsListener
{
  /**
   * Supplies the current time compared with Settings.Application.lastSeen for the free-period
   * check.
   */
  public final Clock clock = new Clock();
  /**
   * Cast to BillingClientImpl throughout, so it must stay that implementation for any of the flows
   * to work.
   */
  public final BillingClient billingClient;

  public SubscriptionBillingChecker(Main main)
  {
    super(main);
    // The client is only built here; binding to the billing service starts in checkLicense.
    this.billingClient = new BillingClientImpl(null, main, this);
  }

  @Override
  public void checkLicense()
  {
    // The free-period shortcut is tried only when Native_A56 returns true.
    if (Native_WrapperJNI.Native_A56())
    {
      // The difference is taken as an absolute value, so a lastSeen two days in the future still
      // counts as 172800000 ms elapsed.
      long elapsed = Math.abs(this.clock.now().getTime() - Settings.Application.lastSeen.getTime());
      long freePeriodDays = Settings.Application.FreePeriod;
      int dialogTheme = DialogUtils.theme;
      // still inside the free period (days converted to milliseconds)
      if (elapsed < freePeriodDays * 86400000L)
      {
        // With FreePeriod 7 the limit is 604800000 ms; three days elapsed (259200000 ms) is below
        // it, so the step ends through exitAction without touching billing.
        endConnection(this.exitAction);
        return;
      }
    }
    License license = LicenseHolder.current;
    // Billing is skipped when Native_A58 accepts the held license's token, or when Native_A59
    // succeeds alone; a null license relies on Native_A59 only.
    if (!(license != null && Native_WrapperJNI.Native_A58(license.token) || Native_WrapperJNI.Native_A59()))
    {
      // An already connected client gets no setup result here, so the method just returns.
      if (!this.billingClient.isReady())
      {
        BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
        BillingResult setupResult;
        if (clientImpl.isReady())
        {
          zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
          setupResult = BillingStatus.OK;
        }
        else
        {
          // From the log messages, 1 means connecting and 3 means closed; 0 is restored after
          // every failed bind.
          int state = clientImpl.connectionState;
          if (state == 1)
          {
            zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = BillingStatus.ALREADY_CONNECTING;
          }
          else if (state == 3)
          {
            zza.zzb("BillingClient",
                "Client was already closed and can't be reused. Please create another instance.");
            setupResult = BillingStatus.SERVICE_DISCONNECTED;
          }
          else
          {
            // Set before binding, so a second checkLicense during the bind is answered with
            // ALREADY_CONNECTING.
            clientImpl.connectionState = 1;
            BroadcastManager manager = clientImpl.broadcastManager;
            PurchasesReceiver receiver = manager.receiver;
            Context context = manager.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag keeps repeated setups from registering the same receiver twice.
            if (!receiver.registered)
            {
              context.registerReceiver(receiver.manager.receiver, filter);
              receiver.registered = true;
            }
            zza.zza("BillingClient", "Starting in-app billing setup.");
            clientImpl.serviceConnection = new ServiceConnectionImpl(clientImpl, this);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and only if it belongs to the
            // com.android.vending package and names a class.
            List<ResolveInfo> services = clientImpl.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty())
            {
              ServiceInfo serviceInfo = services.get(0).serviceInfo;
              if (serviceInfo != null)
              {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                String message;
                if ("com.android.vending".equals(packageName) && className != null)
                {
                  ComponentName component = new ComponentName(packageName, className);
                  Intent bindIntent = new Intent(intent);
                  bindIntent.setComponent(component);
                  bindIntent.putExtra("playBillingLibraryVersion", clientImpl.libraryVersion);
                  // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns at once,
                  // leaving the setup outcome to the service connection built with this checker.
                  if (clientImpl.context.bindService(bindIntent, clientImpl.serviceConnection, 1))
                  {
                    zza.zza("BillingClient", "Service was bonded successfully.");
                    return;
                  }
                  message = "Connection to Billing service is blocked.";
                }
                else
                {
                  message = "The device doesn't have valid Play Store.";
                }
                zza.zzb("BillingClient", message);
              }
            }
            // Every failed path reaches here, whether no service resolved, the package was wrong
            // or bindService returned false, and state 0 lets a later call try again.
            clientImpl.connectionState = 0;
            zza.zza("BillingClient", "Billing service unavailable on device.");
            setupResult = BillingStatus.BILLING_UNAVAILABLE;
          }
        }
        // Only synchronous outcomes are delivered here; ALREADY_CONNECTING and the other nonzero
        // codes end in the error dialog.
        onBillingSetupFinished(setupResult);
      }
      return;
    }
    // A passing native check ends the step straight away through exitAction.
    endConnection(this.exitAction);
  }

  /**
   * Accepts a purchase only when its signature verifies against the key from Native_A45, its
   * productId is in Application.zeroList and its purchaseState is not 4; an unacknowledged one is
   * then consumed, an acknowledged one exits at once, and anything else shows the error dialog.
   */
  public final void handlePurchase(Purchase purchase)
  {
    String originalJson = purchase.a;
    String signature = purchase.b;
    boolean verified = false;
    try
    {
      // Any exception thrown during verification leaves verified false, which leads to the error
      // dialog.
      verified = Verifier.verify(Native_WrapperJNI.Native_A45(), originalJson, signature);
    }
    catch (Exception e)
    {
      // a failed verification counts as not verified
    }
    // purchase state 4 marks a pending purchase
    if (verified && Application.zeroList.contains(purchase.a_3.optString("productId"))
        && purchase.a_3.optInt("purchaseState", 1) != 4)
    {
      // A missing acknowledged field defaults to true, so such a purchase counts as acknowledged
      // and exits directly.
      if (!purchase.a_3.optBoolean("acknowledged", true))
      {
        JSONObject json = purchase.a_3;
        // Prefers the token field and falls back to purchaseToken; an absent token ends up as an
        // empty string and is rejected below as INVALID_PURCHASE_TOKEN.
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token == null)
          throw new IllegalArgumentException("Purchase token must be set");
        ConsumeParams params = new ConsumeParams();
        params.purchaseToken = token;
        BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
        BillingResult result;
        if (!clientImpl.isReady())
        {
          result = BillingStatus.SERVICE_DISCONNECTED;
        }
        else if (TextUtils.isEmpty(params.purchaseToken))
        {
          zza.zzb("BillingClient", "Please provide a valid purchase token.");
          result = BillingStatus.INVALID_PURCHASE_TOKEN;
        }
        else if (!clientImpl.apiVersion9Supported)
        {
          result = BillingStatus.API_VERSION_NOT_SUPPORTED;
        }
        else
        {
          // The consume task gets a 30000 ms timeout and this checker as its listener; a non-null
          // Future means the result arrives later, while null falls back to the client's
          // connection-state result.
          if (clientImpl.executeAsync(new ConsumeTask(clientImpl, params, this), 30000L,
              new ConsumeFailureCallback(this)) != null)
            return;
          result = clientImpl.getConnectionStateResult();
        }
        // Synchronous failures go through the same handler as the asynchronous consume result.
        onAcknowledgeResult(result);
        return;
      }
      endConnection(this.exitAction);
      return;
    }
    showErrorDialog();
  }

  /**
   * Receives the consume outcome: OK ends the step through exitAction, while any other code leaves
   * the error dialog to decide via retryAction.
   */
  public void onAcknowledgeResult(BillingResult result)
  {
    if (isErrorResult(result.responseCode))
      return;
    endConnection(this.exitAction);
  }

  /**
   * Runs after setup and needs both an OK setup and subscription support, then synchronously
   * queries owned subscriptions; an owned one goes to handlePurchase, otherwise details for the
   * last product in Application.zeroList are requested and answered in onSkuDetailsResult.
   */
  public void onBillingSetupFinished(BillingResult result)
  {
    if (isErrorResult(result.responseCode))
      return;
    BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
    // A client without subscription support gets FEATURE_NOT_SUPPORTED and stops here behind the
    // error dialog.
    if (isErrorResult((!clientImpl.isReady() ? BillingStatus.SERVICE_DISCONNECTED
        : clientImpl.subscriptionsSupported ? BillingStatus.OK : BillingStatus.FEATURE_NOT_SUPPORTED).responseCode))
      return;
    BillingClientImpl purchasesClient = (BillingClientImpl) this.billingClient;
    Purchase.PurchasesResult purchasesResult;
    if (!purchasesClient.isReady())
    {
      purchasesResult = new Purchase.PurchasesResult(BillingStatus.SERVICE_DISCONNECTED, null);
    }
    else if (TextUtils.isEmpty("subs"))
    {
      zza.zzb("BillingClient", "Please provide a valid SKU type.");
      purchasesResult = new Purchase.PurchasesResult(BillingStatus.INVALID_SKU_TYPE, null);
    }
    else
    {
      // Blocks the calling thread: the task has a 5000 ms timeout and get waits the same 5000 ms.
      Future future = purchasesClient.executeAsync(new QueryPurchasesTask(purchasesClient, "subs"), 5000L, null);
      try
      {
        purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
      }
      catch (TimeoutException | CancellationException e)
      {
        // Timeouts and cancellations become SERVICE_TIMEOUT; any other failure, for example an
        // ExecutionException, becomes INTERNAL_ERROR.
        purchasesResult = new Purchase.PurchasesResult(BillingStatus.SERVICE_TIMEOUT, null);
      }
      catch (Exception e)
      {
        purchasesResult = new Purchase.PurchasesResult(BillingStatus.INTERNAL_ERROR, null);
      }
    }
    if (isErrorResult(purchasesResult.a_3.responseCode))
      return;
    List<Purchase> purchases = purchasesResult.a;
    // Only the first purchase is examined, even when several subscriptions come back.
    if (purchases != null && purchases.size() != 0)
    {
      handlePurchase(purchases.get(0));
      return;
    }
    // no subscription yet: query the details of the last configured product
    List productIds = Application.zeroList;
    // With products [a, b, c] only c is queried; an empty Application.zeroList makes get(-1) throw
    // IndexOutOfBoundsException.
    List lastProduct = Collections.singletonList(productIds.get(productIds.size() - 1));
    List skus = new ArrayList<>(lastProduct);
    BillingClientImpl skuClient = (BillingClientImpl) this.billingClient;
    BillingResult skuResult;
    if (!skuClient.isReady())
    {
      skuResult = BillingStatus.SERVICE_DISCONNECTED;
    }
    else if (TextUtils.isEmpty("subs"))
    {
      zza.zzb("BillingClient", "Please fix the input params. SKU type can't be empty.");
      skuResult = BillingStatus.INVALID_SKU_TYPE;
    }
    else
    {
      ArrayList productArgs = new ArrayList<>();
      for (String sku : (List<String>) skus)
      {
        // An empty product id throws rather than producing a result code.
        if (TextUtils.isEmpty(sku))
          throw new IllegalArgumentException("SKU must be set.");
        productArgs.add(new ProductArg(sku));
      }
      // A non-null Future means the details arrive later through this checker; otherwise the
      // connection-state result is passed on with a null list, which shows the error dialog.
      if (skuClient.executeAsync(new QuerySkuDetailsTask(skuClient, "subs", productArgs, this), 30000L,
          new QueryCallback(this)) != null)
        return;
      skuResult = skuClient.getConnectionStateResult();
    }
    onSkuDetailsResult(skuResult, null);
  }

  /**
   * Tears down a ready client by unregistering the receiver, detaching and unbinding the service
   * connection and stopping the executor, then always runs the given action; state 3 is set even
   * if a step throws, so a later checkLicense gets SERVICE_DISCONNECTED instead of reconnecting.
   */
  public final void endConnection(Runnable action)
  {
    if (this.billingClient.isReady())
    {
      BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
      try
      {
        clientImpl.broadcastManager.unregisterReceiver();
        ServiceConnectionImpl connection = clientImpl.serviceConnection;
        if (connection != null)
        {
          // The listener and the disconnected flag change together under connection.lock.
          synchronized (connection.lock)
          {
            connection.listener = null;
            connection.disconnected = true;
          }
        }
        // unbindService is called only when a service object was received; otherwise
        // serviceConnection keeps its value.
        if (clientImpl.serviceConnection != null && clientImpl.service != null)
        {
          zza.zza("BillingClient", "Unbinding from service.");
          clientImpl.context.unbindService(clientImpl.serviceConnection);
          clientImpl.serviceConnection = null;
        }
        clientImpl.service = null;
        ExecutorService executor = clientImpl.executorService;
        if (executor != null)
        {
          // shutdownNow interrupts tasks still running, such as a pending consume or query.
          executor.shutdownNow();
          clientImpl.executorService = null;
        }
      }
      catch (Exception e)
      {
        String message = String.valueOf(e);
        // 48 is the length of the fixed message prefix.
        int capacity = message.length() + 48;
        zza.zzb("BillingClient",
            new StringBuilder(capacity).append("There was an exception while ending connection: ").append(message)
            .toString());
      }
      finally
      {
        // Set in finally, so even a failed teardown leaves the client closed.
        clientImpl.connectionState = 3;
      }
    }
    // The action runs whether or not the client was ready.
    action.run();
  }

  /**
   * Receives purchase updates, including the failure codes the launch flow reports itself; exactly
   * one purchase is handled, while a null list, an empty one or several purchases show the error
   * dialog.
   */
  public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases)
  {
    if (isErrorResult(result.responseCode))
      return;
    if (purchases != null && purchases.size() == 1)
    {
      handlePurchase(purchases.get(0));
      return;
    }
    showErrorDialog();
  }

  /**
   * Launches the purchase flow when exactly one product's details came back; any other count,
   * including null, shows the error dialog.
   */
  public void onSkuDetailsResult(BillingResult result, List<SkuDetails> skuDetailsList)
  {
    if (skuDetailsList != null && skuDetailsList.size() == 1)
    {
      SkuDetails skuDetails = skuDetailsList.get(0);
      ArrayList<SkuDetails> selected = new ArrayList<>();
      selected.add(skuDetails);
      BillingClient client = this.billingClient;
      Activity activity = this.activity;
      if (selected.isEmpty())
        throw new IllegalArgumentException("SkuDetails must be provided.");
      int count = selected.size();
      for (int index = 0; index < count; index++)
      {
        if (selected.get(index) == null)
          throw new IllegalArgumentException("SKU cannot be null.");
      }
      // The same-type and same-package checks apply only to multi-item lists, so with the single
      // item built above they are skipped.
      if (selected.size() > 1)
      {
        SkuDetails first = selected.get(0);
        String type = first.getType();
        int typeCount = selected.size();
        for (int index = 0; index < typeCount; index++)
        {
          if (!type.equals(selected.get(index).getType()))
            throw new IllegalArgumentException("SKUs should have the same type.");
        }
        String packageName = first.c();
        int packageCount = selected.size();
        for (int index = 0; index < packageCount; index++)
        {
          if (!packageName.equals(selected.get(index).c()))
            throw new IllegalArgumentException("All SKUs must have the same package name.");
        }
      }
      BillingFlowParams params = new BillingFlowParams();
      // packageNameSet counts as an extra param below, so a product carrying a package name needs
      // extraParamsSupported; every other extra was reset to null, false or 0 just here.
      params.packageNameSet = !selected.get(0).c().isEmpty();
      params.accountId = null;
      params.obfuscatedProfileId = null;
      params.oldSku = null;
      params.purchaseToken = null;
      params.replaceProrationMode = 0;
      params.skuDetailsList = selected;
      params.vrPurchase = false;
      BillingClientImpl clientImpl = (BillingClientImpl) client;
      BillingResult flowResult;
      // Breaking out of launch skips the listener calls, which happens for OK and for codes
      // already sent through notifyPurchasesUpdated; breaking out of request reports flowResult to
      // the listener instead.
      launch:
      {
        if (!clientImpl.isReady())
        {
          // The receiver's listener is cast back to this class, so it must be a
          // SubscriptionBillingChecker for any failure report to work.
          flowResult = BillingStatus.SERVICE_DISCONNECTED;
          ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
        }
        else
        {
          ArrayList detailsList = new ArrayList<>();
          detailsList.addAll(params.skuDetailsList);
          SkuDetails firstDetails = (SkuDetails) detailsList.get(0);
          String skuType = firstDetails.getType();
          if (skuType.equals("subs") && !clientImpl.subscriptionsSupported)
          {
            zza.zzb("BillingClient", "Current client doesn't support subscriptions.");
            flowResult = BillingStatus.SUBSCRIPTIONS_NOT_SUPPORTED;
            ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
          }
          else
          {
            String oldSku = params.oldSku;
            if (oldSku != null && !clientImpl.subscriptionUpdateSupported)
            {
              zza.zzb("BillingClient", "Current client doesn't support subscriptions update.");
              flowResult = BillingStatus.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED;
              ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
            }
            else if ((params.vrPurchase || params.accountId != null || params.obfuscatedProfileId != null
                || params.replaceProrationMode != 0 || params.packageNameSet) && !clientImpl.extraParamsSupported)
            {
              zza.zzb("BillingClient", "Current client doesn't support extra params for buy intent.");
              flowResult = BillingStatus.EXTRA_PARAMS_NOT_SUPPORTED;
              ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
            }
            else if (detailsList.size() <= 1 || clientImpl.multiItemSupported)
            {
              // Joins the details' string forms for logging; for two items A and B it yields "A,
              // B".
              String skuNames = "";
              for (int index = 0; index < detailsList.size(); index++)
              {
                String prefix = String.valueOf(skuNames);
                String item = String.valueOf(detailsList.get(index));
                int prefixLength = prefix.length();
                int itemLength = item.length();
                skuNames = Strings.concat(new StringBuilder(prefixLength + itemLength), prefix, item);
                if (index < detailsList.size() - 1)
                  skuNames = String.valueOf(skuNames).concat(", ");
              }
              int namesLength = String.valueOf(skuNames).length();
              int typeLength = skuType.length();
              // Capacity 41 is the two fixed text pieces, 28 and 13 characters, added to the
              // variable lengths.
              zza.zza("BillingClient",
                  new StringBuilder(namesLength + 41 + typeLength).append("Constructing buy intent for ")
                  .append(skuNames).append(", item type: ").append(skuType).toString());
              request:
              {
                Callable callable;
                // With extra params the request carries a Bundle of options; without them a plain
                // buy-intent task is used, or the update task when oldSku is set.
                if (clientImpl.extraParamsSupported)
                {
                  Bundle extras = zza.zzg(params, clientImpl.apiVersion9Supported, clientImpl.pendingPurchasesEnabled,
                      clientImpl.libraryVersion);
                  ArrayList<String> skuDetailsTokens = new ArrayList<>();
                  ArrayList<String> offerIdTokens = new ArrayList<>();
                  ArrayList<String> offerIds = new ArrayList<>();
                  ArrayList<Integer> offerTypes = new ArrayList<>();
                  int detailsCount = detailsList.size();
                  boolean hasOfferIdToken = false;
                  boolean hasOfferId = false;
                  boolean hasOfferType = false;
                  for (int index = 0; index < detailsCount; index++)
                  {
                    SkuDetails details = (SkuDetails) detailsList.get(index);
                    // Tokens are added only when present, so this list may be shorter than
                    // detailsList.
                    if (!details.a_3.optString("skuDetailsToken").isEmpty())
                      skuDetailsTokens.add(details.a_3.optString("skuDetailsToken"));
                    String originalJson = details.a;
                    String offerIdToken = "";
                    try
                    {
                      offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                    }
                    catch (JSONException e)
                    {
                      // unparsable details carry no offer token
                    }
                    String offerId = details.a_3.optString("offer_id");
                    int offerType = details.a_3.optInt("offer_type");
                    // Offer token, id and type are added for every item, empty or 0 when absent,
                    // so these three lists line up with detailsList index by index.
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(Integer.valueOf(offerType));
                    hasOfferType |= offerType != 0;
                  }
                  if (!skuDetailsTokens.isEmpty())
                    extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                  // Any non-empty offer token requires multiItemSupported; without it
                  // FEATURE_NOT_SUPPORTED leaves through request to the listener.
                  if (hasOfferIdToken)
                  {
                    if (!clientImpl.multiItemSupported)
                    {
                      flowResult = BillingStatus.FEATURE_NOT_SUPPORTED;
                      break request;
                    }
                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                  }
                  if (hasOfferId)
                    extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                  if (hasOfferType)
                    extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                  // Recorded for the API 15 choice below.
                  boolean hasSkuPackageName;
                  if (!TextUtils.isEmpty(firstDetails.c()))
                  {
                    extras.putString("skuPackageName", firstDetails.c());
                    hasSkuPackageName = true;
                  }
                  else
                  {
                    hasSkuPackageName = false;
                  }
                  if (!TextUtils.isEmpty(null))
                    extras.putString("accountName", null);
                  // additionalSkus holds every item after the first; the first goes to the task
                  // separately.
                  if (detailsList.size() > 1)
                  {
                    ArrayList<String> additionalSkus = new ArrayList<>(detailsList.size() - 1);
                    for (int index = 1; index < detailsList.size(); index++)
                      additionalSkus.add(((SkuDetails) detailsList.get(index)).getSku());
                    extras.putStringArrayList("additionalSkus", additionalSkus);
                  }
                  // A PROXY_PACKAGE extra on the activity's launching intent is forwarded with its
                  // installed versionName, or "package not found" when it is not installed.
                  if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE")))
                  {
                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                    extras.putString("proxyPackage", proxyPackage);
                    try
                    {
                      extras.putString("proxyPackageVersion",
                          clientImpl.applicationContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                      extras.putString("proxyPackageVersion", "package not found");
                    }
                  }
                  // Picks the highest usable API: 15 needs API 15 support and a package name on
                  // the first item, then 9, then 7 for VR purchases, else 6; API 9 support with an
                  // empty package name gives 9.
                  int apiVersion = clientImpl.apiVersion15Supported && hasSkuPackageName ? 15
                      : clientImpl.apiVersion9Supported ? 9 : params.vrPurchase ? 7 : 6;
                  callable = new BuyIntentWithExtrasTask(clientImpl, apiVersion, firstDetails, skuType, params, extras);
                }
                else
                {
                  callable = oldSku != null ? new SubsUpdateBuyIntentTask(clientImpl, params, firstDetails)
                      : new BuyIntentTask(clientImpl, firstDetails, skuType);
                }
                // Waits up to 5000 ms for the buy-intent Bundle.
                Future future = clientImpl.executeAsync(callable, 5000L, null);
                try
                {
                  Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                  int responseCode = zza.zzd(response, "BillingClient");
                  zza.zze(response, "BillingClient");
                  if (responseCode != 0)
                  {
                    // 52 is the 41-character text plus room for 11 digits, enough for any int.
                    zza.zzb("BillingClient",
                        new StringBuilder(52).append("Unable to buy item, Error response code: ")
                        .append(responseCode).toString());
                    flowResult = new BillingResult();
                    flowResult.responseCode = responseCode;
                    clientImpl.notifyPurchasesUpdated(flowResult);
                    break launch;
                  }
                  // The buy intent is handed to ProxyBillingActivity started from the checker's
                  // activity; the purchase outcome is not delivered here.
                  Intent intent = new Intent(activity, ProxyBillingActivity.class);
                  intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                  activity.startActivity(intent);
                }
                catch (TimeoutException | CancellationException e)
                {
                  // 68 is the fixed text, 50 plus 18 characters; the next handler's 69 adds the
                  // one extra letter of its longer first word.
                  int length = String.valueOf(skuNames).length();
                  zza.zzb("BillingClient",
                      new StringBuilder(length + 68).append("Time out while launching billing flow: ; for sku: ")
                      .append(skuNames).append("; try to reconnect").toString());
                  flowResult = BillingStatus.SERVICE_TIMEOUT;
                  break request;
                }
                catch (Exception e)
                {
                  int length = String.valueOf(skuNames).length();
                  zza.zzb("BillingClient",
                      new StringBuilder(length + 69).append("Exception while launching billing flow: ; for sku: ")
                      .append(skuNames).append("; try to reconnect").toString());
                  flowResult = BillingStatus.SERVICE_DISCONNECTED;
                  break request;
                }
                // OK breaks out of launch, so no success is passed to onPurchasesUpdated from
                // here.
                flowResult = BillingStatus.OK;
                break launch;
              }
              ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
            }
            else
            {
              zza.zzb("BillingClient", "Current client doesn't support multi-item purchases.");
              flowResult = BillingStatus.MULTI_ITEM_NOT_SUPPORTED;
              ((SubscriptionBillingChecker) clientImpl.broadcastManager.receiver.listener).onPurchasesUpdated(flowResult, null);
            }
          }
        }
      }
      // The launch outcome goes through isErrorResult once more; OK does nothing further.
      isErrorResult(flowResult.responseCode);
      return;
    }
    showErrorDialog();
  }

  /**
   * Treats every code other than 0 as failure, showing the error dialog and returning true so
   * callers stop.
   */
  public final boolean isErrorResult(int responseCode)
  {
    if (responseCode != 0)
    {
      showErrorDialog();
      return true;
    }
    return false;
  }

  /**
   * Shows the subscription-failed dialog; its button ends the connection and runs retryAction
   * rather than exitAction.
   */
  public final void showErrorDialog()
  {
    DialogUtils.show(this.activity, R.string.license_subscription_failed_title, R.string.license_subscription_failed_message,
        new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        SubscriptionBillingChecker checker = SubscriptionBillingChecker.this;
        checker.endConnection(checker.retryAction);
      }
    });
  }
}
