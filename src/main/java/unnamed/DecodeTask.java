/*
 * Receives a fetch's outcome and holds it for decoding: onFetchReady stores the data and its keys,
 * and onFetchFailed stores the exception. run acts only for runReason 2, when the generator has
 * kept data for caching. It then replays onFetchReady with that data, marked as DATA_CACHE.
 */
package unnamed;

/**
 * Decodes fetched data; holds what its fetch gave.
 */
public class DecodeTask implements Runnable
{
	public int runReason;
	public JobDispatcher dispatcher;
	public CacheStrategy cacheStrategy;
	public SourceFetchGenerator generator;
	public SourceKey sourceKey;
	public CacheKey originalKey;
	public Fetcher fetcher;
	public int dataSource;
	public Object data;
	public Exception failure;

	public void onFetchReady(SourceKey sourceKey, Object data, Fetcher fetcher, int dataSource, CacheKey originalKey)
	{
		this.sourceKey = sourceKey;
		this.data = data;
		this.fetcher = fetcher;
		this.dataSource = dataSource;
		this.originalKey = originalKey;
	}

	/**
	 * Leaves sourceKey and data untouched, so any earlier values stay in place.
	 */
	public void onFetchFailed(CacheKey originalKey, Exception e, Fetcher fetcher, int dataSource)
	{
		this.originalKey = originalKey;
		failure = e;
		this.fetcher = fetcher;
		this.dataSource = dataSource;
	}

	/**
	 * Run reason 2 goes on with the data that the generator kept for caching.
	 */
	@Override
	public void run()
	{
		if(runReason == 2)
		{
			LoadRequest load = generator.loadData;
			// Because the source is marked DATA_CACHE, isDataCacheable rejects it, and this data
			// is not cached a second time.
			onFetchReady(load.sourceKey, generator.dataToCache, load.fetcher, CacheStrategy.DATA_CACHE, generator.originalKey);
		}
	}
}
