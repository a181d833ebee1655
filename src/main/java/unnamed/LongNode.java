package unnamed;

public class LongNode extends LeafNode
{
  /**
   * Read-only long payload; two nodes are equal only when both this value and the priority match.
   */
  public final long value;
  
  public LongNode(Long paramLong, TreeNode treeNode)
  {
    super(treeNode);
    this.value = paramLong.longValue();
  }
  
  @Override
  public String getHashRepresentation(TreeNode.HashVersion hashVersion)
  {
    StringBuilder builder = Strings.newBuilder(Strings.concat(getPriorityHash(hashVersion), "number:"));
    builder.append(HashUtils.toHashString(value));
    return builder.toString();
  }
  
  @Override
  public TreeNode updatePriority(TreeNode treeNode)
  {
    return new LongNode(Long.valueOf(value), treeNode);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean bool = obj instanceof LongNode;
    boolean equals = false;
    if (!bool) {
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
    long l = value;
    return priority.hashCode() + (int)(l ^ l >>> 32);
  }
  
  @Override
  public int compareLeafValues(LeafNode leafNode)
  {
    LongNode other = (LongNode) leafNode;
    long otherValue = other.value;
    char[] chars = HashUtils.chars;
    return value < otherValue ? -1 : (value == otherValue ? 0 : 1);
  }
  
  @Override
  public LeafNode.LeafType getLeafType()
  {
    return LeafNode.LeafType.Number;
  }
}
