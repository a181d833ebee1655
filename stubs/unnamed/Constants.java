/* Stand-in for the measurement library's flag definitions; the app never reaches it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Constants {
    public static final List flags = new ArrayList();
    public static final Supplier<Boolean> analyticsStorageConsent = () -> true, dataCollectionDefault = () -> true;
}
