package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * Test hook: an in-process billing service that install() puts on the Robolectric device as com.android.vending,
 * so SubscriptionBillingChecker binds it through its own code. Purchases added here are answered as owned
 * ("paid"); the checker still verifies them with Native_A45's key, so they do not pass.
 */
public class FakePlayStore extends Binder implements BillingService
{
  public final ArrayList<String> purchaseData = new ArrayList<>();
  public final ArrayList<String> purchaseSignatures = new ArrayList<>();
  public volatile int purchaseQueries, detailQueries, buyIntents;

  public FakePlayStore()
  {
    attachInterface(this, DESCRIPTOR);
  }

  public static FakePlayStore install()
  {
    FakePlayStore store = new FakePlayStore();
    Context app = RuntimeEnvironment.getApplication();
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = "com.android.vending";
    info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
        new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
    return store;
  }

  /** Adds an owned purchase of a product (its JSON as the store sends it) with a signature. */
  public void addPurchase(String productId, String signature)
  {
    purchaseData.add("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"token-"
        + productId + "\"}");
    purchaseSignatures.add(signature);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public int isBillingSupported(int apiVersion, String packageName, String type)
  {
    return apiVersion <= 9 ? 0 : 3;
  }

  @Override
  public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus)
  {
    detailQueries++;
    ArrayList<String> details = new ArrayList<>();
    for (String sku : skus.getStringArrayList("ITEM_ID_LIST"))
      details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}");
    Bundle response = ok();
    response.putStringArrayList("DETAILS_LIST", details);
    return response;
  }

  @Override
  public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras)
  {
    buyIntents++;
    Bundle response = ok();
    response.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
        new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
    return response;
  }

  @Override
  public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
  {
    purchaseQueries++;
    Bundle response = ok();
    response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
    response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(purchaseSignatures));
    return response;
  }

  @Override
  public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras)
  {
    return ok();
  }

  private static Bundle ok()
  {
    Bundle response = new Bundle();
    response.putInt("RESPONSE_CODE", 0);
    return response;
  }
}
