/* Stand-in for Gson's ConstructorConstructor; the app never reaches it. */
package unnamed;

public final class ObjectFactoryProvider {}
