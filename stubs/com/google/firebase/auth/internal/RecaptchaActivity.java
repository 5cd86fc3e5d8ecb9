// Stand-in for Firebase Auth's RecaptchaActivity (a sign-in screen, not rebuilt).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class RecaptchaActivity extends Activity
{
	/**
	 * No browser can show the page: ends with no result, which the caller takes as a failure.
	 */
	public void h()
	{
		setResult(RESULT_CANCELED);
		finish();
	}
}
