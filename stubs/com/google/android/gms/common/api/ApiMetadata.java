// Stand-in for Play services' ApiMetadata: compliance options and two flags sent with a call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiMetadata implements Parcelable
{
	public static final Creator<ApiMetadata> CREATOR = new Creator<ApiMetadata>()
	{
		public ApiMetadata createFromParcel(Parcel in)
		{
			ApiMetadata metadata = new ApiMetadata(ComplianceOptions.CREATOR.createFromParcel(in), in.readInt() != 0);
			metadata.c = in.readInt() != 0;
			return metadata;
		}

		public ApiMetadata[] newArray(int size)
		{
			return new ApiMetadata[size];
		}
	};
	public ComplianceOptions a;
	public boolean b;
	public boolean c = true;

	public ApiMetadata(ComplianceOptions a, boolean b)
	{
		this.a = a;
		this.b = b;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		a.writeToParcel(out, flags);
		out.writeInt(b ? 1 : 0);
		out.writeInt(c ? 1 : 0);
	}
}
