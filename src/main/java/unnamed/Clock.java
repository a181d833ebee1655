package unnamed;

import java.util.Date;
import java.util.TimeZone;

/** The wall clock, and the time zone (UTC) in which dates are written to the database. */
public class Clock {
    public Date now() {
        return new Date();
    }

    public static TimeZone timeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
