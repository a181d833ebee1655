/* Stand-in for Play Billing's BillingFlowParams. */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class BillingFlowParams
{
  public boolean packageNameSet;
  public String accountId;
  public String obfuscatedProfileId;
  public String oldSku;
  public String purchaseToken;
  public int replaceProrationMode;
  public ArrayList<SkuDetails> skuDetailsList;
  public boolean vrPurchase;
}
