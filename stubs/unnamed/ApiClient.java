/* Stand-in for Play services' GoogleApi; the app never reaches it. */
package unnamed;

public class ApiClient {}
