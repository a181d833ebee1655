/*
 * Runs one reload. It first prepares the owner's manager, then looks up the target by the
 * request's id. If the target is found, it is reloaded fresh when the query has no data and
 * reloaded normally otherwise; an unknown id does nothing.
 */
package unnamed;

public final class ReloadTask implements Runnable {
  /**
   * The owner of the manager reloading.
   */
  public final ReloadOwner owner;
  public final ReloadRequest request;

  public ReloadTask(ReloadOwner owner, ReloadRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void run() {
    owner.manager.prepare();
    if (request.query.getData() == null) {
      // no data: reload fresh
      ReloadManager manager = owner.manager;
      ReloadTarget target = manager.findTarget(request.id);
      if (target != null) {
        manager.reloadFresh(request, target);
      }
      return;
    }
    ReloadManager manager = owner.manager;
    ReloadTarget target = manager.findTarget(request.id);
    if (target != null) {
      manager.reload(request, target);
    }
  }
}
