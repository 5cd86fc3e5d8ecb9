// Stand-in for Play services' BeginSignInRequest: the server client id to sign in for.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeginSignInRequest implements Parcelable
{
	public static final Creator<BeginSignInRequest> CREATOR = new Creator<BeginSignInRequest>()
	{
		public BeginSignInRequest createFromParcel(Parcel in)
		{
			return new BeginSignInRequest(in.readString());
		}

		public BeginSignInRequest[] newArray(int size)
		{
			return new BeginSignInRequest[size];
		}
	};
	public final String serverClientId;

	/**
	 * Holds only a server client id; the real class is built with BeginSignInRequest.builder().
	 */
	public BeginSignInRequest(String serverClientId)
	{
		this.serverClientId = serverClientId;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(serverClientId);
	}
}
