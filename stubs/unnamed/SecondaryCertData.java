/* Stand-in for Play services' second certificate data; the app never reaches it. */
package unnamed;

public final class SecondaryCertData extends PrimaryCertData {
    public SecondaryCertData(byte[] bytes) { super(bytes); }
}
