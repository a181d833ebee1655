/* Stand-in for the holder of a Play services client; no job reaches it. */
package unnamed;

public class ClientOwner {
    public ApiDescriptor.Client client;
}
