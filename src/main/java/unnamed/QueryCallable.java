/*
 * Callable that first calls checkReady on the owner's engine, then runs a storage query keyed by
 * the request id, origin and name and returns its result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
  public final ServiceBinder owner;
  public final RequestData request;
  public final String origin;
  public final String name;

  @Override
  public final Object call()
  {
    owner.engine.checkReady();

    return owner.engine.getStorage().query(request.id, origin, name);
  }

  public QueryCallable(ServiceBinder owner, RequestData request,String origin,String name) {
    this.owner    = owner;
    this.request  = request;
    this.origin   = origin;
    this.name     = name;
  }
}
