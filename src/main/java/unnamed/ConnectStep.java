package unnamed;

import com.google.firebase.auth.AuthResult;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.Settings;

/**
 * Signed in: goes on. Else signs in with the saved credentials, and failing that asks the user
 * through the sign-in dialog; with no activity to ask in (the service alone) the step fails.
 */
public class ConnectStep extends ChainStep {
    public ConnectStep(Main activity, ServiceProcess process) {
        super(activity);
    }

    @Override
    public void checkLicense() {
        if (Database.authHolder.isSignedIn()) {
            exitAction.run();
            return;
        }
        final String email = Settings.Application.Email;
        final String password = Settings.Application.Password;
        if (email == null || password == null) {
            ask();
            return;
        }
        Database.authHolder.auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful())
                    exitAction.run();
                else
                    ask();
            }
        });
    }

    public void ask() {
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SignInDialog(ConnectStep.this).setHidden(false);
                }
            });
        else
            retryAction.run();
    }
}
