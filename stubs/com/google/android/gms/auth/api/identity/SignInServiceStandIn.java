// Stand-in for the device's sign-in service (not rebuilt): reads a begin sign-in call, keeps what
// it read, and answers on the callback with status (0 unless set) and a result for the request.
package com.google.android.gms.auth.api.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;

public class SignInServiceStandIn extends Binder
{
	public int status;
	public BeginSignInRequest request;
	public ApiMetadata metadata;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
	{
		if(code != 1)
			return super.onTransact(code, data, reply, flags);
		data.enforceInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
		IBinder callback = data.readStrongBinder();
		request = data.readInt() != 0 ? BeginSignInRequest.CREATOR.createFromParcel(data) : null;
		metadata = data.readInt() != 0 ? ApiMetadata.CREATOR.createFromParcel(data) : null;
		Parcel answer = Parcel.obtain();
		answer.writeInterfaceToken("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback");
		answer.writeInt(status);
		// The reply is fixed: any nonzero status gets the same message, and the result is just
		// text built from the client id.
		answer.writeString(status == 0 ? null : "sign-in failed");
		answer.writeString("signed in for " + request.serverClientId);
		callback.transact(1, answer, null, FLAG_ONEWAY);
		answer.recycle();
		return true;
	}
}
