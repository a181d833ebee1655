/* Stand-in for Gson's ConstructorConstructor; no job reaches it. */
package unnamed;

public final class ObjectFactoryProvider {}
