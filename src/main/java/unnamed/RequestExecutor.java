/*
 * Takes a request of any type and returns its Task as an Object for the caller to cast.
 */
package unnamed;

/**
 * Runs a request and returns its Task.
 */
public interface RequestExecutor
{
	Object execute(Object request);
}
