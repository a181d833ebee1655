package unnamed;

import com.pelverex.fitnessheartrate.ServiceStatus;

/** Ends the session: signed out, the app stops; or the service, alone and not signed in, finishes. */
public final class SessionNotifier {
    public static void notifyLoggedOut() {
        if (Database.authHolder != null)
            Database.authHolder.auth.signOut();
        AppController.shutdown();
    }

    public static void notifyServiceStopped() {
        AppController.requestStatus(ServiceStatus.ShouldFinalize, true);
    }
}
