package unnamed;

/**
 * The key of cached data.
 */
public class CacheKey
{
}
