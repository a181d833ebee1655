/* Stand-in for a finished Firebase task; the app never reaches it. */
package unnamed;

public class TaskResult {}
