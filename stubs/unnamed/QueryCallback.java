/* Stand-in for Play Billing's details-query timeout Runnable: reports SERVICE_TIMEOUT. */
package unnamed;

public class QueryCallback implements Runnable
{
  private final SkuDetailsListener listener;

  public QueryCallback(SkuDetailsListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.onSkuDetailsResult(BillingStatus.SERVICE_TIMEOUT, null);
  }
}
