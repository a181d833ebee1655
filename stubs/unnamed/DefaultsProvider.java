/* Stand-in for Firebase's event publisher given to DataCollectionConfigStorage; no job reaches it. */
package unnamed;

public interface DefaultsProvider {}
