/* Stand-in for the measurement library's string lookup interface; no job reaches it. */
package unnamed;

public interface StringResolver {
    String resolve(String key, String defValue);
}
