/*
 * An InstanceFactory that never makes anything: construct always throws IllegalStateException with
 * the stored message.
 */
package unnamed;

/**
 * Type 3 fails with its message on construct.
 */
public class ErrorConstructor implements InstanceFactory
{
	public final byte type;
	public final String message;

	public ErrorConstructor(String message, byte b)
	{
		type = b;
		this.message = message;
	}

	@Override
	public Object construct()
	{
		throw new IllegalStateException(message);
	}
}
