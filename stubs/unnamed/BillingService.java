/*
 * Stand-in for Play Billing's in-app billing service interface (the AIDL service com.android.vending serves).
 * Only an in-process binder is spoken to; a remote store's wire protocol is not written here.
 * Bundles carry RESPONSE_CODE, and ITEM_ID_LIST / DETAILS_LIST, BUY_INTENT,
 * INAPP_PURCHASE_DATA_LIST / INAPP_DATA_SIGNATURE_LIST / INAPP_CONTINUATION_TOKEN.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface
{
  String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

  int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

  Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException;

  Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

  Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras)
      throws RemoteException;

  /** The service behind a binder, or null when it is not an in-process BillingService. */
  static BillingService asInterface(IBinder binder)
  {
    IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
    return local instanceof BillingService ? (BillingService) local : null;
  }
}
