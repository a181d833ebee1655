/* Stand-in for Gson's JsonDeserializationContext; the app never reaches it. */
package unnamed;

public interface DeserializeContext {}
