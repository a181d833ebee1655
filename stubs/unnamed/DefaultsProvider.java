/* Stand-in for Firebase's event publisher given to DataCollectionConfigStorage; the app never reaches it. */
package unnamed;

public interface DefaultsProvider {}
