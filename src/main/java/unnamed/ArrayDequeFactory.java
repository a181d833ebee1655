package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeFactory
  implements ObjectFactory
{
  /**
   * The registry argument is ignored.
   */
  public ArrayDequeFactory(ObjectFactoryProvider provider) {}
  
  @Override
  public Object create()
  {
    return new ArrayDeque();
  }
}
