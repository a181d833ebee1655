/* Stand-in for Play Billing's acknowledge timeout Runnable: reports SERVICE_TIMEOUT. */
package unnamed;

public class ConsumeFailureCallback implements Runnable
{
  private final ConsumeListener listener;

  public ConsumeFailureCallback(ConsumeListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.onAcknowledgeResult(BillingStatus.SERVICE_TIMEOUT);
  }
}
