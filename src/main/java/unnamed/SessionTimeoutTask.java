package unnamed;

public final class SessionTimeoutTask
  implements Runnable
{
  public final AnalyticsComponent service;
  public final long timeoutMillis;
  
  public SessionTimeoutTask(AnalyticsComponent paramService, long paramLong)
  {
    service = paramService;
    timeoutMillis = paramLong;
  }
  
  @Override
  public final void run()
  {
    service.getPreferences().sessionTimeout.set(timeoutMillis);
    service.getLogger().verbose.log("Session timeout duration set", Long.valueOf(timeoutMillis));
  }
}
