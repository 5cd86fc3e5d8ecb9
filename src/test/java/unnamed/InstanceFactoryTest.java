/*
 * Checks how the factory builds empty instances of declared types. Each case wraps a field's
 * generic type in a TypeDescriptor, asks createTypeAdapter for a constructor and calls
 * construct(). Interface and abstract collection types map to fixed concrete classes, and enum
 * containers take their element type from the generic signature. Types with a registered creator
 * get no constructor. The boolean flag decides whether a class without a no-arg constructor fails
 * or is still made.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceFactoryTest
{
	enum Color
	{
		RED
	}

	/**
	 * Supplies generic field types through reflection. The private constructor sets made, which
	 * proves the factory ran it despite the private access.
	 */
	static class Fields
	{
		EnumSet<Color> enumSet;
		EnumMap<Color, String> enumMap;
		List<String> list;
		Collection<String> collection;
		Set<String> set;
		SortedSet<String> sortedSet;
		Queue<String> queue;
		Map<String, Integer> stringMap;
		Map<Integer, String> intMap;
		SortedMap<String, String> sortedMap;
		ConcurrentMap<String, String> concurrentMap;
		ConcurrentNavigableMap<String, String> navigableMap;
		boolean made;

		private Fields()
		{
			made = true;
		}
	}

	/**
	 * Has no no-arg constructor, so both settings of the flag can be tested.
	 */
	static class NoDefault
	{
		NoDefault(String value)
		{
		}
	}

	/**
	 * The factory shares this map, so entries put later in a test change its results.
	 */
	private final Map<Type, Object> creators = new HashMap<>();
	private final RequestDispatcher factories = new RequestDispatcher(creators, new ArrayList(), (byte)4);

	private Object make(Type type, boolean nullSafe)
	{
		return factories.createTypeAdapter(new TypeDescriptor(type), nullSafe).construct();
	}

	private static Type field(String name)
		throws Exception
	{
		// getGenericType keeps the type arguments, such as Color in EnumSet<Color>, which the enum
		// containers need.
		return Fields.class.getDeclaredField(name).getGenericType();
	}

	private Object make(String name)
		throws Exception
	{
		return make(field(name), false);
	}

	@Test
	public void defaultsForEnumContainersCollectionsAndMaps()
		throws Exception
	{
		((EnumSet)make("enumSet")).add(Color.RED);
		((EnumMap)make("enumMap")).put(Color.RED, "r");
		assertTrue(((Fields)make(Fields.class, false)).made);
		// The key type picks the map class: Map<String, Integer> gets OrderedStringMap,
		// Map<Integer, String> gets LinkedHashMap, and a raw Map also gets OrderedStringMap.
		Object[][] expected = {{"list", ArrayList.class}, {"collection", ArrayList.class}, {"set", LinkedHashSet.class},
			{"sortedSet", TreeSet.class}, {"queue", ArrayDeque.class}, {"stringMap", OrderedStringMap.class},
			{"intMap", LinkedHashMap.class}, {"sortedMap", TreeMap.class}, {"concurrentMap", ConcurrentHashMap.class},
			{"navigableMap", ConcurrentSkipListMap.class}};
		for(Object[] pair : expected)
			assertEquals((String)pair[0], pair[1], make((String)pair[0]).getClass());
		assertEquals(OrderedStringMap.class, make(Map.class, false).getClass());
	}

	@Test
	public void errorsReflectionAndRegisteredCreators()
		throws Exception
	{
		// Interfaces and abstract classes fail even with the flag set. The message for an
		// interface is exactly what getInstantiationError builds.
		Exception e = assertThrows(IllegalStateException.class, () -> make(Runnable.class, true));
		assertEquals(RequestDispatcher.getInstantiationError(Runnable.class), e.getMessage());
		e = assertThrows(IllegalStateException.class, () -> make(Number.class, true));
		assertTrue(e.getMessage().startsWith("Abstract classes can't be instantiated!"));
		// A raw EnumSet carries no element type, so it cannot be made.
		assertThrows(IllegalStateException.class, () -> make(EnumSet.class, true));
		// Without the flag, a class lacking a no-arg constructor throws; with the flag, an
		// instance is still made.
		e = assertThrows(IllegalStateException.class, () -> make(NoDefault.class, false));
		assertTrue(e.getMessage().startsWith("Unable to create instance of"));
		assertEquals(NoDefault.class, make(NoDefault.class, true).getClass());

		// Once a creator is registered for List or for NoDefault, createTypeAdapter returns null
		// for that type.
		creators.put(List.class, "creator");
		assertNull(factories.createTypeAdapter(new TypeDescriptor(field("list")), true));
		creators.put(NoDefault.class, "creator");
		assertNull(factories.createTypeAdapter(new TypeDescriptor(NoDefault.class), true));
	}
}
