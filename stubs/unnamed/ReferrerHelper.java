/* Stand-in for the measurement library's deferred referrer helper; the app never reaches it. */
package unnamed;

import android.text.format.DateUtils;

public final class ReferrerHelper {
    public AnalyticsComponent service;

    public boolean isPending() { return service.getPreferences().cacheTimestamp.get() > 0L; }

    public boolean isCacheExpired() { return System.currentTimeMillis() - service.getPreferences().cacheTimestamp.get() > DateUtils.HOUR_IN_MILLIS; }
}
