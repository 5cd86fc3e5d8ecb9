/*
 * Builds a user-agent string once, at construction, from the package name, its version, the
 * Android release and the device model.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Names the app, its version, the Android release and the device; built once, as none of them
 * changes while the app runs.
 */
public class UserAgentProvider
{
	public final String userAgent;

	public UserAgentProvider(Context context)
	{
		String pkg = context.getPackageName();
		String version;
		try
		{
			version = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
		} catch(PackageManager.NameNotFoundException e)
		{
			// If the lookup fails, "unknown" is used so that the string still has all its parts.
			version = "unknown";
		}
		// Example: pkg/1.0 Android/13 (Model). A null versionName shows up as "null".
		userAgent = pkg + "/" + version + " Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
	}

	public String getUserAgent()
	{
		return userAgent;
	}
}
