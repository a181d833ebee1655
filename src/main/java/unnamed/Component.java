package unnamed;

/** The channels of AppController.registry (also called Channel and UpdateType). */
public enum Component {
    Main, Service, Listener, Analyzer
}
