/* Stand-in for Gson's ObjectConstructor; the app never reaches it. */
package unnamed;

public interface ObjectFactory {
    Object create();
}
