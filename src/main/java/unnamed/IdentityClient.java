/*
 * Runs sign-in requests on the bound sign-in service, giving each request its own fresh task
 * source.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The sign-in client: binds the sign-in service and runs calls on it.
 */
public class IdentityClient implements RequestExecutor
{
	public final SignInServiceClient serviceClient;

	public IdentityClient(Context context)
	{
		serviceClient = new SignInServiceClient(context);
		// Binding completes asynchronously, so execute fails with ApiUnavailableException until
		// onServiceConnected has stored the binder.
		serviceClient.connect();
	}

	/**
	 * Runs a ServiceCall and returns its task, failed with ApiUnavailableException while no
	 * service is bound.
	 */
	@Override
	public Object execute(Object request)
	{
		TaskCompletionSource source = new TaskCompletionSource();
		if(serviceClient.binder == null)
			source.setException(new ApiUnavailableException());
		else
			((ServiceCall)request).accept(serviceClient, source);
		return source.getTask();
	}
}
