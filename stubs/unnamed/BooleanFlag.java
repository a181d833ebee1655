/* Stand-in for the measurement library's named boolean switch; the app never reaches it. */
package unnamed;

public final class BooleanFlag {
    public final boolean value;

    BooleanFlag(boolean value) { this.value = value; }

    public static BooleanFlag lookup(String name) { return new BooleanFlag(Boolean.getBoolean(name)); }
}
