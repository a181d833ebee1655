/* Stand-in for the measurement library's start/stop interface; no job reaches it. */
package unnamed;

public interface Startable {
    void start();
    void stop();
}
