/* Stand-in for Firebase Realtime Database's Event; no job reaches it. */
package unnamed;

public interface Cancelable {
    void cancel();
}
