/*
 * A ContainerFactory whose construct is inherited unchanged; fail throws IllegalArgumentException
 * with the given message.
 */
package unnamed;

/**
 * The default collection and map factories of bytes 25 to 29.
 */
public class BuiltinFactory extends ContainerFactory
{
	public BuiltinFactory(byte b)
	{
		super(b);
	}

	public static void fail(String message)
	{
		throw new IllegalArgumentException(message);
	}
}
