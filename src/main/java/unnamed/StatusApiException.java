/*
 * Fails a call with the service's Status. Its message joins status.a and status.b, so a null b
 * gives, for example, "13: null".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A call that the service answered with a failure status.
 */
public class StatusApiException extends Exception
{
	public final Status status;

	public StatusApiException(Status status)
	{
		super(status.a + ": " + status.b);
		this.status = status;
	}

	public int getStatusCode()
	{
		return status.a;
	}
}
