/* Stand-in for Play Billing's AcknowledgePurchaseParams. */
package unnamed;

public class ConsumeParams
{
  public String purchaseToken;
}
