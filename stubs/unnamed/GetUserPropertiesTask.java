/* Stand-in for the measurement library's user-properties request; the app never reaches it. */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {
    public final AtomicReference result;

    public GetUserPropertiesTask(MeasurementService owner, AtomicReference result, String appId, String origin, String name, boolean includeInternal, RequestInfo info) {
        this.result = result;
    }

    /** No remote service is bound here, so the answer is an empty list. */
    @Override
    public void run() {
        synchronized (result) {
            result.set(new ArrayList());
            result.notifyAll();
        }
    }
}
