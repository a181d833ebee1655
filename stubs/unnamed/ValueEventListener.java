/* Stand-in for Firebase Realtime Database's ValueEventListener. */
package unnamed;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
