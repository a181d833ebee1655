package unnamed;

public class Database
{
  public static final Object LOCK = new Object();
  public static boolean enabled;
  public static CloudRepo repo;
  public static DatabaseInstance database;
  public static AuthHolder authHolder;

  /**
   * gets a interface for watching and changing a location. ALso used to send data to the cloud database.
   */
  public static DatabaseReference getReference(String path){
    synchronized (database)
    {
      if (database.repo == null)
        database.repo = RepoManager.createRepo(database.config, database.repoInfo, database);
    }

    // Null is rejected only after the repo exists.
    if (path == null)
      throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
    PathValidator.validateRootPath(path);
    DatabasePath databasePath = new DatabasePath(path);
    return new DatabaseReference(database.repo, databasePath);
  }

  /**
   * Writes are serialized on LOCK; when disabled nothing is written, and any exception is
   * swallowed.
   */
  public static void setBlocking(String path, Object value){
    synchronized (LOCK)
    {
      if (!enabled)
        return;

      try
      {
        DatabaseReference ref = getReference(path);
        Tasks.await(ref.setValue(value));
      }catch(Exception e){}
      return;
    }
  }

  /**
   * Writes each value at its key under path in one step, under the same gate as setBlocking.
   */
  public static void update(String path, java.util.HashMap<String, Object> values){
    synchronized (LOCK)
    {
      if (!enabled)
        return;

      try
      {
        Tasks.await(getReference(path).updateChildren(values));
      }catch(Exception e){}
    }
  }
}
