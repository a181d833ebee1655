/*
 * On the worker thread, consumes the referrer cached by the owner's helper while it is pending. An
 * expired cache is dropped and an event with source and medium set to "(not set)" is logged. A
 * valid cache is parsed as a URI and logged as an event named by its path, with its query
 * parameters as values.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

public final class ReferrerCacheRunnable
  implements Runnable
{
  @Override
  public final void run()
  {
    final ReferrerHelper helper = owner.referrerHelper;

    helper.service.getTaskQueue().assertOnWorkerThread();

    // Nothing is done, and nothing is cleared, unless the helper reports pending.
    if ( helper.isPending() )
    {
      if ( helper.isCacheExpired() )
      {
        helper.service.getPreferences().cachedReferrer.set( null ); // clear cache

        final Bundle bundle = new Bundle();

        bundle.putString( "source", "(not set)" );
        bundle.putString( "medium", "(not set)" );
        bundle.putString( "", "intent" );
        bundle.putLong( "", 1L );

        helper.service.getEventLogger().logEvent( "auto", "", bundle );
      }
      else
      {
        final String cachedReferrer = helper.service.getPreferences().cachedReferrer.get();

        if ( TextUtils.isEmpty( cachedReferrer ) )
          helper.service.getLogger().
              warn.log( "Cache still valid but referrer not found" );
        else
        {
          // Example: a timestamp of 10,801,000 ms divides to 3 whole hours, minus one gives 2, so
          // 7,200,000 ms, the start of the hour before the stored one.
          final long previousHourStart  =
              (helper.service.getPreferences().cacheTimestamp.get() / DateUtils.HOUR_IN_MILLIS - 1L) * DateUtils.HOUR_IN_MILLIS;

          final Uri referrer = Uri.parse( cachedReferrer );

          final Bundle bundle = new Bundle();
          final Pair<String,Bundle> event = new Pair<>( referrer.getPath(),bundle );

          // A parameter repeated in the query contributes only its first value, since
          // getQueryParameter returns the first.
          for (final String key : referrer.getQueryParameterNames())
            bundle.putString( key,referrer.getQueryParameter( key ) );

          event.second.putLong( "",previousHourStart);

          helper.service.getEventLogger().logEvent( event.first, "", event.second );
        }

        helper.service.getPreferences().cachedReferrer.set( null );    // clear cache
      }

      // Both branches end by zeroing the stored timestamp after the referrer is cleared.
      helper.service.getPreferences().cacheTimestamp.set( 0L );
    }
  }

  public final ReferrerHost owner;

  public ReferrerCacheRunnable(ReferrerHost owner) {
    this.owner = owner;
  }
}
