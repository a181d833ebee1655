/*
 * Factory that returns a new, empty LinkedHashMap on each create(); the provider argument is
 * ignored.
 */
package unnamed;

import java.util.LinkedHashMap;

public class LinkedHashMapFactory implements ObjectFactory {
    public LinkedHashMapFactory(ObjectFactoryProvider provider) {
    }

    @Override
    public Object create() {
        return new LinkedHashMap();
    }
}
