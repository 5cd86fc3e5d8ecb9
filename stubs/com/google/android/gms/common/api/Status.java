// Stand-in for Play services' Status: a (status code), b (its message).
package com.google.android.gms.common.api;

public class Status
{
	public final int a;
	public final String b;

	/**
	 * The real Status also offers getStatusCode().
	 */
	public Status(int code, String message)
	{
		a = code;
		b = message;
	}
}
