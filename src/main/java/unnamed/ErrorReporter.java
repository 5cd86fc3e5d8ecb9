/*
 * Logs a caught exception, with its stack trace, at error level under the tag ErrorReporter.
 */
package unnamed;

import android.util.Log;

public class ErrorReporter
{
	/**
	 * Reports a caught failure and where it happened.
	 */
	public static void report(String where, Exception e)
	{
		Log.e("ErrorReporter", where, e);
	}
}
