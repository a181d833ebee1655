package unnamed;

public class ConstructorFactory implements ObjectFactory {
    public ConstructorFactory(ObjectFactoryProvider provider) {

    }

    /**
     * Every call returns a fresh LinkedTreeMap.
     */
    @Override
    public Object create() {
        return new LinkedTreeMap<>();
    }
}
