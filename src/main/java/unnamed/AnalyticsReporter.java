/*
 * Builds a map-based usage report with optional configuration, ad and settings sections, then
 * writes the same map to as many as three database paths keyed by date, by device and by user,
 * each gated by a value in Settings. It also resolves a country code from the locale or the
 * telephony service, and adds or removes value listeners under the signed-in user's path. The
 * constructor sets all three formatters to Clock.timeZone() and reads the screen orientation once,
 * so a later rotation does not show up in reports built by the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import com.pelverex.fitnessheartrate.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AnalyticsReporter {
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, which matters because the
     * formatted values become database path segments.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            timeFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US),
            dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
    public final Context context;
    public final Clock clock;
    public final int orientation;

    public void sendReports() {
        // With reporting switched off globally, nothing is built or sent.
        if (Settings.General.Report == 0)
            return;

        // Also returns early when none of the three destinations (date, devices, users) is
        // enabled, because the report would have nowhere to go.
        if (Settings.Report.Date <= 0 && Settings.Report.Devices <= 0 && Settings.Report.Users <= 0)
            return;

        HashMap<String, Object> report;
        // One timestamp is taken, so every destination path carries the same moment.
        Date currentDateTime = clock.now();

        report = new HashMap<>();
        if (Settings.Report.Configuration > 0) {
            HashMap<String, Object> configuration = new HashMap<>();
            configuration.put("device_id", DeviceId.id);
            configuration.put("device_name", DeviceInfo.getDeviceName());
            configuration.put("version_name", AppVersion.versionName);
            configuration.put("version_code", AppVersion.versionCode);
            // The country code is upper-cased and the language lower-cased; for example, a French
            // locale in France gives "FR_fr".
            configuration.put("country_language", String.format(Locale.US, "%s_%s", getCountryCode(), Locale.getDefault().getLanguage().toLowerCase(Locale.US)));
            // Every orientation other than portrait, including undefined, is reported as
            // landscape.
            configuration.put("orientation", orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape");
            if (Database.authHolder.isSignedIn())
                configuration.put("user_id", Database.authHolder.userId);
            report.put("configuration", configuration);
        }
        if (Settings.Report.Ad > 0) {
            report.put("ad", new HashMap<>());
        }
        if (Settings.Report.Settings > 0) {
            report.put("settings", buildSettings());
        }

        // The path is /reports/date/<day>/<time>, with the user id in parentheses after the time
        // when signed in, so each report becomes its own child keyed to the millisecond.
        if (Settings.Report.Date > 0)
            Database.update(Strings.newBuilder("/reports")
                    .append(Database.authHolder.isSignedIn() ?
                            String.format(Locale.US, "/date/%s/%s (%s)", dateFormat.format(currentDateTime), timeFormat.format(currentDateTime), Database.authHolder.userId) :
                            String.format(Locale.US, "/date/%s/%s", dateFormat.format(currentDateTime), timeFormat.format(currentDateTime)))
                    .toString(), report);
        // Device paths group by device name, with country, language and device id in parentheses,
        // then the user id when signed in, then the full timestamp.
        if (Settings.Report.Devices > 0)
            Database.update(Strings.newBuilder("/reports")
                    .append(Database.authHolder.isSignedIn() ?
                            String.format(Locale.US, "/devices/%s (%s|%s|%s)/%s/%s", DeviceInfo.getDeviceName(), getCountryCode(), Locale.getDefault().getLanguage().toLowerCase(Locale.US), DeviceId.id, Database.authHolder.userId, dateTimeFormat.format(currentDateTime)) :
                            String.format(Locale.US, "/devices/%s (%s|%s|%s)/%s", DeviceInfo.getDeviceName(), getCountryCode(), Locale.getDefault().getLanguage().toLowerCase(Locale.US), DeviceId.id, dateTimeFormat.format(currentDateTime)))
                    .toString(), report);
        // The users entry is kept under the user id, so it needs a signed-in user.
        if (Settings.Report.Users > 0 && Database.authHolder.isSignedIn())
            Database.update(Strings.newBuilder("/reports")
                    .append(String.format(Locale.US, "/users/%s/%s (%s|%s|%s)/%s", Database.authHolder.userId, DeviceInfo.getDeviceName(), getCountryCode(), Locale.getDefault().getLanguage().toLowerCase(Locale.US), DeviceId.id, dateTimeFormat.format(currentDateTime)))
                    .toString(), report);
    }

    /**
     * Tries the locale country first, then the SIM country, then the network country. It returns
     * "Unknown" when all of them are empty and "UnknownWithException" if the telephony lookup
     * throws. A code that is found is upper-cased with Locale.US.
     */
    public final String getCountryCode() {
        String countryCode = Locale.getDefault().getCountry();
        if (countryCode == null || countryCode.isEmpty()) {
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                countryCode = (telephony != null ? telephony.getSimCountryIso() : null);
                if (countryCode == null || countryCode.isEmpty())
                    countryCode = (telephony != null ? telephony.getNetworkCountryIso() : null);
                if (countryCode == null || countryCode.isEmpty())
                    return "Unknown";
            }
            catch (Exception e) {
                return "UnknownWithException";
            }
        }
        return countryCode.toUpperCase(Locale.US);
    }

    public static String getBasePath() {
        // Reads userId from the object that authHolder.refresh() returns. The trailing slash means
        // callers append a path with no leading slash.
        return String.format(Locale.US, "/users/%s/", Database.authHolder.refresh().userId);
    }

    public HashMap<String, Object> buildSettings() {
        throw new NullPointerException();
    }

    public static void addListener(String path, ValueEventListener listener) {
        DatabaseReference reference = Database.getReference(getBasePath() + path);
        // The listener is wrapped in a ValueRegistration bound to the reference's repo and path
        // before it is added.
        reference.addListener(new ValueRegistration(reference.repo, listener, reference.path()));
    }

    public static void removeListener(String path, ValueEventListener listener) {
        DatabaseReference reference = Database.getReference(getBasePath() + path);
        reference.removeListener(listener);
    }

    public AnalyticsReporter(Context context) {
        this.context = context;
        clock = new Clock();
        dateFormat.setTimeZone(Clock.timeZone());
        timeFormat.setTimeZone(Clock.timeZone());
        dateTimeFormat.setTimeZone(Clock.timeZone());
        orientation = context.getResources().getConfiguration().orientation;
    }
}
