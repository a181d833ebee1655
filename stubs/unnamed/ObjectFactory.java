/* Stand-in for Gson's ObjectConstructor; no job reaches it. */
package unnamed;

public interface ObjectFactory {
    Object create();
}
