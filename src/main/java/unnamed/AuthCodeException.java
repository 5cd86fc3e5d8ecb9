package unnamed;

/**
 * An auth failure with its error code's name.
 */
public class AuthCodeException extends AppException
{
	public final String code;

	public AuthCodeException(String code, String message)
	{
		super(message);
		this.code = code;
	}
}
