package unnamed;

/** Class representing a server URL. */
public class ServerUrl {
  /** Host name **/
  public final String host;
  public final String path;
  /** True if connection is secure, e.g., https **/
  public final boolean secure;

  public ServerUrl(String host, String path, boolean secure) {
    this.host = host;
    this.path = path;
    this.secure = secure;
  }

  @Override
  public String toString() {
    return Strings.newBuilder("http")
            .append(secure ? "s" : "")
            .append("://")
            .append(host).toString();
  }
}
