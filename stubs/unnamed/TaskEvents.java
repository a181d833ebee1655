/* Stand-in for a Firebase task listener; no job reaches it. */
package unnamed;

public final class TaskEvents {
    public interface Listener {
        void onResult(TaskResult task);
    }
}
