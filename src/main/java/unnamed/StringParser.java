/*
 * Reads the whole stream into memory and decodes it as UTF-8; malformed bytes become replacement
 * characters instead of failing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Type 8 reads the whole body as UTF-8 text.
 */
public class StringParser implements ResponseParser
{
	public final byte type;

	public StringParser(byte b)
	{
		type = b;
	}

	@Override
	public Object parse(InputStream input)
		throws IOException
	{
		return new String(input.readAllBytes(), "UTF-8");
	}
}
