/* Stand-in for Play Billing's getBuyIntent Callable (API 3). */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle>
{
  private final BillingClientImpl client;
  private final SkuDetails details;
  private final String type;

  public BuyIntentTask(BillingClientImpl client, SkuDetails details, String type)
  {
    this.client = client;
    this.details = details;
    this.type = type;
  }

  @Override
  public Bundle call() throws Exception
  {
    return client.service.getBuyIntent(3, client.context.getPackageName(), details.getSku(), type, null);
  }
}
