package unnamed;

/**
 * The key of data at its source.
 */
public class SourceKey
{
}
