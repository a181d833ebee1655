/* Stand-in for Play Billing's purchase-query Callable: the owned purchases of one type, page by page. */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryPurchasesTask implements Callable<Purchase.PurchasesResult>
{
  private final BillingClientImpl client;
  private final String type;

  public QueryPurchasesTask(BillingClientImpl client, String type)
  {
    this.client = client;
    this.type = type;
  }

  @Override
  public Purchase.PurchasesResult call() throws Exception
  {
    List<Purchase> purchases = new ArrayList<>();
    String continuationToken = null;
    do
    {
      // An exception from getPurchases propagates out of call here, whereas Play Billing catches
      // it and returns SERVICE_DISCONNECTED with null purchases.
      Bundle response = client.service.getPurchases(client.apiVersion9Supported ? 9 : 3,
          client.context.getPackageName(), type, continuationToken);
      int responseCode = zza.zzd(response, "BillingClient");
      if (responseCode != 0)
        return new Purchase.PurchasesResult(BillingStatus.of(responseCode), null);
      List<Purchase> page = PurchasesReceiver.readPurchases(response);
      if (page == null)
        return new Purchase.PurchasesResult(BillingStatus.INTERNAL_ERROR, null);
      purchases.addAll(page);
      continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
    }
    while (!TextUtils.isEmpty(continuationToken));
    return new Purchase.PurchasesResult(BillingStatus.OK, purchases);
  }
}
