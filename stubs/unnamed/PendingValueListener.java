/* Stand-in for the measurement flags' preference listener; no job reaches it. */
package unnamed;

public interface PendingValueListener {
    void deliver(Object value);
}
