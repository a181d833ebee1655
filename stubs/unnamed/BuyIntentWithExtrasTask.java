/* Stand-in for Play Billing's getBuyIntentExtraParams Callable: the flow's parameters travel in extras. */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyIntentWithExtrasTask implements Callable<Bundle>
{
  private final BillingClientImpl client;
  private final int apiVersion;
  private final SkuDetails details;
  private final String type;
  private final Bundle extras;

  public BuyIntentWithExtrasTask(BillingClientImpl client, int apiVersion, SkuDetails details, String type,
      BillingFlowParams params, Bundle extras)
  {
    this.client = client;
    this.apiVersion = apiVersion;
    this.details = details;
    this.type = type;
    this.extras = extras;
  }

  @Override
  public Bundle call() throws Exception
  {
    return client.service.getBuyIntent(apiVersion, client.context.getPackageName(), details.getSku(), type, extras);
  }
}
