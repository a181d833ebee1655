package unnamed;

import android.os.Build;

import java.util.Locale;

public final class DeviceInfo {
    /** Maker and model, e.g. "Samsung SM-G960F"; just the model when it already names the maker. */
    public static String getDeviceName() {
        final String maker = String.valueOf(Build.MANUFACTURER);
        final String model = String.valueOf(Build.MODEL);
        final String name = model.toLowerCase(Locale.US).startsWith(maker.toLowerCase(Locale.US)) ? model : maker + " " + model;
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
    }
}
