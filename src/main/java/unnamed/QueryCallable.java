package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
  public final ServiceBinder owner;
  public final RequestData request;
  public final String first;
  public final String second;

  @Override
  public final Object call()
  {
    owner.engine.checkReady();

    return owner.engine.getStorage().query(request.id, first, second);
  }

  public QueryCallable(ServiceBinder owner, RequestData request,String first,String second) {
    this.owner    = owner;
    this.request  = request;
    this.first    = first;
    this.second   = second;
  }
}
