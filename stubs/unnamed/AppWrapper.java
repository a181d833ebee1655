/* Stand-in for the Play services package-manager wrapper used by measurement; the app never reaches it. */
package unnamed;

import android.content.Context;

public final class AppWrapper {
    public final Context context;

    AppWrapper(Context context) { this.context = context; }

    public static AppWrapper get(Context context) { return new AppWrapper(context); }

    public boolean isInstantApp() { return context.getPackageManager().isInstantApp(); }
}
