/* Stand-in for Firebase Realtime Database's Utilities.parseUrl. */
package unnamed;

import java.net.URI;
import java.util.Locale;

public final class UrlParser {
    public static ParsedUrl parse(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getHost() == null) {
                throw new IllegalArgumentException();
            }
            String root = uri.getScheme().toLowerCase(Locale.US) + "://" + uri.getHost().toLowerCase(Locale.US)
                    + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
            return new ParsedUrl(root, new DatabasePath(uri.getPath() == null ? "" : uri.getPath()));
        } catch (Exception e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
