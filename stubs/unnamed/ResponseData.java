/* Stand-in for a measurement library data holder (ResponseData); no job reaches it. */
package unnamed;

public final class ResponseData {
}
