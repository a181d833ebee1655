/* Stand-in for Play services' API call; the app never reaches it. */
package unnamed;

public class ClientRequest<R> {}
