package unnamed;

import com.pelverex.fitnessheartrate.ServiceStatus;

/** Ends the session: signed out, the app stops; or the service, alone and not signed in, finishes. */
public final class SessionNotifier {
    /** The service writes its stop into the signed-in account first; the sign-out follows once it has finalized. */
    public static void signOutAndExit() {
        AppController.registry.register(Component.Service, new StateListener() {
            @Override public void Update(Component component) {
                if (AppController.serviceStatus.status != ServiceStatus.Finalized)
                    return;
                AppController.registry.unregister(Component.Service, this);
                if (Database.authHolder != null)
                    Database.authHolder.auth.signOut();
            }
        });
        AppController.shutdown();
    }

    public static void requestFinalize() {
        AppController.requestStatus(ServiceStatus.ShouldFinalize, true);
    }
}
