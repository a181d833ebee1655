/* Stand-in for a measurement library data holder (PropertyValue); the app never reaches it. */
package unnamed;

public final class PropertyValue {
}
