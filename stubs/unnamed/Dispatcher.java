/* Stand-in for a Firebase task dispatcher; the app never reaches it. */
package unnamed;

public interface Dispatcher {
    void dispatch(TaskResult task);
}
