/*
 * Reads a response body stream into a value; read failures surface as IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a response body into a value.
 */
public interface ResponseParser
{
	Object parse(InputStream input)
		throws IOException;
}
