/*
 * Makes an empty enum container from a parameterized type whose first type argument names the
 * enum.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Type 0 makes an empty EnumSet and type 1 an empty EnumMap of the type's enum argument.
 */
public class EnumContainerFactory implements InstanceFactory
{
	public final Type type;
	public final byte kind;

	public EnumContainerFactory(Type type, byte b)
	{
		this.type = type;
		kind = b;
	}

	@Override
	public Object construct()
	{
		// A raw Class has no type argument, so the failure happens here with a clear message
		// instead of a cast error.
		if(!(type instanceof ParameterizedType))
			throw new IllegalStateException("Invalid enum container type, the enum type is missing: " + type);
		// Example: EnumMap<TimeUnit, String> yields TimeUnit. Any kind other than 0 yields an
		// EnumMap.
		Class elementType = TypeUtils.getRawType(((ParameterizedType)type).getActualTypeArguments()[0]);
		if(kind == 0)
			return EnumSet.noneOf(elementType);
		return new EnumMap(elementType);
	}
}
