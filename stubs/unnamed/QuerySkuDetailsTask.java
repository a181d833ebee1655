/* Stand-in for Play Billing's SKU-details query Callable: the details reach the listener on the UI thread. */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsTask implements Callable<Void>
{
  private final BillingClientImpl client;
  private final String type;
  private final List<ProductArg> products;
  private final SkuDetailsListener listener;

  public QuerySkuDetailsTask(BillingClientImpl client, String type, List<ProductArg> products, SkuDetailsListener listener)
  {
    this.client = client;
    this.type = type;
    this.products = products;
    this.listener = listener;
  }

  @Override
  public Void call()
  {
    ArrayList<String> skus = new ArrayList<>();
    for (ProductArg product : products)
      skus.add(product.sku);
    // Every SKU goes into one request here, whereas Play Billing splits the list into requests of
    // at most 20 SKUs.
    Bundle request = new Bundle();
    request.putStringArrayList("ITEM_ID_LIST", skus);
    BillingResult result;
    List<SkuDetails> details = null;
    try
    {
      Bundle response = client.service.getSkuDetails(3, client.context.getPackageName(), type, request);
      result = BillingStatus.of(zza.zzd(response, "BillingClient"));
      ArrayList<String> list = response == null ? null : response.getStringArrayList("DETAILS_LIST");
      if (result.responseCode == 0 && list != null)
      {
        details = new ArrayList<>();
        for (String json : list)
          details.add(new SkuDetails(json));
      }
    }
    catch (Exception e)
    {
      // A JSONException from decoding SkuDetails also ends here as SERVICE_DISCONNECTED, whereas
      // Play Billing reports it as a decode error with code ERROR.
      zza.zzb("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect): " + e);
      result = BillingStatus.SERVICE_DISCONNECTED;
      details = null;
    }
    BillingResult finalResult = result;
    List<SkuDetails> finalDetails = details;
    client.postToUi(() -> listener.onSkuDetailsResult(finalResult, finalDetails));
    return null;
  }
}
