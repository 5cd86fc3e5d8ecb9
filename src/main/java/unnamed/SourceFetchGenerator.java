/*
 * Holds a load request, the tasks it reports to, the original key, and the data kept for caching.
 */
package unnamed;

/**
 * Fetches a load request's data from its source for the decode task.
 */
public class SourceFetchGenerator
{
	public LoadRequest loadData;
	public DecodeTask callback;
	public CacheKey originalKey;
	public DecodeTask helper;
	public Object dataToCache;
}
