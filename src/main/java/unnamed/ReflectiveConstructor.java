/*
 * Creates instances reflectively, either through a constructor or by raw allocation, and wraps any
 * reflective failure in IllegalStateException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Type 5 calls a no-arg Constructor; type 6 allocates a Class without calling a constructor.
 */
public class ReflectiveConstructor implements InstanceFactory
{
	public final byte type;
	public final Object target;

	public ReflectiveConstructor(Object target, byte b)
	{
		type = b;
		this.target = target;
	}

	@Override
	public Object construct()
	{
		try
		{
			if(type == 5)
				return ((Constructor)target).newInstance();
			// Every type other than 5 takes this path. The target must then be a Class, and
			// because no constructor runs, the object's fields keep their default values.
			Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			field.setAccessible(true);
			Object unsafe = field.get(null);
			return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, target);
		} catch(ReflectiveOperationException e)
		{
			// Exceptions thrown inside the constructor arrive as InvocationTargetException, a
			// ReflectiveOperationException, so they are caught here too.
			throw new IllegalStateException("Unable to create instance of " + target, e);
		}
	}
}
