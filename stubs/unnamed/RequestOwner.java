/* Stand-in for the owner of a Play services sign-in request; the app never reaches it. */
package unnamed;

public class RequestOwner {
    public Handler handler;

    public interface Handler {
        void prepare();

        void handle(ServiceRequest request);
    }
}
