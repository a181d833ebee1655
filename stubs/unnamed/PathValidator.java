/* Stand-in for Firebase Realtime Database's Validation.validateRootPathString. */
package unnamed;

public final class PathValidator {
    public static void validateRootPath(String path) {
        String rest = path.startsWith(".info") ? path.substring(5) : path.startsWith("/.info") ? path.substring(6) : path;
        if (rest.matches(".*[\\[\\]\\.#$].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
