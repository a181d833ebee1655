package unnamed;

public class ConstructorFactory implements ObjectFactory {
    public ConstructorFactory(ObjectFactoryProvider provider) {

    }

    /**
     * Every call returns a fresh ObjectCreator.
     */
    @Override
    public Object create() {
        return new ObjectCreator<>();
    }
}
