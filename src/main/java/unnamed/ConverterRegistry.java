package unnamed;

public final class ConverterRegistry {
    public static final CertDataStub[] converters =
            new CertDataStub[] {new PrimaryCertData(CertDataStub.toBytes("")), new SecondaryCertData(CertDataStub.toBytes(""))};
}
