/* Stand-in for Firebase's ComponentFactory; the app never reaches it. */
package unnamed;

public interface ServiceFactory {
    Object create(ServiceContainer container);
}
