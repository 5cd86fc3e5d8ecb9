/*
 * Holds an optional toolbar colour and a type byte set at construction.
 */
package unnamed;

/**
 * A Custom Tabs colour scheme; a colour left null is not set.
 */
public class TabColorScheme
{
	public final byte type;
	public Integer toolbarColor;

	public TabColorScheme(byte b, boolean unused)
	{
		type = b;
	}
}
