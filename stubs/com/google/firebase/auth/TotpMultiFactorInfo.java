// Stand-in for Firebase Auth's TotpMultiFactorInfo: a TOTP second factor.
package com.google.firebase.auth;

public class TotpMultiFactorInfo extends MultiFactorInfo
{
	public TotpMultiFactorInfo()
	{
		super("totp");
	}
}
