package unnamed;

/** The advertising section of the settings; it has no values of its own. */
public class AdSettings extends SettingsBase {
}
