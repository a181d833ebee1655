/* Stand-in for Firebase's FirebaseApp: the default app, its options read from the app's string
 * resources "database_url" and "project_id" (as FirebaseOptions.fromResource does), and its components. */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class AppInstance {
    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        public Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    private static AppInstance defaultApp;

    public final Options options;
    public final ServiceRegistry components = new ServiceRegistry();
    public boolean deleted;

    public AppInstance(Context context, Options options) {
        this.options = options;
        components.put(Context.class, context);
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    /** The default app, made on the first call. */
    public static synchronized AppInstance initializeApp(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext();
            // Missing resources give null options and still an app here, whereas
            // FirebaseApp.initializeApp returns null when it cannot read its options.
            defaultApp = new AppInstance(appContext, new Options(resource(appContext, "database_url"), resource(appContext, "project_id")));
        }
        return defaultApp;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    private static String resource(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
