/*
 * Holds an app's name and a deleted flag; checkNotDeleted throws IllegalStateException naming the
 * app once the flag is set.
 */
package unnamed;

/**
 * A named app instance; deleted is set once it is deleted.
 */
public class AppInstance
{
	public final String name;
	public boolean deleted;

	public AppInstance(String name)
	{
		this.name = name;
	}

	public void checkNotDeleted()
	{
		if(deleted)
			throw new IllegalStateException("App " + name + " was deleted");
	}
}
