/*
 * Tests a RequestDispatcher used as the fetch callback of a generator and its load request. Remote
 * data is kept for caching and the decode task is requeued, other data goes straight to the task,
 * and callbacks for a request that is no longer the generator's are dropped.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchCallbackTest
{
	private final SourceFetchGenerator generator = new SourceFetchGenerator();
	private final LoadRequest load = new LoadRequest();
	private final DecodeTask task = new DecodeTask();
	private final List<Runnable> source = new ArrayList<>();
	private final List<Runnable> unlimited = new ArrayList<>();
	private final RequestDispatcher callback = new RequestDispatcher(generator, load);

	@Before
	public void wire()
	{
		load.fetcher = new Fetcher();
		load.sourceKey = new SourceKey();
		generator.loadData = load;
		generator.callback = task;
		generator.helper = task;
		generator.originalKey = new CacheKey();
		task.generator = generator;
		task.cacheStrategy = new CacheStrategy();
		task.dispatcher = new JobDispatcher();
		// These executors only collect runnables, so a test can see what was queued and run it by
		// hand.
		task.dispatcher.sourceExecutor = source::add;
		task.dispatcher.unlimitedExecutor = unlimited::add;
	}

	@Test
	public void remoteDataIsCachedAndDecodeRequeued()
	{
		load.fetcher.dataSource = CacheStrategy.REMOTE;
		callback.onSuccess("data");
		assertEquals("data", generator.dataToCache);
		assertEquals(2, task.runReason);
		// Remote data is not handed to the task yet; it waits in dataToCache until the task runs
		// with reason 2.
		assertNull(task.data);
		// Running the queued task replays the kept data through onFetchReady.
		source.get(0).run();
		assertEquals("data", task.data);
		assertSame(load.sourceKey, task.sourceKey);
		task.dispatcher.useUnlimitedPool = true;
		callback.onSuccess("more");
		assertEquals(1, source.size());
		// With useUnlimitedPool set, the task goes to the unlimited executor, and the source list
		// stays at one entry.
		assertSame(task, unlimited.get(0));
	}

	@Test
	public void uncachedOrNullDataIsReadyAtOnce()
	{
		load.fetcher.dataSource = CacheStrategy.LOCAL;
		callback.onSuccess("data");
		assertEquals("data", task.data);
		assertSame(load.sourceKey, task.sourceKey);
		assertSame(generator.originalKey, task.originalKey);
		load.fetcher.dataSource = CacheStrategy.REMOTE;
		callback.onSuccess(null);
		assertNull(task.data);
		// Null remote data is not held for caching, so nothing is queued and the task gets no
		// data.
		assertTrue(source.isEmpty());
	}

	@Test
	public void failureAndStaleRequests()
	{
		Exception e = new Exception();
		callback.onFailure(e);
		assertSame(e, task.failure);
		assertSame(generator.originalKey, task.originalKey);
		// A different request and a null request both count as stale.
		for(LoadRequest other : new LoadRequest[]{new LoadRequest(), null})
		{
			generator.loadData = other;
			callback.onFailure(new Exception());
			callback.onSuccess("stale");
		}
		// The stale calls changed neither the stored failure nor the data.
		assertSame(e, task.failure);
		assertNull(task.data);
	}
}
