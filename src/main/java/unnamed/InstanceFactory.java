/*
 * Lets callers pick a factory and call construct without knowing how the object is built.
 */
package unnamed;

/**
 * Makes new instances of one type.
 */
public interface InstanceFactory
{
	Object construct();
}
