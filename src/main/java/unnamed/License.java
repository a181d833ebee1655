package unnamed;

/** A stored licence: its token is checked by Native_A58. */
public class License
{
  public String token;
}
