/*
 * Performs one HTTP request on a connection from the owner and hands the outcome back through the
 * owner's task queue. run opens the connection, reads the status, headers and body, and
 * disconnects. notifyResult then posts an EventFiredRunnable carrying these values and this task.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * net task class for a fetch request
 */

public final class UrlFetchTask implements Runnable {

  public final NetworkClient owner;

  public final URL url;

  public final ResultCallback callback;

  public final String name;

  /**
   * Rejects an empty name through Checks and a null url with NullPointerException; callback is
   * stored as given.
   */
  public UrlFetchTask(NetworkClient owner, String name, URL url, ResultCallback callback) {
    this.owner = owner;
    Checks.checkNotEmpty(name);
    if (url == null) {
      throw new NullPointerException("null reference");
    }
    this.url = url;
    this.callback = callback;
    this.name = name;
  }

  /**
   * invoke a network request
   */
  @Override
  public void run() {
    owner.prepare();

    // These defaults reach the callback when a step fails: an IOException while opening leaves
    // code 0 with null headers and body, while one while reading the body keeps the code and
    // headers already read.
    int responseCode = 0;
    byte[] responseBody = null;
    IOException requestException = null;
    Map<String, List<String>> responseHeadersMap = null;

    HttpURLConnection urlConnection = null;

    try {
      urlConnection = owner.openConnection(url);
      responseCode = urlConnection.getResponseCode();
      responseHeadersMap = urlConnection.getHeaderFields();
      responseBody = NetworkClient.readResponse(urlConnection);
    } catch (IOException e) {
      requestException = e;
    } finally {
      // The finally block runs on every exit, so the connection is closed and a result posted even
      // when an unchecked exception escapes.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      notifyResult(responseCode, requestException, responseBody, responseHeadersMap);
    }
  }

  /**
   * net task processed result
   */
  public final void notifyResult(int responseCode, Exception requestException, byte[] responseBody, Map<String, List<String>> responseHeadersMap) {
    // The result is posted rather than delivered here, so the callback runs on the owner's task
    // queue instead of the thread running this fetch.
    owner.getTaskQueue().post(new EventFiredRunnable(this, responseCode, requestException, responseBody, responseHeadersMap));
  }

}
