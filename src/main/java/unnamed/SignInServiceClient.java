/*
 * Binds the sign-in service by its action and restricts the intent to a single package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Binds the device's sign-in service.
 */
public class SignInServiceClient extends BaseServiceClient
{
	public SignInServiceClient(Context context)
	{
		super(context, new Intent("com.google.android.gms.auth.api.identity.service.signin.START")
			.setPackage("com.google.android.gms"));
	}

	@Override
	public Object getService()
	{
		// Wraps the current binder, which is null before the connection and after a disconnection.
		return new SignInService(binder);
	}
}
