/*
 * Type helpers used by the reflective factories.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public class TypeUtils
{
	/**
	 * The class of a type: a wildcard gives its upper bound, a type variable Object.
	 */
	public static Class getRawType(Type type)
	{
		if(type instanceof Class)
			return (Class)type;
		if(type instanceof ParameterizedType)
			return (Class)((ParameterizedType)type).getRawType();
		if(type instanceof WildcardType)
			return getRawType(((WildcardType)type).getUpperBounds()[0]);
		// Type variables, generic array types and any other Type kind all end here.
		return Object.class;
	}

	public static boolean isNotEmpty(Collection collection)
	{
		return collection != null && !collection.isEmpty();
	}
}
