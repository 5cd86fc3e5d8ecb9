// Stand-in for Firebase Auth's zzaj (not rebuilt): the resolver of a second-factor challenge.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.zzc;

import java.util.List;

public class zzaj
{
	public zzaj(List phoneFactors, zzao session, String appName, zzc credential, zzad user, List totpFactors)
	{
	}
}
