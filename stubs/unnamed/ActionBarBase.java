/* Stand-in for AppCompat's ActionBar; the app never reaches it. */
package unnamed;

public abstract class ActionBarBase {}
