/* Stand-in for the measurement library's upload job service; no job reaches it. */
package unnamed;

public class JobService {
    public JobHelper jobHelper;
}
