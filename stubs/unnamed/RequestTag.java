/* Stand-in for a measurement library data holder (RequestTag); no job reaches it. */
package unnamed;

public final class RequestTag {
}
