/*
 * Pairs a mutable intent with a type byte fixed at construction.
 */
package unnamed;

import android.content.Intent;

/**
 * Holds a built intent.
 */
public class IntentWrapper
{
	public final byte type;
	public Intent intent;

	public IntentWrapper(Intent intent, byte b)
	{
		type = b;
		this.intent = intent;
	}
}
