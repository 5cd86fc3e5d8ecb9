/*
 * Builds text used in reflection error messages.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class ReflectionUtils
{
	/**
	 * The declaring class and the parameter types, as in Foo(int, String).
	 */
	public static String describeConstructor(Constructor constructor)
	{
		StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
		Class[] params = constructor.getParameterTypes();
		for(int i = 0; i < params.length; i++)
			text.append(i > 0 ? ", " : "").append(params[i].getSimpleName());
		return text.append(')').toString();
	}

	/**
	 * A hint for a module that denies reflective access, empty otherwise.
	 */
	public static String troubleshootingSuffix(Exception e)
	{
		// The check compares class names, so it still works where that exception class does not
		// exist in the runtime.
		if(e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException"))
			return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
		return "";
	}
}
