/* Stand-in for the owner of a Firebase Realtime Database tree visitor; no job reaches it. */
package unnamed;

public class MapperContext {}
