/*
 * Holds global settings, enabled by default with a sample rate of 1, and writes them as JSON.
 * JSONObject.put throws JSONException for a NaN or infinite sampleRate.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings that apply to every config item.
 */
public class GlobalConfig
{
	public boolean enabled = true;
	public double sampleRate = 1;

	public JSONObject toJson()
		throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("enabled", enabled);
		json.put("sample_rate", sampleRate);
		return json;
	}
}
