/*
 * Pairs a fetcher with the key of its data; both fields start null.
 */
package unnamed;

/**
 * A fetcher and the key of the data it loads.
 */
public class LoadRequest
{
	public Fetcher fetcher;
	public SourceKey sourceKey;
}
