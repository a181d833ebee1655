package unnamed;

/**
 * {@link MergeOps.Combiner} that delegates to another combiner only while the flag value is false.
 */
public class ConditionalValueMapper implements MergeOps.Combiner {

  public final MergeOps.Combiner f;

  public ConditionalValueMapper(MapperContext path, MergeOps.Combiner flag) {
    this.f = flag;
  }

  @Override
  public Object combine(DatabasePath key, Object t, Object o) {
    // t must be a non-null Boolean, or unboxing throws. When t is true, o is returned unchanged.
    return !(Boolean) t ? f.combine(key, null, o) : o;
  }
}
