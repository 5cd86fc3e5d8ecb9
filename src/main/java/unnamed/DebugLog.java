/*
 * Writes an error-level message to the Android log under the tag DebugLog.
 */
package unnamed;

import android.util.Log;

public class DebugLog
{
	public static void error(String message)
	{
		Log.e("DebugLog", message);
	}
}
