/*
 * Tests how a RequestDispatcher built for an auth call with byte 5 settles the shared task source.
 * It covers a plain result, a second-factor failure with its resolver, the checks made before that
 * failure, and status codes mapped through AuthErrors.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.zzc;
import com.google.firebase.auth.internal.zzaj;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthResultTest
{
	private final TaskCompletionSource source = new TaskCompletionSource();
	private final AuthApiCall call = new AuthApiCall("signInWithCredential");

	private void handle(Object result, int code, String message)
	{
		// A zero code passes a null status, as for a success; any other code builds a Status with
		// the given message.
		new RequestDispatcher(call, source, (byte)5).handleResult(result, code == 0 ? null : new Status(code, message));
	}

	private void needSecondFactor(String token, MultiFactorInfo... factors)
	{
		// Prepares the call so that a 17078 status can be answered with a resolver built from
		// these factors and this token.
		call.app = new AppInstance("app");
		call.mfaResponse = new MfaResponse();
		call.mfaResponse.enrollments = Arrays.asList(factors);
		call.mfaResponse.pendingToken = token;
	}

	/** The task's failure as its code name (null for no code) and message. */
	private String failure()
	{
		Exception e = source.getTask().getException();
		// For a plain AppException the code name prints as "null", which tells the two failure
		// kinds apart.
		return (e instanceof AuthCodeException ? ((AuthCodeException)e).code : null) + ": " + e.getMessage();
	}

	@Test
	public void resultOrSecondFactorError()
	{
		handle("user", 0, null);
		assertEquals("user", source.getTask().getResult());
		needSecondFactor("token", new PhoneMultiFactorInfo(), new TotpMultiFactorInfo());
		handle(null, 17078, null);
		// The message is the table's own, with no bracketed suffix, because the status message is
		// null.
		assertEquals("ERROR_MULTI_FACTOR_AUTH_REQUIRED: " + AuthErrors.errorMessages.get(17078).second, failure());
		zzaj resolver = ((AuthCodeException)source.getTask().getException()).resolver;
		assertEquals("token", resolver.session.b);
		// The phone factor and the TOTP factor are expected to be sorted into separate lists, one
		// each.
		assertEquals(1, resolver.phoneFactors.size());
		assertEquals(1, resolver.totpFactors.size());
	}

	@Test
	public void secondFactorChecks()
	{
		needSecondFactor("", new PhoneMultiFactorInfo());
		// An empty pending token is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> handle(null, 17078, null));
		needSecondFactor("token", new MultiFactorInfo("email"));
		assertTrue(assertThrows(IllegalArgumentException.class, () -> handle(null, 17078, null)).getMessage().endsWith("email"));
		// The rejected factor leaves the task source without an exception, so the check fails the
		// call without failing the task.
		assertNull(source.getTask().getException());
		needSecondFactor("token", new TotpMultiFactorInfo());
		call.app.deleted = true;
		// A deleted app makes the call throw IllegalStateException, as checkNotDeleted does.
		assertThrows(IllegalStateException.class, () -> handle(null, 17078, null));
		// A null source is refused at once with this message, before any result is handled.
		assertEquals("completion source cannot be null",
			assertThrows(NullPointerException.class, () -> new RequestDispatcher(call, null, (byte)5).handleResult(null, null)).getMessage());
	}

	@Test
	public void pendingCredentialAndStatusErrors()
	{
		call.pendingCredential = new zzc();
		handle(null, 17012, "same email");
		// With a pending credential, a table code still gets its name, and the status message is
		// added in brackets.
		assertEquals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL: " + AuthErrors.errorMessages.get(17012).second + " [ same email ]", failure());
		handle(null, 13, null);
		// Code 13 is not in the table, so there is no code name, and its null message adds no
		// suffix.
		assertEquals("null: An internal error has occurred.", failure());
		call.pendingCredential = null;
		handle(null, 17007, null);
		assertEquals("ERROR_EMAIL_ALREADY_IN_USE: " + AuthErrors.errorMessages.get(17007).second, failure());
		handle(null, 17499, "detail");
		// An unknown code with a message gets the generic text followed by the bracketed detail.
		assertEquals("null: An internal error has occurred. [ detail ]", failure());
	}
}
