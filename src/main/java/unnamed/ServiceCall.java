/*
 * A call run against a bound client, which must complete the given completion source.
 */
package unnamed;

/**
 * A call to run on a bound service client, completing the given source.
 */
public interface ServiceCall
{
	void accept(Object client, Object completionSource);
}
