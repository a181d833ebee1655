/* Stand-in for Play Billing's getBuyIntent Callable (API 3). */
package unnamed;

import com.android.billingclient.api.SkuDetails;

public class BuyIntentTask extends BuyIntentWithExtrasTask
{
  public BuyIntentTask(BillingClientImpl client, SkuDetails details, String type)
  {
    super(client, 3, details, type, null, null);
  }
}
