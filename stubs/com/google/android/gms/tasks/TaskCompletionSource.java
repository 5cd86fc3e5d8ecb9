// Stand-in for Play services' TaskCompletionSource: sets the outcome of its Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T>
{
	final Task<T> task = new Task<>();

	/**
	 * Both setters may be called on one task; the real class throws once an outcome is set.
	 */
	public void setResult(T result)
	{
		task.result = result;
	}

	public void setException(Exception e)
	{
		task.exception = e;
	}

	public Task<T> getTask()
	{
		return task;
	}
}
