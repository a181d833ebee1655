/* Stand-in for Play Billing's getBuyIntentToReplaceSkus Callable (API 5): a subscription replacing oldSku. */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;

public class SubsUpdateBuyIntentTask extends BuyIntentWithExtrasTask
{
  public SubsUpdateBuyIntentTask(BillingClientImpl client, BillingFlowParams params, SkuDetails details)
  {
    super(client, 5, details, "subs", params, skusToReplace(params.oldSku));
  }

  private static Bundle skusToReplace(String oldSku)
  {
    Bundle extras = new Bundle();
    extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(oldSku)));
    return extras;
  }
}
