package unnamed;

/**
 * Runnable that reports a SIGN_IN_REQUIRED result to the target's sink.
 */
public final class ReportTask implements Runnable {
  public final ReportHolder target;

  public ReportTask(ReportHolder target) {
    this.target = target;
  }

  /**
   * The sink must be a ReportRouter.Receiver, or run throws ClassCastException.
   */
  @Override
  public final void run() {
    ((ReportRouter.Receiver) target.sink).onReport(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
  }
}
