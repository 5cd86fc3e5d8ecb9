/*
 * Pairs a type with its raw class, which TypeUtils.getRawType computes once.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * A type and its raw class.
 */
public class TypeDescriptor
{
	public final Type type;
	public final Class rawType;

	public TypeDescriptor(Type type)
	{
		this.type = type;
		rawType = TypeUtils.getRawType(type);
	}
}
