/* Stand-in for Play services' certificate data holding its bytes; the app never reaches it. */
package unnamed;

public class PrimaryCertData extends CertDataStub {
    public final byte[] bytes;

    public PrimaryCertData(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    public byte[] getBytes() { return bytes; }
}
