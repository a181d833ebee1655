package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelverex.fitnessheartrate.Settings;

/**
 * The signed-in session. account is the signed-in email; userId names the account's node under
 * /users, which is the admin's forced user (Application.ForceUser) when one is chosen.
 */
public class AuthHolder {
    public FirebaseAuth auth;
    public String userId;
    public String account;

    public boolean isSignedIn() {
        return refresh().account != null;
    }

    /** Reads userId and account again from the auth session and the settings. */
    public AuthHolder refresh() {
        final FirebaseUser user = auth == null ? null : auth.getCurrentUser();
        account = user == null ? null : user.getEmail();
        final String forced = Settings.Application == null ? null : Settings.Application.ForceUser;
        userId = forced != null ? forced : (user == null ? null : user.getUid());
        return this;
    }
}
