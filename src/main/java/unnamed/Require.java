/*
 * Argument checks that return the value they check: notNull throws NullPointerException with the
 * given message, and notEmpty rejects null and empty strings.
 */
package unnamed;

public class Require
{
	public static Object notNull(Object value, String message)
	{
		if(value == null)
			throw new NullPointerException(message);
		return value;
	}

	public static String notEmpty(String value)
	{
		if(value == null || value.isEmpty())
			throw new IllegalArgumentException("Given String is empty or null");
		return value;
	}
}
