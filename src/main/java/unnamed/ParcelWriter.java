/*
 * Writes an optional Parcelable. The reader must read the int flag first and read the value only
 * when the flag is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter
{
	/**
	 * Writes a presence flag, then the value; a null writes 0 alone.
	 */
	public static void writeParcelable(Parcel parcel, Parcelable value)
	{
		if(value == null)
			parcel.writeInt(0);
		else
		{
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}
}
