package unnamed;

import java.util.List;
import java.util.Map;

public interface ResultCallback
{
    /**
     * A single call carries everything for name: code, error, body bytes and headers.
     */
    public abstract void onResult(String name, int code, Throwable error, byte data[], Map<String, List<String>> headers);
}
