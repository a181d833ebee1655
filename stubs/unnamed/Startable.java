/* Stand-in for the measurement library's start/stop interface; the app never reaches it. */
package unnamed;

public interface Startable {
    void start();
    void stop();
}
