/* Stand-in for Play Billing's getBuyIntentToReplaceSkus Callable (API 5): a subscription replacing oldSku. */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public class SubsUpdateBuyIntentTask implements Callable<Bundle>
{
  private final BillingClientImpl client;
  private final BillingFlowParams params;
  private final SkuDetails details;

  public SubsUpdateBuyIntentTask(BillingClientImpl client, BillingFlowParams params, SkuDetails details)
  {
    this.client = client;
    this.params = params;
    this.details = details;
  }

  @Override
  public Bundle call() throws Exception
  {
    Bundle extras = new Bundle();
    extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.oldSku)));
    return client.service.getBuyIntent(5, client.context.getPackageName(), details.getSku(), "subs", extras);
  }
}
