// Stand-in for Play services' ComplianceOptions: four values sent with a call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplianceOptions implements Parcelable
{
	public static final Creator<ComplianceOptions> CREATOR = new Creator<ComplianceOptions>()
	{
		public ComplianceOptions createFromParcel(Parcel in)
		{
			return new ComplianceOptions(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
		}

		public ComplianceOptions[] newArray(int size)
		{
			return new ComplianceOptions[size];
		}
	};
	public int a, b, c;
	public boolean d;

	public ComplianceOptions(int a, int b, int c, boolean d)
	{
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(a);
		out.writeInt(b);
		out.writeInt(c);
		out.writeInt(d ? 1 : 0);
	}
}
