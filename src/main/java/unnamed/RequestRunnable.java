package unnamed;

public final class RequestRunnable
  implements Runnable
{
  public final ServiceRequest request;
  public final RequestOwner owner;
  
  public RequestRunnable(RequestOwner requestOwner, ServiceRequest serviceRequest)
  {
    owner = requestOwner;
    request = serviceRequest;
  }
  
  @Override
  public final void run()
  {
    owner.handler.prepare();
    owner.handler.handle(request);
  }
}
