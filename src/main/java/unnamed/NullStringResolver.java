/*
 * Resolver whose shared instance returns null for every key, ignoring the default value.
 */
package unnamed;

public final class NullStringResolver implements StringResolver
{
	@Override
	public final String resolve(final String key, final String defValue)
	{
		return null;
	}
	
	public static final StringResolver resolver = new NullStringResolver();
}
