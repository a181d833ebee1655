/* Stand-in for Play services' GoogleApi; no job reaches it. */
package unnamed;

public class ApiClient {}
