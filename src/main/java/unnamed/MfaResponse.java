/*
 * Holds a second-factor challenge: the enrolled factors, a pending token and a credential.
 */
package unnamed;

import com.google.firebase.auth.zzc;

import java.util.List;

/**
 * A sign-in answer that asks for a second factor.
 */
public class MfaResponse
{
	public List enrollments;
	public String pendingToken;
	public zzc credential;
}
