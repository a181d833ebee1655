/*
 * Stands in for the store's billing service inside the test process. install registers a
 * resolvable bind intent and hands this binder to bindService, so client code binds to it as it
 * would to the real app. Purchases added with addPurchase are returned by getPurchases, which also
 * counts its calls; the other methods answer with fixed response codes.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/** Test hook: an in-process com.android.vending billing service that reports owned purchases. */
public class FakePlayStore extends Binder implements BillingService
{
  /**
   * Parallel lists: entry i of data is signed by entry i of signatures.
   */
  final ArrayList<String> data = new ArrayList<>(), signatures = new ArrayList<>();
  volatile int purchaseQueries;

  public static FakePlayStore install()
  {
    FakePlayStore store = new FakePlayStore();
    // Attaching itself lets queryLocalInterface return this object, so calls stay in-process
    // without parceling.
    store.attachInterface(store, DESCRIPTOR);
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = "com.android.vending";
    info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
    android.app.Application app = RuntimeEnvironment.getApplication();
    // Makes the bind intent, limited to that package, resolve to the service entry.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
    return store;
  }

  public void addPurchase(String productId, String signature)
  {
    // Builds a purchase JSON with state 0 and token t-<productId>; for example, "pro" gives token
    // t-pro.
    data.add("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"t-" + productId + "\"}");
    signatures.add(signature);
  }

  @Override public IBinder asBinder() { return this; }

  @Override public int isBillingSupported(int apiVersion, String packageName, String type) { return apiVersion <= 9 ? 0 : 3; }

  @Override public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) { return answer(6); }

  @Override public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) { return answer(6); }

  @Override public Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras) { return answer(0); }

  @Override
  public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
  {
    purchaseQueries++;
    Bundle response = answer(0);
    // Copies are handed out, so purchases added later do not change a bundle already returned.
    response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(data));
    response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
    return response;
  }

  private static Bundle answer(int code)
  {
    Bundle response = new Bundle();
    response.putInt("RESPONSE_CODE", code);
    return response;
  }
}
