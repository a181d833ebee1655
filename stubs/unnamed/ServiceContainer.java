/* Stand-in for Firebase's ComponentContainer; no job reaches it. */
package unnamed;

public interface ServiceContainer {}
