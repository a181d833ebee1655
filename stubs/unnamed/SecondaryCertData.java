/* Stand-in for Play services' second certificate data; no job reaches it. */
package unnamed;

public final class SecondaryCertData extends PrimaryCertData {
    public SecondaryCertData(byte[] bytes) { super(bytes); }
}
