package unnamed;

/**
 * Implementations here return raw Object from get().
 */
public abstract interface Supplier<V>
{
  public abstract V get();
}
