/* Stand-in for Gson's JsonElement; the app never reaches it. */
package unnamed;

public abstract class ParsedElement {}
