/*
 * Maps auth status codes to an error code name and a message, and turns a Status into an
 * exception. toException looks up status.a, builds the text through formatMessage, and returns an
 * AuthCodeException for a known code or a plain AppException otherwise; errorCodeName gives just
 * the name.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

/**
 * The auth error table: a code name and a message for each status code.
 */
public class AuthErrors
{
	/**
	 * Filled once in the static block; SparseArray.get returns null for any code not put here.
	 */
	public static final SparseArray<Pair<String, String>> errorMessages = new SparseArray<>();

	static
	{
		errorMessages.put(17007, Pair.create("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
		errorMessages.put(17012, Pair.create("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
			"An account already exists with the same email address but different sign-in credentials."));
		errorMessages.put(17025, Pair.create("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
		errorMessages.put(17078, Pair.create("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account."));
	}

	/**
	 * A code in the table gives an AuthCodeException, any other an internal error.
	 */
	public static AppException toException(Status status)
	{
		// Example: 17007 gives ERROR_EMAIL_ALREADY_IN_USE with its table message, while 13 is
		// absent and gets the generic text with no code name.
		Pair<String, String> pair = errorMessages.get(status.a);
		if(pair == null)
			return new AppException(formatMessage("An internal error has occurred.", status));
		return new AuthCodeException(pair.first, formatMessage(pair.second, status));
	}

	/**
	 * Adds the status's own message when it has one.
	 */
	public static String formatMessage(String message, Status status)
	{
		// A null or empty status.b leaves the message unchanged; "detail" turns it into "message [
		// detail ]".
		if(status.b == null || status.b.isEmpty())
			return message;
		return message + " [ " + status.b + " ]";
	}

	public static String errorCodeName(int code)
	{
		Pair<String, String> pair = errorMessages.get(code);
		// Unknown codes get a fixed fallback name here, whereas toException gives them no code
		// name at all.
		return pair != null ? pair.first : "ERROR_INTERNAL_ERROR";
	}
}
