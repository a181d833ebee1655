/* Stand-in for Firebase Realtime Database's ParsedUrl: the database root URL (its RepoInfo) and the path after it. */
package unnamed;

public final class ParsedUrl {
    public final String repoInfo;
    public final DatabasePath path;

    public ParsedUrl(String repoInfo, DatabasePath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
