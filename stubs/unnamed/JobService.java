/* Stand-in for the measurement library's upload job service; the app never reaches it. */
package unnamed;

public class JobService {
    public JobHelper jobHelper;
}
