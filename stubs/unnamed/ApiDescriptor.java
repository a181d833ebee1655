/* Stand-in for Play services' Api (with its ClientKey, AbstractClientBuilder, ApiOptions with NoOptions and Optional, Client); the app never reaches it. */
package unnamed;

public final class ApiDescriptor<O> {
    public ApiDescriptor(String name, Builder<?, O> builder, Key<?> key) {}

    public static final class Key<C> {}

    public abstract static class Builder<C, O> {}

    public interface Options {
        final class NoOptions implements Options {}

        interface Optional extends Options {}
    }

    public interface Client {
        boolean requiresGooglePlayServices();

        int getMinApkVersion();

        boolean isConnected();
    }
}
