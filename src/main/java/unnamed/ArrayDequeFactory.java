package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeFactory
  implements InstanceFactory
{
  /**
   * The registry argument is ignored.
   */
  public ArrayDequeFactory(FactoryRegistry paramRegistry) {}
  
  @Override
  public Object create()
  {
    return new ArrayDeque();
  }
}
