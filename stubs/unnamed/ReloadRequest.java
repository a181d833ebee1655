/* Stand-in for a measurement library reload request; no job reaches it. */
package unnamed;

import android.content.Intent;

public final class ReloadRequest {
    public Intent query;
    public String id;
}
