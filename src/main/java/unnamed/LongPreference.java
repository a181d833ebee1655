package unnamed;

import android.content.SharedPreferences;

public final class LongPreference
{
  public long cached;
  public boolean loaded;
  public final long defaultValue;
  public final String key;
  public final PreferencesStore store;
  
  public LongPreference(PreferencesStore owner, String name, long fallback)
  {
    store = owner;
    Checks.checkNotEmpty(name);
    key = name;
    defaultValue = fallback;
  }
  
  /**
   * Reads the stored value once; later calls return the cache.
   */
  public final long get()
  {
    if (!loaded)
    {
      loaded = true;
      cached = store.getPreferences().getLong(key, defaultValue);
    }
    return cached;
  }
  
  /**
   * apply() writes in the background, and the cache is updated at once so get() sees the new
   * value.
   */
  public final void set(long value)
  {
    SharedPreferences.Editor editor = store.getPreferences().edit();
    editor.putLong(key, value);
    editor.apply();
    cached = value;
  }
}
