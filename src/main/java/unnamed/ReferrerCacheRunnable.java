package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

public final class ReferrerCacheRunnable
  implements Runnable
{
  @Override
  public final void run()
  {
    final ReferrerHelper helper = owner.referrerHelper;

    helper.service.getTaskQueue().assertOnWorkerThread();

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
        final String referrer1 = helper.service.getPreferences().cachedReferrer.get();

        if ( TextUtils.isEmpty( referrer1 ) )
          helper.service.getLogger().
              warn.log( "Cache still valid but referrer not found" );
        else
        {
          final long currentTime  =
              (helper.service.getPreferences().cacheTimestamp.get() / 3600000L - 1L) * 3600000L;

          final Uri referrer = Uri.parse( referrer1 );

          final Bundle bundle = new Bundle();
          final Pair<String,Bundle> param = new Pair<>( referrer.getPath(),bundle );

          for (final String s : referrer.getQueryParameterNames())
            bundle.putString( s,referrer.getQueryParameter( s ) );

          ((Bundle)param.second).putLong( "",currentTime);

          helper.service.getEventLogger().logEvent( (String)param.first, "", (Bundle)param.second );
        }

        helper.service.getPreferences().cachedReferrer.set( null );    // clear cache
      }

      helper.service.getPreferences().cacheTimestamp.set( 0L );
    }
  }

  public final ReferrerHost owner;

  public ReferrerCacheRunnable(ReferrerHost owner) {
    this.owner = owner;
  }
}
