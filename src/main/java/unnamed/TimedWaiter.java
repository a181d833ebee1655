package unnamed;

/** Idle analyzer whose update blocks on itself for up to 100 ms. */
public class TimedWaiter extends Analyzer {

  public TimedWaiter() {
    super(null);
  }

  @Override
  public void start() {
    // don't do anything
  }

  @Override
  public void stop() {
    // don't do anything
  }

  @Override
  public void update() {
    synchronized (this) {
      try {
        // This returns after at most 100 ms, or earlier if notified. An interrupt is swallowed,
        // which clears the thread's interrupt flag.
        this.wait(100L);
      } catch (Exception ignored) {
        // ignore any exception
      }
    }
  }

}
