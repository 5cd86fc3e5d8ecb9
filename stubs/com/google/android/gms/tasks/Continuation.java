// Stand-in for Play services' Continuation: what follows a finished Task.
package com.google.android.gms.tasks;

public interface Continuation<T, R>
{
	R then(Task<T> task)
		throws Exception;
}
