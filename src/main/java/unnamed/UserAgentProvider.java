package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Names the app, its version, the Android release and the device.
 */
public class UserAgentProvider
{
	public final Context context;

	public UserAgentProvider(Context context)
	{
		this.context = context;
	}

	public String getUserAgent()
	{
		String pkg = context.getPackageName();
		String version;
		try
		{
			version = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
		} catch(PackageManager.NameNotFoundException e)
		{
			version = "unknown";
		}
		return pkg + "/" + version + " Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
	}
}
