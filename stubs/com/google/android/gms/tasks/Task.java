// Stand-in for Play services' Task: the outcome of an asynchronous call, once it is set.
package com.google.android.gms.tasks;

public class Task<T>
{
	T result;
	Exception exception;

	/**
	 * Returns the stored value; the real getResult throws if the task is unfinished or failed.
	 */
	public T getResult()
	{
		return result;
	}

	public Exception getException()
	{
		return exception;
	}
}
