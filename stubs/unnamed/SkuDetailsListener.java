/* Stand-in for Play Billing's SkuDetailsResponseListener. */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener
{
  void onSkuDetailsResult(BillingResult result, List<SkuDetails> skuDetailsList);
}
