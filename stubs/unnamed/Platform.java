/* Stand-in for Gson's JavaVersion; the app never reaches it. */
package unnamed;

public final class Platform {
    public static final int javaVersion = Runtime.version().feature();
}
