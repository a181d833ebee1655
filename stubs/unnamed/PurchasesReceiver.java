/* Stand-in for Play Billing's purchases-updated BroadcastReceiver: a PURCHASES_UPDATED broadcast becomes onPurchasesUpdated. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class PurchasesReceiver extends BroadcastReceiver
{
  public final BroadcastManager manager;
  public final PurchasesUpdatedListener listener;
  public boolean registered;

  public PurchasesReceiver(BroadcastManager manager, PurchasesUpdatedListener listener)
  {
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Bundle extras = intent.getExtras();
    BillingResult result = BillingStatus.of(zza.zzd(extras, "BillingClient"));
    listener.onPurchasesUpdated(result, readPurchases(extras));
  }

  /**
   * This gives null when either list is missing or the two lists differ in size. Play Billing
   * instead falls back to the single INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE extras when the
   * lists are missing, and pairs entries up to the shorter list.
   */
  static List<Purchase> readPurchases(Bundle bundle)
  {
    ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    ArrayList<String> signatures = bundle == null ? null : bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
    if (data == null || signatures == null || data.size() != signatures.size())
      return null;
    List<Purchase> purchases = new ArrayList<>();
    for (int index = 0; index < data.size(); index++)
    {
      try
      {
        purchases.add(new Purchase(data.get(index), signatures.get(index)));
      }
      catch (JSONException e)
      {
        zza.zzb("BillingClient", "Got an exception trying to decode the purchase: " + e);
      }
    }
    return purchases;
  }
}
