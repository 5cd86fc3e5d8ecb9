/*
 * Names the data sources LOCAL, REMOTE and DATA_CACHE and tells whether data from one of them is
 * cached; only REMOTE qualifies.
 */
package unnamed;

/**
 * Decides which fetched data is cached.
 */
public class CacheStrategy
{
	public static final int LOCAL = 0;
	public static final int REMOTE = 1;
	public static final int DATA_CACHE = 2;

	/**
	 * Remote data is cached; local data and data already from a cache are not.
	 */
	public boolean isDataCacheable(int dataSource)
	{
		return dataSource == REMOTE;
	}
}
