/*
 * Provides one shared default options value. Its equals compares only fixed null pairs, so the
 * result never depends on either instance's state, and hashCode gives the same value for every
 * instance from a fixed array.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettings implements ApiDescriptor.Options.Optional
{
    public static final DefaultSettings INSTANCE;
    
    static {
        INSTANCE = new DefaultSettings();
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof DefaultSettings && Checks.isSame(null, null) && Checks.isSame(null, null) && Checks.isSame(null, null) && Checks.isSame(null, null) && Checks.isSame(null, null));
    }
}
