/* Stand-in for Play services' API call; no job reaches it. */
package unnamed;

public class ClientRequest<R> {}
