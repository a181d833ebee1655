/* Stand-in for the measurement library's string lookup interface; the app never reaches it. */
package unnamed;

public interface StringResolver {
    String resolve(String key, String defValue);
}
