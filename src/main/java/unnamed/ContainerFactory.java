/*
 * Builds an empty container whose kind is picked by the type byte fixed at construction. Each
 * construct call returns a new instance.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Makes an empty default collection or map, chosen by the type byte.
 */
public class ContainerFactory implements InstanceFactory
{
	public final byte type;

	public ContainerFactory(byte b)
	{
		type = b;
	}

	/**
	 * A registered creator is used instead: nothing is made here.
	 */
	public static void reject()
	{
	}

	@Override
	public Object construct()
	{
		// Bytes 0 to 3 give a deque or a map; bytes 25 to 28 give a list, a concurrent map or a
		// linked set. TreeMap and TreeSet sort by natural order, so their keys must be Comparable.
		switch(type)
		{
			case 0:
				return new ArrayDeque();
			case 1:
				return new OrderedStringMap();
			case 2:
				return new LinkedHashMap();
			case 3:
				return new TreeMap();
			case 25:
				return new ArrayList();
			case 26:
				return new ConcurrentHashMap();
			case 27:
				return new ConcurrentSkipListMap();
			case 28:
				return new LinkedHashSet();
			// Any other byte, 29 among them, falls through to a TreeSet, so an unknown byte never
			// fails.
			default:
				return new TreeSet();
		}
	}
}
