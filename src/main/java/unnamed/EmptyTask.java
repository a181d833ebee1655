package unnamed;

/**
 * Task which does nothing when run.
 */
public final class EmptyTask implements Runnable {

  /**
   * run has no effect, so it can be executed any number of times.
   */
  @Override
  public final void run() {}
}
