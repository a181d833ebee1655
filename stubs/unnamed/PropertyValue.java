/* Stand-in for a measurement library data holder (PropertyValue); no job reaches it. */
package unnamed;

public final class PropertyValue {
}
