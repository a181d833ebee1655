/* Stand-in for Play Billing's BillingClientStateListener. */
package unnamed;

public interface BillingStateListener
{
  void onBillingSetupFinished(BillingResult result);

  // SubscriptionBillingChecker does not implement it: a lost service then goes unreported.
  default void onBillingServiceDisconnected() {}
}
