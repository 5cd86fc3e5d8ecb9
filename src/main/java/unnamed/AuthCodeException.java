/*
 * An AppException that also carries an error code name and a resolver. The two-argument
 * constructor leaves the resolver null; only the three-argument form sets it.
 */
package unnamed;

import com.google.firebase.auth.internal.zzaj;

/**
 * An auth failure with its error code's name, and for a second-factor challenge its resolver.
 */
public class AuthCodeException extends AppException
{
	public final String code;
	public final zzaj resolver;

	public AuthCodeException(String code, String message)
	{
		this(code, message, null);
	}

	public AuthCodeException(String code, String message, zzaj resolver)
	{
		super(message);
		this.code = code;
		this.resolver = resolver;
	}
}
