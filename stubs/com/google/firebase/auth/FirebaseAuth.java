// Stand-in for Firebase Auth (a sign-in service, not rebuilt): a is the app it serves.
package com.google.firebase.auth;

import unnamed.AppInstance;

public class FirebaseAuth
{
	public AppInstance a;

	/**
	 * A new object on every call, unlike Firebase, which keeps one per app.
	 */
	public static FirebaseAuth getInstance(AppInstance app)
	{
		FirebaseAuth auth = new FirebaseAuth();
		auth.a = app;
		return auth;
	}
}
