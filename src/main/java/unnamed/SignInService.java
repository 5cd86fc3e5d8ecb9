/*
 * A ServiceProxy fixed to the sign-in service's interface descriptor, adding no calls of its own.
 */
package unnamed;

import android.os.IBinder;

/**
 * The sign-in service's remote interface.
 */
public class SignInService extends ServiceProxy
{
	public SignInService(IBinder remote)
	{
		super(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService");
	}
}
