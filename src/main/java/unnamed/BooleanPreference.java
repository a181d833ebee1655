/*
 * Wraps one boolean entry in the owner's SharedPreferences under a non-empty key, keeping its
 * value cached in memory.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
	public boolean loaded;
	public final PreferencesStore owner;
	public final boolean defaultValue;
	public final String key;
	public boolean value;

	public BooleanPreference(PreferencesStore owner, String name, boolean defaultValue) {
		this.owner = owner;
		Checks.checkNotEmpty(name);
		this.key = name;
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Writes through apply, so the disk write may finish later, then updates the cached field at
	 * once.
	 */
	public final void setValue(boolean value) {
		SharedPreferences.Editor editor = owner.getPreferences().edit();
		editor.putBoolean(key, value);
		editor.apply();
		this.value = value;
	}
	
	public final boolean getValue() {
		// The first call reads the stored value, or defaultValue when the key is absent; later
		// calls return the cached field.
		if (!loaded) {
			loaded = true;
			value = owner.getPreferences().getBoolean(key, defaultValue);
		}
		
		return value;
	}
}
