package unnamed;

/**
 * Follows ".info/connected": Database writes are on while the database is connected.
 */
public class ConnectedListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        synchronized (Database.LOCK) {
            Database.enabled = Boolean.TRUE.equals(snapshot.getValue());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
