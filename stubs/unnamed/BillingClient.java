/* Stand-in for Play Billing's BillingClient: the client type SubscriptionBillingChecker holds. */
package unnamed;

public abstract class BillingClient
{
  public abstract boolean isReady();
}
