/*
 * A loader whose only state is its data source value, which is 0 (LOCAL) until set.
 */
package unnamed;

/**
 * Loads data; dataSource tells where from (a CacheStrategy constant).
 */
public class Fetcher
{
	public int dataSource;

	public int getDataSource()
	{
		return dataSource;
	}
}
