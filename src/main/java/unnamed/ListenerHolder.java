/*
 * Empty generic class parameterized by client and listener types.
 */
package unnamed;

public class ListenerHolder<A extends ApiDescriptor.Client, L> {

}
