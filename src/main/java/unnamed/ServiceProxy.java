/*
 * Sends one-way binder calls, each prefixed with this proxy's interface token.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends one-way calls to a remote interface.
 */
public class ServiceProxy
{
	public final IBinder remote;
	public final String descriptor;

	public ServiceProxy(IBinder remote, String descriptor)
	{
		this.remote = remote;
		this.descriptor = descriptor;
	}

	public Parcel obtainData()
	{
		Parcel data = Parcel.obtain();
		// The remote side checks this token before reading anything else, so it must be written
		// first.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	public void transact(Parcel data, int code)
	{
		try
		{
			// FLAG_ONEWAY returns without waiting, which is why no reply parcel is passed.
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		} catch(RemoteException e)
		{
			throw e.rethrowAsRuntimeException();
		} finally
		{
			// The parcel is recycled on every path, so callers must not reuse it after transact.
			data.recycle();
		}
	}
}
