/*
 * Adds each map entry as a query parameter, encoded by Uri.Builder, in the map's iteration order;
 * a null map throws NullPointerException.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public class UriUtils
{
	/**
	 * Appends each entry as a query parameter, in the map's order.
	 */
	public static void appendQueryParameters(Uri.Builder builder, Map<String, String> params)
	{
		for(Map.Entry<String, String> param : params.entrySet())
			builder.appendQueryParameter(param.getKey(), param.getValue());
	}
}
