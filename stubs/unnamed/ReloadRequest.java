/* Stand-in for a measurement library reload request; the app never reaches it. */
package unnamed;

import android.content.Intent;

public final class ReloadRequest {
    public Intent query;
    public String id;
}
