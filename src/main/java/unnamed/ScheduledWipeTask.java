/*
 * When run, wipes the store the owner holds at that moment, since the store is looked up at run
 * time.
 */
package unnamed;

public final class ScheduledWipeTask implements Runnable {
  /**
   * The object holding the store.
   */
  public final StoreOwner owner;
  public final boolean clearFirst;

  public ScheduledWipeTask(StoreOwner owner, boolean clearFirst) {
    this.owner = owner;
    this.clearFirst = clearFirst;
  }

  @Override
  public final void run() {
    owner.store.wipe();
  }
}
