package unnamed;

public class Database
{
  public static final Object LOCK = new Object();
  public static boolean enabled;
  public static CloudRepo repo;
  public static DatabaseInstance config;

  /**
   * gets a interface for watching and changing a location. ALso used to send data to the cloud database.
   */
  public static DatabaseRef getReference(String path){
    synchronized (config)
    {
      if (config.repo == null)
        config.repo = RepoManager.createRepo(config.context, config.options, config);
    }

    // Null is rejected only after the repo exists.
    if (path == null)
      throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
    PathValidator.validateRootPath(path);
    DatabasePath databasePath = new DatabasePath(path);
    return new DatabaseRef(config.repo, databasePath);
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
        DatabaseRef ref = getReference(path);
        ref.setValue(value).wait();
      }catch(Exception e){}
      return;
    }
  }
}
