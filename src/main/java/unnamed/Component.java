package unnamed;

/** The channels of AppController.registry. */
public enum Component {
    Main, Service, Listener, Analyzer
}
