package unnamed;

/** Button of the "reset email sent" dialog: back to the sign-in dialog. */
public class PasswordResetConfirm extends ToggleOffClickListener {
    public PasswordResetConfirm(SignInDialog owner) {
        super(owner);
    }
}
