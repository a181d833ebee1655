/* Stand-in for the owner of a Firebase Realtime Database tree visitor; the app never reaches it. */
package unnamed;

public class MapperContext {}
