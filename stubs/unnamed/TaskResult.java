/* Stand-in for a finished Firebase task; no job reaches it. */
package unnamed;

public class TaskResult {}
