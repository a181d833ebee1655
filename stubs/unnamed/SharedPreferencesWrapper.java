/* Stand-in for the measurement flags' preference listener; no job reaches it. */
package unnamed;

public interface SharedPreferencesWrapper {
    void deliver(Object value);
}
