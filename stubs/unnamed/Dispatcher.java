/* Stand-in for a Firebase task dispatcher; no job reaches it. */
package unnamed;

public interface Dispatcher {
    void dispatch(TaskResult task);
}
