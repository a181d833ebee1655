/* Stand-in for Firebase Realtime Database's ChildKey; no job reaches it. */
package unnamed;

public final class ChildName implements Comparable<ChildName> {
    public final String key;

    public ChildName(String key) { this.key = key; }

    public int compareTo(ChildName other) { return key.compareTo(other.key); }

    public String toString() { return key; }
}
