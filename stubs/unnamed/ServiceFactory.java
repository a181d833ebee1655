/* Stand-in for Firebase's ComponentFactory; no job reaches it. */
package unnamed;

public interface ServiceFactory {
    Object create(ServiceContainer container);
}
