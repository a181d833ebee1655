/* Stand-in for the measurement library's shared executor holder; the app never reaches it. */
package unnamed;

public final class TaskExecutor {
}
