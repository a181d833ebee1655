package unnamed;

/** The licence in force, if any; nothing grants one. */
public final class LicenseHolder
{
  public static License current;
}
