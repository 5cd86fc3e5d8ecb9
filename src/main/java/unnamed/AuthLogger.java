package unnamed;

/**
 * A tagged logger for the auth screens.
 */
public class AuthLogger
{
	public final String tag;

	public AuthLogger(String tag)
	{
		this.tag = tag;
	}
}
