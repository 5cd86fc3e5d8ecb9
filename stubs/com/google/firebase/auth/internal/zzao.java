// Stand-in for Firebase Auth's zzao: a pending token (b) with its phone (c) and TOTP (d) factors.
package com.google.firebase.auth.internal;

import java.util.List;

public class zzao
{
	public String b;
	public List c;
	public List d;
}
