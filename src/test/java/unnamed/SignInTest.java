/*
 * Drives Google sign-in and the opening of the reCAPTCHA page under Robolectric, using fake Play
 * services classes. connect can bind the sign-in service intent to SignInServiceStandIn, then
 * idles the main looper so the binding is done before use. signIn sends a request through the
 * client and returns the resulting Task. done builds an already finished Task to feed the retry
 * and completion handlers. open runs the completion handler on a RecaptchaActivity with chosen
 * package-manager matches and returns the intent the activity started.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInServiceStandIn;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.RecaptchaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Records the request and metadata it receives, and answers with status, which is 0 unless a
	 * test sets it.
	 */
	private final SignInServiceStandIn service = new SignInServiceStandIn();
	private final Uri url = Uri.parse("https://example.com/recaptcha");

	private IdentityClient connect(boolean withService)
	{
		// Without this mapping the bind finds no service, which shows up as
		// ApiUnavailableException.
		if(withService)
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new SignInServiceClient(app).intent, new ComponentName("com.google.android.gms", "SignIn"), service);
		IdentityClient client = new IdentityClient(app);
		// The binding is delivered on the main looper; idling it connects the client before
		// execute is called.
		shadowOf(Looper.getMainLooper()).idle();
		return client;
	}

	private static Task signIn(IdentityClient client, String id)
	{
		return (Task)client.execute(new RequestDispatcher(client, new BeginSignInRequest(id), (byte)2));
	}

	/**
	 * Either argument may be null; setting both on one source works with these task classes.
	 */
	private static Task done(Object result, Exception e)
	{
		TaskCompletionSource source = new TaskCompletionSource();
		source.setResult(result);
		source.setException(e);
		return source.getTask();
	}

	private Intent open(boolean browser, boolean customTabs)
	{
		RecaptchaActivity activity = Robolectric.buildActivity(RecaptchaActivity.class).setup().get();
		// Without a match for ACTION_VIEW no browser can show the page, so the activity finishes
		// instead of starting one.
		if(browser)
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), new ResolveInfo());
		// A Custom Tabs service match makes the page open as a custom tab; without it a plain
		// browser intent is used.
		if(customTabs)
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), new ResolveInfo());
		new RequestDispatcher(activity, "app-id", (byte)3).onComplete(done(url, null));
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The activity finishes only when no browser was found.
		assertEquals(!browser, activity.isFinishing());
		return started;
	}

	@Test
	public void signInSendsRequestAndCompletesTask()
	{
		Task task = signIn(connect(true), "client-1");
		assertEquals("client-1", service.request.serverClientId);
		// The stub's default for c is true, so reading false here means the client wrote false
		// into the parcel.
		assertFalse(service.metadata.c);
		assertEquals("signed in for client-1", task.getResult());
	}

	@Test
	public void signInFailures()
	{
		assertTrue(signIn(connect(false), "x").getException() instanceof ApiUnavailableException);
		// A nonzero status from the service becomes a StatusApiException carrying that same code.
		service.status = 16;
		assertEquals(16, ((StatusApiException)signIn(connect(true), "x").getException()).getStatusCode());
	}

	@Test
	public void thenRetriesOnceOnUnavailableOrStatus29514()
	{
		IdentityClient client = connect(true);
		// The retry wrapper asks this source for a new request each time it retries.
		RequestSource fresh = () -> new RequestDispatcher(client, new BeginSignInRequest("fresh"), (byte)2);
		RequestDispatcher retry = new RequestDispatcher(client, fresh, (byte)4);
		// ApiUnavailableException and status 29514 both trigger one fresh sign-in. Any other
		// status, or a success, gets the same task back.
		assertEquals("signed in for fresh", ((Task)retry.then(done(null, new ApiUnavailableException()))).getResult());
		assertEquals("signed in for fresh", ((Task)retry.then(done(null, new StatusApiException(new Status(29514, null))))).getResult());
		Task other = done(null, new StatusApiException(new Status(8, null)));
		assertSame(other, retry.then(other));
		Task ok = done("ok", null);
		assertSame(ok, retry.then(ok));
	}

	@Test
	public void onCompleteOpensCustomTab()
	{
		Intent started = open(true, true);
		assertEquals(url, started.getData());
		assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));
		assertTrue(started.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
		assertEquals(0, started.getIntExtra("androidx.browser.customtabs.extra.SHARE_STATE", -1));
		assertEquals(0x50000000, started.getFlags());
	}

	@Test
	public void onCompleteWithoutCustomTabsOrBrowser()
	{
		// With no browser nothing is started and the activity finishes.
		assertNull(open(false, false));
		Intent started = open(true, false);
		assertEquals(url, started.getData());
		assertFalse(started.hasExtra("android.support.customtabs.extra.SESSION"));
		// The plain browser intent carries the app id as the browser's application id.
		assertEquals("app-id", started.getStringExtra("com.android.browser.application_id"));
		assertEquals(0x50000000, started.getFlags());
	}
}
