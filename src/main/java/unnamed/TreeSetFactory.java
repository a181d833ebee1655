/*
 * Each create call returns a new, empty TreeSet; the provider argument is ignored.
 */
package unnamed;

import java.util.TreeSet;

/**
 * ObjectFactory to construct empty TreeSets
 */
public class TreeSetFactory implements ObjectFactory {

  public TreeSetFactory(ObjectFactoryProvider provider) {
  }

  @Override
  public Object create() {
    return new TreeSet<>();
  }
}
