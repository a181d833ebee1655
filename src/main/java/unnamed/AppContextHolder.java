/*
 * Keeps the application context reached from a given Context, checked non-null before storing.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder
{
	public final Context appContext;

	public AppContextHolder(Context context)
	{
		context = context.getApplicationContext();
        Checks.checkNotNull(context);
        this.appContext = context;
	}
}
