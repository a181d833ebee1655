/* Stand-in for a Firebase task listener; the app never reaches it. */
package unnamed;

public final class TaskEvents {
    public interface Listener {
        void onResult(TaskResult task);
    }
}
