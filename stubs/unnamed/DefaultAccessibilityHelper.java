/* Stand-in for Gson's reflection accessor for Java 9 and later; the app never reaches it. */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class DefaultAccessibilityHelper extends AccessibilityHelper {
    public void setAccessible(AccessibleObject member) {
        try {
            member.setAccessible(true);
        } catch (RuntimeException e) {
            // the module system refused access; the member stays as it is
        }
    }
}
