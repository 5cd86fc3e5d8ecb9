/*
 * Carries an API call's outcome: success builds one with code SUCCESS and the data, and error
 * builds one with the given code and error. The field not set by the factory stays null.
 */
package unnamed;

import com.linecorp.linesdk.LineApiError;

/**
 * The outcome of an API call: its code, and the parsed data or the error.
 */
public class ApiResponse
{
	/**
	 * A single shared success with null data; its fields are public and mutable, so a change to it
	 * is seen by every user.
	 */
	public static final ApiResponse empty = success(null);
	public ApiResponseCode code;
	public Object data;
	public LineApiError error;

	public static ApiResponse success(Object data)
	{
		ApiResponse res = new ApiResponse();
		res.code = ApiResponseCode.SUCCESS;
		res.data = data;
		return res;
	}

	public static ApiResponse error(ApiResponseCode code, LineApiError error)
	{
		ApiResponse res = new ApiResponse();
		res.code = code;
		res.error = error;
		return res;
	}
}
