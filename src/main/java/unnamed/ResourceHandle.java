package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A handle registered with a {@link ResourceCache}. {@link #release()} unregisters it once.
 */
public abstract class ResourceHandle {

  // the cache this handle is registered with
  public ResourceCache cache;
  // used to make sure the handle is released only once
  public AtomicBoolean released = new AtomicBoolean(false);
  public boolean pinned = false;

  /**
   * Marks the handle as released and removes it from the registry index, under this handle and,
   * unless its spec uses the default index, under the handle found for the spec's path.
   */
  public void release() {
    // Only the first caller gets past the compare-and-set, so repeated or concurrent calls
    // unregister at most once.
    if (!released.compareAndSet(false, true)) return;
    // A handle that was never attached is only marked released.
    if (cache == null) return;
    ResourceRegistry registry = (ResourceRegistry) cache;
    // delete from cache
    synchronized (registry.index) {
      // Removal compares by identity, so only this exact handle is dropped. An emptied list is
      // removed so the index keeps no empty entries.
      List<ResourceHandle> list = registry.index.get(this);
      if (list != null) {
        for (int i=0; i<list.size(); i++) {
          if (list.get(i) == this) {
            list.remove(i);
            break;
          }
        }
        if (list.isEmpty()) {
          registry.index.remove(this);
        }
      }
      // A handle with a non-default index is also listed under the handle found for its path, so
      // it must be removed there too.
      if (!getSpec().usesDefaultIndex()) {
        // also remove it from the entry of the handle for the spec's path
        ResourceHandle handle = handleFor(QuerySpec.forPath(getSpec().path));
        list = registry.index.get(handle);
        if (list != null) {
          for (int i=0; i<list.size(); i++) {
            if (list.get(i) == this) {
              list.remove(i);
              break;
            }
          }
          if (list.isEmpty()) {
            registry.index.remove(handle);
          }
        }
      }
    }
    // This is cleared last, inside the released guard, so later calls see neither a cache nor a
    // pending removal.
    cache = null;
  }

  public abstract ResourceHandle handleFor(QuerySpec spec);

  public abstract Operation createEvent(ChildEvent change, QuerySpec spec);

  public abstract void onCancel(DatabaseError error);

  public abstract void fireEvent(Operation event);

  public abstract QuerySpec getSpec();

  /** checks if this resource handle is the same as the other given one */
  public abstract boolean isSameAs(ResourceHandle other);

  public boolean isReleased() {
    return released.get();
  }

  public abstract boolean apply(EventKinds.ApplyCallback apply);
}
