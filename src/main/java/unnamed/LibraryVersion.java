package unnamed;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo
{
  public final String libraryName;
  public final String version;
  
  public LibraryVersion(String name, String versionName)
  {
    if (name == null) {
      throw new NullPointerException("Null libraryName");
    }
    libraryName = name;
    if (versionName == null) {
      throw new NullPointerException("Null version");
    }
    version = versionName;
  }
  
  @Override
  @Nonnull
  public String getLibraryName()
  {
    return libraryName;
  }
  
  @Override
  @Nonnull
  public String getVersion()
  {
    return version;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if ((object instanceof LibraryInfo))
    {
      LibraryInfo other = (LibraryInfo) object;
      if (!libraryName.equals(other.getLibraryName())) {
        return false;
      }
      if (!version.equals(other.getVersion())) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return version.hashCode() ^ (1000003 * (0xF4243 ^ libraryName.hashCode()));
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = Strings.newBuilder("LibraryVersion{libraryName=");
    builder.append(libraryName);
    builder.append(", version=");
    return Strings.concat(builder, version, "}");
  }
}
