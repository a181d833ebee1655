/* Stand-in for the measurement library's fetch-result hand-over; the app never reaches it. */
package unnamed;

import java.util.List;
import java.util.Map;

public final class EventFiredRunnable implements Runnable {
    public final UrlFetchTask task;
    public final int code;
    public final Exception error;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public EventFiredRunnable(UrlFetchTask task, int code, Exception error, byte[] body, Map<String, List<String>> headers) {
        this.task = task;
        this.code = code;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() { task.callback.onResult(task.name, code, error, body, headers); }
}
