package unnamed;

import java.util.concurrent.Callable;

/**
 * Records a write in the write state and commits it as a pending write.
 */
public class PendingCommit implements Callable {

  public final SyncEngine writer;

  public final boolean hasListener;
  public final DatabasePath key;
  public final TreeNode value;
  public final long timestamp;
  public final TreeNode previousValue;

  public PendingCommit(SyncEngine writer, boolean hasListener, DatabasePath key, TreeNode value, long timestamp,
                TreeNode previousValue) {
    this.writer = writer;
    this.hasListener = hasListener;
    this.key = key;
    this.value = value;
    this.timestamp = timestamp;
    this.previousValue = previousValue;
  }

  @Override
  public Object call() {
    // The listener gets the new value before the write is recorded.
    if (hasListener) {
      writer.eventListener.onWrite(key, value, timestamp);
    }
    // add a write of this node to the write state
    WriteState state = writer.state;
    DatabasePath key = this.key;
    // The recorded write and the commit both use previousValue; value only reaches the listener.
    TreeNode value = previousValue;
    long timestamp = this.timestamp;
    state.entries.add(new WriteRecord(timestamp, key, value));
    state.tree = state.tree.withWrite(key, value);
    // The timestamp also serves as the write id, so it must increase from one write to the next.
    state.lastWriteId = timestamp;
    // The write is committed as a SET at key.
    return SyncEngine.commit(writer, new PendingWrite(WriteOp.SET, key, previousValue));
  }
}
