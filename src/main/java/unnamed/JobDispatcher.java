/*
 * Holds two executors, a cached pool and a single thread, plus a flag; tests swap the executors
 * for lists to capture queued tasks.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors that decode tasks run on.
 */
public class JobDispatcher
{
	public boolean useUnlimitedPool;
	public Executor unlimitedExecutor = Executors.newCachedThreadPool();
	public Executor sourceExecutor = Executors.newSingleThreadExecutor();
}
