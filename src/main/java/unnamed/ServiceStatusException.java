package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception whose message is the code and message of a {@link Status}.
 */
public class ServiceStatusException extends Exception {

  public ServiceStatusException(Status status) {
    super(describe(status));
  }

  private static String describe(Status status) {
    int statusCode = status.statusCode;
    // A null message becomes empty, so code 7 gives "7: ".
    String statusMessage = status.statusMessage == null ? "" : status.statusMessage;
    // 13 covers the longest int, "-2147483648" (11 chars), plus ": " (2). Code 8 with message "x"
    // gives "8: x".
    return new StringBuilder( // "%d: %s"-like description
            13 + String.valueOf(statusMessage).length())
            .append(statusCode).append(": ").append(statusMessage)
            .toString();
  }
}
