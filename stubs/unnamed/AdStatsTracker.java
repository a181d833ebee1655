/* Stand-in for the measurement library's ad exposure tracker; the app never reaches it. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AdStatsTracker extends ComponentBase {
    public final Map<String, Integer> visibleAdCounts = new HashMap<>();
    public final Map<String, Long> adStartTimes = new HashMap<>();
    public long startTime;

    public AdStatsTracker(MeasurementManager manager) { super(manager); }

    public void checkState() { getTaskQueue().assertOnWorkerThread(); }

    public void recordDelay(long delay) {}
}
