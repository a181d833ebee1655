/* Stand-in for Gson's JsonIOException; the app never reaches it. */
package unnamed;

public class ConstructionException extends RuntimeException {
    public ConstructionException(String message) { super(message); }
}
