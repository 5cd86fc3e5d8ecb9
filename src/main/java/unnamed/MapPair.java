/*
 * Holds two String-to-String maps, both null until assigned.
 */
package unnamed;

import java.util.Map;

/**
 * Two header maps.
 */
public class MapPair
{
	public Map<String, String> first;
	public Map<String, String> second;
}
