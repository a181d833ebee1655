/* Stand-in for a measurement library data holder (RequestTag); the app never reaches it. */
package unnamed;

public final class RequestTag {
}
