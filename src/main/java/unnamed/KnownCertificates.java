/*
 * Holds the fixed pair of certificate entries: one primary and one secondary.
 */
package unnamed;

public final class KnownCertificates {
    public static final CertDataStub[] certificates =
            new CertDataStub[] {new PrimaryCertData(CertDataStub.toBytes("")), new SecondaryCertData(CertDataStub.toBytes(""))};
}
