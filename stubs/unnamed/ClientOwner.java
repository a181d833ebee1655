/* Stand-in for the holder of a Play services client; the app never reaches it. */
package unnamed;

public class ClientOwner {
    public ApiDescriptor.Client client;
}
