/* Stand-in for a measurement library data holder (ResponseData); the app never reaches it. */
package unnamed;

public final class ResponseData {
}
