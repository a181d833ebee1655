/* Stand-in for Gson's JsonIOException; no job reaches it. */
package unnamed;

public class ConstructionException extends RuntimeException {
    public ConstructionException(String message) { super(message); }
}
