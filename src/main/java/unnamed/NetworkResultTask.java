package unnamed;

import java.util.List;
import java.util.Map;

/**
 * a task to be run to do processing of result
 */
public final class NetworkResultTask implements Runnable {
    public final ResultCallback listener;
    public final Throwable error;
    public final byte[] body;
    public final Map<String, List<String>> headers;
    public final int statusCode;
    public final String name;

    /**
     * @param statusCode   тип результата
     * @param listener     обработчик для обработки
     * @param error        ошибка при выполнении
     * @param body         ответ
     */
    public NetworkResultTask(String name, ResultCallback listener, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers, RequestTag tag) {
        // The listener is checked here so that a missing one fails at construction, not later when
        // the task runs.
        if (listener == null) throw new NullPointerException("null reference");
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.name = name;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Hands over the stored result unchanged, and error, body and headers are not checked for
        // null.
        listener.onResult(
                this.name,
                this.statusCode,
                this.error,
                body,
                headers
        );
    }
}
