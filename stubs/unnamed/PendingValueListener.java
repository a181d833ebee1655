/* Stand-in for the measurement flags' preference listener; the app never reaches it. */
package unnamed;

public interface PendingValueListener {
    void deliver(Object value);
}
