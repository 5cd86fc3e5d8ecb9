/*
 * Keeps the binder of a bound service: connect asks for the binding, onServiceConnected stores the
 * binder, onServiceDisconnected clears it, and subclasses wrap it in getService.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds to a service and keeps its binder while connected.
 */
public abstract class BaseServiceClient implements ServiceConnection
{
	public final Context context;
	public final Intent intent;
	public IBinder binder;

	public BaseServiceClient(Context context, Intent intent)
	{
		this.context = context;
		this.intent = intent;
	}

	public boolean connect()
	{
		// BIND_AUTO_CREATE starts the service if needed. The connection arrives later through
		// onServiceConnected, so binder is still null when this returns.
		return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		binder = service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		binder = null;
	}

	/**
	 * The proxy for the bound binder.
	 */
	public abstract Object getService();
}
