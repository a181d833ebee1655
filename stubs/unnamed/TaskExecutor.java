/* Stand-in for the measurement library's shared executor holder; no job reaches it. */
package unnamed;

public final class TaskExecutor {
}
