package unnamed;

import android.content.Context;

public final class ContextFactory implements ServiceFactory
{
  public static final ContextFactory INSTANCE = new ContextFactory();
  
  @Override
  public Object create(ServiceContainer container)
  {
    return new AppContextHolder(((ServiceRegistry) container).get(Context.class));
  }
}
