/* Stand-in for the measurement library's local database component; the app never reaches it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementDatabase extends LifecycleComponent {
    public MeasurementDatabase(MeasurementManager manager) { super(manager); }

    /** Nothing is stored here, so every query finds nothing. */
    public List query(String appId, String origin, String name) { return new ArrayList(); }

    public void wipe() { manager.context.deleteDatabase("measurement.db"); }
}
