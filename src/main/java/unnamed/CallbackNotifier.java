package unnamed;

/**
 * Runnable that reports a response code to the owner's listener.
 */
public final class CallbackNotifier implements Runnable {
  /**
   * Owner of this callback.
   */
  public final ConsumeTask owner;
  /**
   * The response code to report.
   */
  public final int code;
  public final String callback;

  public CallbackNotifier(ConsumeTask owner, int code, String callback) {
    this.owner = owner;
    this.code = code;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The listener is read when the task runs, not when it is built.
    ConsumeListener listener = owner.listener;
    BillingResult result = new BillingResult();
    result.responseCode = code;
    listener.onAcknowledgeResult(result);
  }
}
