/*
 * Its one method, createRequest, returns an untyped request.
 */
package unnamed;

/**
 * Makes a fresh request each time.
 */
public interface RequestSource
{
	Object createRequest();
}
