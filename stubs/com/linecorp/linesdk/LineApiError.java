// Stand-in for the LINE SDK's LineApiError: holds what an API error was made from.
package com.linecorp.linesdk;

public class LineApiError
{
	public int httpResponseCode;
	public int errorCode;
	public String message;
	public Exception exception;

	public LineApiError(int httpResponseCode, int errorCode, String message)
	{
		this.httpResponseCode = httpResponseCode;
		this.errorCode = errorCode;
		this.message = message;
	}

	public LineApiError(Exception exception, int errorCode)
	{
		this(-1, errorCode, exception.toString());
		this.exception = exception;
	}

	public LineApiError(Exception exception)
	{
		this(exception, 0);
	}
}
