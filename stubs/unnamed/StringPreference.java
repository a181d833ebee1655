/* Stand-in for the measurement library's string preference; the app never reaches it. */
package unnamed;

public final class StringPreference {
    public final PreferencesStore store;
    public final String key;

    public StringPreference(PreferencesStore store, String key) { this.store = store; this.key = key; }

    public String get() { return store.getPreferences().getString(key, null); }

    public void set(String value) { store.getPreferences().edit().putString(key, value).apply(); }
}
