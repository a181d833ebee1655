package unnamed;

/** An observer in AppController.registry; Update runs on the UI thread. */
public interface StateListener {
    void Update(Component component);
}
