package unnamed;

public final class EmptyFilter
  extends ParsedElement
{
  public static final EmptyFilter INSTANCE = new EmptyFilter();
  
  /**
   * Use INSTANCE; every instance is equal to every other.
   */
  @Deprecated
  public EmptyFilter() {}
  
  @Override
  public boolean equals(Object other)
  {
    return (this == other) || ((other instanceof EmptyFilter));
  }
  
  @Override
  public int hashCode()
  {
    return EmptyFilter.class.hashCode();
  }
}
