/* Stand-in for Firebase Realtime Database's Event; the app never reaches it. */
package unnamed;

public interface Cancelable {
    void cancel();
}
