/* Stand-in for Play services' ObjectWrapper; the app never reaches it. */
package unnamed;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper<T> extends Binder implements CertificateWrapper {
    public final T value;

    public ObjectWrapper(T value) { this.value = value; }

    public IBinder asBinder() { return this; }

    public static Object unwrap(CertificateWrapper wrapper) { return ((ObjectWrapper<?>) wrapper).value; }
}
