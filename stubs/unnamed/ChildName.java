/* Stand-in for Firebase Realtime Database's ChildKey; the app never reaches it. */
package unnamed;

public final class ChildName implements Comparable<ChildName> {
    public String key;

    public int compareTo(ChildName other) { return key.compareTo(other.key); }

    public String toString() { return key; }
}
