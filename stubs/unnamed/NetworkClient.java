/* Stand-in for the measurement library's network component; the app never reaches it. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkClient extends ComponentBase {
    public NetworkClient(MeasurementManager manager) { super(manager); }

    public void prepare() {}

    public HttpURLConnection openConnection(URL url) throws IOException { return (HttpURLConnection) url.openConnection(); }

    public static byte[] readResponse(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
