/* Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
package unnamed;

public interface ConsumeListener
{
  void onAcknowledgeResult(BillingResult result);
}
