/*
 * Receives the sign-in service's callback and completes the task source with a string result or a
 * StatusApiException.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the sign-in task when the service calls back with a status and a result.
 */
public class SignInCallbackStub extends Binder
{
	public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback";
	public final IdentityClient client;
	public final TaskCompletionSource source;

	public SignInCallbackStub(IdentityClient client, TaskCompletionSource source)
	{
		this.client = client;
		this.source = source;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
	{
		// Throws SecurityException if the incoming interface token differs from DESCRIPTOR.
		data.enforceInterface(DESCRIPTOR);
		// Reads in the sender's write order: an int, then a string, then, on success only, a
		// second string.
		Status status = new Status(data.readInt(), data.readString());
		// Only a zero status.a reads a result; any other value fails the task.
		if(status.a == 0)
			source.setResult(data.readString());
		else
			source.setException(new StatusApiException(status));
		// Returning true tells Binder the call was handled, whatever its code.
		return true;
	}
}
