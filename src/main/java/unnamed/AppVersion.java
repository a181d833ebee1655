package unnamed;

/**
 * The installed app's version, set by ServiceProcess from the package. versionCode is also the
 * settings version: the @Since gate when settings are saved and restored.
 */
public final class AppVersion {
    public static int versionCode;
    public static String versionName;
}
