package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {

    /**
     * Chosen once at class load: Java versions below 9 get AccessibleEnabler.
     */
    public static final AccessibilityHelper INSTANCE = Platform.javaVersion < 9 ? new AccessibleEnabler() : new DefaultAccessibilityHelper();

    public abstract void setAccessible(AccessibleObject member) ;

}
