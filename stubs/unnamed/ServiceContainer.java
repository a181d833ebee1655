/* Stand-in for Firebase's ComponentContainer; the app never reaches it. */
package unnamed;

public interface ServiceContainer {}
