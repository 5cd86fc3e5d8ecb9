/*
 * A config item holding only an integer id, which lookups search by.
 */
package unnamed;

/**
 * One config item, found by its id.
 */
public class ConfigItem
{
	public int id;
}
