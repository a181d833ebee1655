/*
 * Binder-side certificate holder: a subclass supplies the raw bytes, the hash is fixed at
 * construction, and incoming transactions return either that hash or the wrapped bytes. Equality
 * compares hashes first, then fetches the other side's certificate and compares the contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzd;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertDataStub extends zza implements ICertData {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public int hashCode;

    public CertDataStub(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Only a 25-byte array is accepted, and the hash comes from this array, so hashCode and
        // equals agree only while getBytes returns the same content.
        Checks.checkArgument(bytes.length == 25);
        this.hashCode = Arrays.hashCode(bytes);
    }

    public static byte[] toBytes(String value) {
        try {
            // ISO-8859-1 maps each char up to U+00FF to one byte, and every Java platform must
            // support it, so the catch is not expected to run.
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final CertificateWrapper getCertificate() {
        byte[] bytes = getBytes();
        return new ObjectWrapper<>(bytes);
    }

    @Override
    public final int getHash() {
        return this.hashCode;
    }

    private final boolean onTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 writes the wrapped certificate and code 2 writes the hash, each after
        // writeNoException; any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int hash = this.hashCode;
            reply.writeNoException();
            reply.writeInt(hash);
        } else {
            CertificateWrapper certificate = getCertificate();
            reply.writeNoException();
            zzd.zza(reply, certificate);
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        byte[] bytes;
        if (object == null || !(object instanceof ICertData)) {
            return false;
        }
        try {
            ICertData certData = (ICertData) object;
            // The cheap hash check runs before the possibly remote getCertificate call, and a
            // RemoteException from either call counts as not equal.
            if (certData.getHash() != this.hashCode) {
                return false;
            }
            CertificateWrapper certificate = certData.getCertificate();
            if (certificate == null) {
                return false;
            }
            bytes = (byte[]) ObjectWrapper.unwrap(certificate);
            return Arrays.equals(getBytes(), bytes);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        return onTransaction(code, data, reply, flags);
    }
}
