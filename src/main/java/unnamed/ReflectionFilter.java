/*
 * Returns true only for a non-null, non-empty filter list, through TypeUtils.isNotEmpty.
 */
package unnamed;

import java.util.List;

public class ReflectionFilter
{
	/**
	 * Tells whether any reflection filter is registered.
	 */
	public static boolean checkFilters(List filters)
	{
		return TypeUtils.isNotEmpty(filters);
	}
}
