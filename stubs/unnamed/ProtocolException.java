/* Stand-in for Firebase's web socket exception; the app never reaches it. */
package unnamed;

public class ProtocolException extends RuntimeException {
    public ProtocolException(String message) { super(message); }

    public ProtocolException(String message, Throwable cause) { super(message, cause); }
}
