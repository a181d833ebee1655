/* Stand-in for Gson's JsonElement; no job reaches it. */
package unnamed;

public abstract class ParsedElement {}
