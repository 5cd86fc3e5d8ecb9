/*
 * Copies the given list into a new ArrayList, so later changes to either list do not affect the
 * other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListUtils
{
	/**
	 * A new list of the given factors.
	 */
	public static ArrayList toMultiFactorInfos(List factors)
	{
		return new ArrayList(factors);
	}
}
