/* Stand-in for AppCompat's ActionBar; no job reaches it. */
package unnamed;

public abstract class ActionBarBase {}
