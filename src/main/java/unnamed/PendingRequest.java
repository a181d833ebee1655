/*
 * Immutable holder of a client, an API version number and a client request, all fixed at
 * construction.
 */
package unnamed;

public final class PendingRequest {
    public final ApiClient client;
    public final int apiVersion;
    public final ClientRequest<?> request;

    public PendingRequest(ApiClient client, int apiVersion, ClientRequest<?> request) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.request = request;
    }
}
