/* Stand-in for Gson's JsonDeserializationContext; no job reaches it. */
package unnamed;

public interface DeserializeContext {}
