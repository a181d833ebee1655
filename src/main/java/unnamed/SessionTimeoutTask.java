package unnamed;

public final class SessionTimeoutTask
  implements Runnable
{
  public final AnalyticsComponent service;
  public final long timeoutMillis;
  
  public SessionTimeoutTask(AnalyticsComponent component, long timeout)
  {
    service = component;
    timeoutMillis = timeout;
  }
  
  @Override
  public final void run()
  {
    service.getPreferences().sessionTimeout.set(timeoutMillis);
    service.getLogger().verbose.log("Session timeout duration set", Long.valueOf(timeoutMillis));
  }
}
