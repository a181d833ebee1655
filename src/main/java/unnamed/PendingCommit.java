package unnamed;

import java.util.concurrent.Callable;

/**
 * Records a write in the write state and commits it as a pending write.
 */
public class PendingCommit implements Callable {

  public final SyncEngine engine;

  public final boolean hasListener;
  public final DatabasePath path;
  public final TreeNode value;
  public final long writeId;
  public final TreeNode previousValue;

  public PendingCommit(SyncEngine engine, boolean hasListener, DatabasePath path, TreeNode value, long writeId,
                TreeNode previousValue) {
    this.engine = engine;
    this.hasListener = hasListener;
    this.path = path;
    this.value = value;
    this.writeId = writeId;
    this.previousValue = previousValue;
  }

  @Override
  public Object call() {
    // The listener gets the new value before the write is recorded.
    if (hasListener) {
      engine.eventListener.onWrite(path, value, writeId);
    }
    // add a write of this node to the write state
    WriteState state = engine.state;
    DatabasePath path = this.path;
    // The recorded write and the commit both use previousValue; value only reaches the listener.
    TreeNode recorded = previousValue;
    long writeId = this.writeId;
    state.entries.add(new WriteRecord(writeId, path, recorded));
    state.tree = state.tree.withWrite(path, recorded);
    // The write id must increase from one write to the next.
    state.lastWriteId = writeId;
    // The write is committed as a SET at path.
    return SyncEngine.commit(engine, new PendingWrite(WriteOp.SET, path, previousValue));
  }
}
