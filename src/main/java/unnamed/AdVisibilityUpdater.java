/*
 * Runnable that records one sighting of an ad key in a shared AdStatsTracker: a repeat key gets
 * its count incremented, and a new key gets count 1 plus its start timestamp.
 */
package unnamed;

import java.util.Map;

public final class AdVisibilityUpdater implements Runnable {
    public final AdStatsTracker stats;
    public final String adKey;
    public final long timestamp;

    public AdVisibilityUpdater(AdStatsTracker stats, String adKey, long timestamp) {
        this.stats = stats;
        this.adKey = adKey;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        stats.checkState();
        Checks.checkNotEmpty(adKey);
        // An empty map means no ad is visible yet, so this sighting's timestamp starts the
        // tracking period.
        if (stats.visibleAdCounts.isEmpty()) {
            stats.startTime = timestamp;
        }
        Integer count = stats.visibleAdCounts.get(adKey);
        if (count != null) {
            stats.visibleAdCounts.put(adKey, count + 1);
            return;
        }
        // New keys are capped at 100, and past that the sighting is only logged.
        if (stats.visibleAdCounts.size() >= 100) {
            stats.getLogger().warn.log("Too many ads visible");
            return;
        }
        stats.visibleAdCounts.put(adKey, 1);
        stats.adStartTimes.put(adKey, timestamp);
    }
}
