package unnamed;

public class LongNode extends LeafNode
{
  /**
   * Read-only long payload; two nodes are equal only when both this value and the priority match.
   */
  public final long value;
  
  public LongNode(Long value, TreeNode priority)
  {
    super(priority);
    this.value = value.longValue();
  }
  
  @Override
  public String getHashRepresentation(TreeNode.HashVersion hashVersion)
  {
    StringBuilder builder = Strings.newBuilder(Strings.concat(getPriorityHash(hashVersion), "number:"));
    builder.append(HashUtils.toHashString(value));
    return builder.toString();
  }
  
  @Override
  public TreeNode updatePriority(TreeNode priority)
  {
    return new LongNode(Long.valueOf(value), priority);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equals = false;
    if (!(obj instanceof LongNode)) {
      return false;
    }
    LongNode other = (LongNode) obj;
    if ((value == other.value) && (priority.equals(other.priority)))
    {
      equals = true;
      return equals;
    }
    return equals;
  }
  
  @Override
  public Object getValue()
  {
    return Long.valueOf(value);
  }
  
  @Override
  public int hashCode()
  {
    return priority.hashCode() + (int)(value ^ value >>> 32);
  }
  
  @Override
  public int compareLeafValues(LeafNode leaf)
  {
    LongNode other = (LongNode) leaf;
    long otherValue = other.value;
    return value < otherValue ? -1 : (value == otherValue ? 0 : 1);
  }
  
  @Override
  public LeafNode.LeafType getLeafType()
  {
    return LeafNode.LeafType.Number;
  }
}
