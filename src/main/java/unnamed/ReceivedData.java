package unnamed;

/** The last accepted record; ready is false while it waits for analysis. */
public class ReceivedData {
    public boolean ready = true;
    public long type;
    public String data;
    public double dbValue, minValue, skipValue, meanValue, nyquistValue;
}
