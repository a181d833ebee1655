/*
 * Abstract base that declares the hooks an activity hands off to it: content view, title, menu
 * inflater, action bar, window features, night mode, base context and lifecycle callbacks. Night
 * mode and base context have default bodies; the rest must be implemented. All instances share one
 * lock and a registry of weakly referenced delegates.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ActivityDelegate {
    public static final Object lock = new Object();
    /**
     * Holds delegates by weak reference so a registered delegate can still be collected;
     * removeDelegate changes it only while holding lock.
     */
    public static final CompactSet<WeakReference<ActivityDelegate>> delegates = new CompactSet<>();

    public abstract void setContentView(int layoutResID);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void attachContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitleText(CharSequence title);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onPostResume();

    public abstract void applyDayNight();

    /**
     * The default returns -100 whatever was passed to setLocalNightMode, because the setter below
     * ignores its argument; a subclass needs to override both to keep a mode.
     */
    public int getLocalNightMode() {
        return -100;
    }

    public void setLocalNightMode(int localNightMode) {}

    public abstract <T extends View> T findViewById(int id);

    public abstract ActionBarBase getActionBarCompat();

    public abstract MenuInflater getMenuInflater();

    public abstract void onDestroy();

    public abstract boolean hasWindowFeature(int feature);

    public abstract void onResume();

    /**
     * The default returns the given context unchanged.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }

    /**
     * Scans the whole registry under lock and drops both the entry for this delegate and any entry
     * whose referent has been cleared, so each call also prunes dead references; passing null
     * removes only cleared entries.
     */
    public static void removeDelegate(ActivityDelegate delegate) {
        synchronized (lock) {
            final Iterator<WeakReference<ActivityDelegate>> it = delegates.iterator();
            while (it.hasNext()) {
                final ActivityDelegate ref = it.next().get();
                if (ref == delegate || ref == null) {
                    it.remove();
                }
            }
        }
    }
}
