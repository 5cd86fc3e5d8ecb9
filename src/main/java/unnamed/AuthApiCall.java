/*
 * Gathers what a pending auth call needs to build its result: the method name, a second-factor
 * response, the pending credential, the app and the user. Every field but the name is assigned
 * after construction.
 */
package unnamed;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zzc;

/**
 * An auth API call awaiting its result.
 */
public class AuthApiCall
{
	public final String methodName;
	public MfaResponse mfaResponse;
	public zzc pendingCredential;
	public AppInstance app;
	public FirebaseUser user;

	public AuthApiCall(String methodName)
	{
		this.methodName = methodName;
	}

	public String getMethodName()
	{
		return methodName;
	}
}
