package unnamed;

/** Base of the settings sections that Settings saves as JSON. */
public abstract class SettingsBase {
}
