// Stand-in for Firebase Auth's MultiFactorInfo: an enrolled second factor; Q() is its factor id.
package com.google.firebase.auth;

public class MultiFactorInfo
{
	public final String factorId;

	public MultiFactorInfo(String factorId)
	{
		this.factorId = factorId;
	}

	public String Q()
	{
		return factorId;
	}
}
