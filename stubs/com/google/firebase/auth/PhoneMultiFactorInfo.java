// Stand-in for Firebase Auth's PhoneMultiFactorInfo: a phone second factor.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo
{
	public PhoneMultiFactorInfo()
	{
		super("phone");
	}
}
