package unnamed;

/**
 * {@link MergeOps.Combiner} that delegates to another combiner only while the flag value is false.
 */
public class ConditionalValueMapper implements MergeOps.Combiner {

  public final MergeOps.Combiner combiner;

  public ConditionalValueMapper(MapperContext context, MergeOps.Combiner combiner) {
    this.combiner = combiner;
  }

  @Override
  public Object combine(DatabasePath path, Object value, Object accum) {
    // value must be a non-null Boolean, or unboxing throws. When value is true, accum is returned unchanged.
    return !(Boolean) value ? combiner.combine(path, null, accum) : accum;
  }
}
