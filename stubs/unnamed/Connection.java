/* Stand-in for Firebase's web socket; the app never reaches it. */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class Connection {
    public static final ThreadFactory threadFactory = Executors.defaultThreadFactory();

    public abstract void fail(ProtocolException e);
}
