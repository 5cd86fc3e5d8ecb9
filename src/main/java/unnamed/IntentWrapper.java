package unnamed;

/**
 * Holds a built intent.
 */
public class IntentWrapper
{
	public final byte type;
	public Object intent;

	public IntentWrapper(Object intent, byte b)
	{
		type = b;
		this.intent = intent;
	}
}
