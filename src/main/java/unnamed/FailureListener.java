package unnamed;

/** The button of an administration failure message: closes it, the screen stays as it was. */
public class FailureListener extends DismissClickListener {
    public FailureListener(MainViewBuilder builder) {
    }
}
