/*
 * Throw helpers: invalidArgument appends the offending value to the message, and rethrow wraps the
 * exception in a RuntimeException.
 */
package unnamed;

public class Failures
{
	public static void invalidArgument(Object value, String message)
	{
		throw new IllegalArgumentException(message + " Value: " + value);
	}

	/**
	 * Throws a checked exception unchecked.
	 */
	public static void rethrow(Exception e)
	{
		throw new RuntimeException(e);
	}
}
