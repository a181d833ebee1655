/*
 * Makes any reflected field, method or constructor accessible by forcing setAccessible(true).
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends AccessibilityHelper
{
	@Override
	public void setAccessible(AccessibleObject element)
	{
		element.setAccessible(true);
	}
}
