/*
 * A checked exception that carries only a message; AuthCodeException builds on it.
 */
package unnamed;

/**
 * An auth failure.
 */
public class AppException extends Exception
{
	public AppException(String message)
	{
		super(message);
	}
}
