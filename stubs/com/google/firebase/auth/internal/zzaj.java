// Stand-in for Firebase Auth's zzaj (not rebuilt): the resolver of a second-factor challenge.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.zzc;

import java.util.List;

public class zzaj
{
	public final List phoneFactors;
	public final zzao session;
	public final String appName;
	public final zzc credential;
	public final zzad user;
	public final List totpFactors;

	public zzaj(List phoneFactors, zzao session, String appName, zzc credential, zzad user, List totpFactors)
	{
		this.phoneFactors = phoneFactors;
		this.session = session;
		this.appName = appName;
		this.credential = credential;
		this.user = user;
		this.totpFactors = totpFactors;
	}
}
