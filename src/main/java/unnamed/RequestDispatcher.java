/*
 * Bundles many unrelated roles into one object whose two untyped fields, primary and secondary,
 * are read differently by each role, with the type byte tagging which role a constructor set up.
 * Its main roles are an HTTPS client that opens GET or POST connections, sends them and turns the
 * reply into an ApiResponse, and a handler for Play services tasks. Other roles are a loader fetch
 * callback, an emoji span applier, a config holder, a two-way enum mapper, a chooser of reflective
 * instance factories and a completer for Firebase auth results. Each method casts the fields to
 * the types its role needs, so an object must only be used through the methods that match how it
 * was constructed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.internal.zzao;
import com.google.firebase.auth.zzc;
import com.linecorp.linesdk.LineApiError;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class RequestDispatcher implements SpanHandler, FetchCallback, ServiceCall, OnCompleteListener, Continuation
{
	/**
	 * Fixed by each constructor: 7 for the MatrixOwner form, 1 for the Context form, 8 for the
	 * generator form and 6 for the handle form, otherwise the byte passed in; toString switches on
	 * it and the byte constructor uses 9 to choose the config layout.
	 */
	public final byte type;
	/**
	 * Holds a different kind of object per role; a method called on a dispatcher built for another
	 * role fails with ClassCastException when it casts primary or secondary.
	 */
	public Object primary;
	public Object secondary;
	/**
	 * Cache for getInstance; it is read and written only inside that synchronized static method,
	 * so creation happens at most once.
	 */
	public static RequestDispatcher instance;
	/**
	 * Shared zero-length body that postForm sends when the form map is empty, which makes the
	 * declared Content-Length 0.
	 */
	public static final byte[] emptyBytes = new byte[0];

	/**
	 * Tag 9 builds the layout that toJsonString and findById read, a GlobalConfig in primary and a
	 * CopyOnWriteArrayList of items in secondary; any other tag gets two Rect objects.
	 */
	public RequestDispatcher(byte b)
	{
		type = b;
		switch(b)
		{
			case 9:
				primary = new GlobalConfig();
				secondary = new CopyOnWriteArrayList();
				break;
			default:
				primary = new Rect();
				secondary = new Rect();
				break;
		}
	}

	/**
	 * The caller must pass the pair that the matching method will cast, for example a
	 * RecaptchaActivity and an application id string for onComplete.
	 */
	public RequestDispatcher(Object obj, Object sec, byte b)
	{
		type = b;
		primary = obj;
		secondary = sec;
	}

	/**
	 * Decides only from modifiers: an interface such as List gives the first message, an abstract
	 * class gives the second, and any other class gives null; createTypeAdapter wraps a non-null
	 * result in an ErrorConstructor.
	 */
	public static String getInstantiationError(Class<?> clazz)
	{
		int modifiers = clazz.getModifiers();

		if(Modifier.isInterface(modifiers))
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.getName();
		else if(Modifier.isAbstract(modifiers))
			return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.getName() + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
		else
			return null;
	}

	public static ApiResponse parseResponse(HttpURLConnection httpUrlConnection, ResponseParser successParser, ResponseParser errorParser)
		throws IOException
	{
		// Codes below 400 are read from the normal stream and 4xx or 5xx from the error stream, so
		// an error body can still reach errorParser; getResponseCode also starts the request if it
		// has not been sent yet.
		InputStream input =
			httpUrlConnection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? httpUrlConnection.getInputStream() : httpUrlConnection.getErrorStream();

		// Only the first gzip value wraps the stream and the loop then stops, so the body is never
		// decompressed twice; any other encoding leaves the raw stream as it is.
		List<String> encoding = httpUrlConnection.getHeaderFields().get("Content-Encoding");

		if((encoding != null) && !encoding.isEmpty())
		{
			for(int i = 0; i < encoding.size(); i++)
			{
				String value = encoding.get(i);
				if(value.equalsIgnoreCase("gzip"))
				{
					input = new GZIPInputStream(input);
					break;
				}
			}
		}

		// The code was already fetched above, so this second call returns the cached status and
		// does not send the request again.
		int code = httpUrlConnection.getResponseCode();
		try
		{
			// Only 200 and 204 count as success; for example 201 or 404 sends the body to
			// errorParser, whose result is cast to String for the LineApiError.
			if((code != HttpURLConnection.HTTP_OK) && (code != HttpURLConnection.HTTP_NO_CONTENT))
				return ApiResponse.error(
					ApiResponseCode.SERVER_ERROR,
					new LineApiError(code, 3, (String)errorParser.parse(input)));

			ApiResponse res;
			// Without a success parser the body is left unread and the shared empty response is
			// returned.
			if(successParser == null)
				res = ApiResponse.empty;
			else
				res = ApiResponse.success(successParser.parse(input));
			return res;
		} catch(IOException ex)
		{
			// Only IOExceptions raised while reading or parsing the body land here as
			// INTERNAL_ERROR; the earlier stream and status calls sit outside the try, so their
			// IOExceptions propagate to callers, which report NETWORK_ERROR.
			return ApiResponse.error(ApiResponseCode.INTERNAL_ERROR, new LineApiError(ex, 2));
		}
	}

	/**
	 * Builds one tag-0 instance on first use and stores the application context rather than the
	 * argument, so a short-lived context passed in is not retained; later calls ignore their
	 * context.
	 */
	public static synchronized RequestDispatcher getInstance(Context context)
	{
		RequestDispatcher transmitter = instance;
		if(transmitter == null)
		{
			transmitter = new RequestDispatcher((byte)0, false);
			instance = transmitter;
			Context appCtx = context.getApplicationContext();
			transmitter.secondary = appCtx;
		}
		return transmitter;
	}

	/**
	 * openConnection only creates the connection object and does not connect, so callers can still
	 * set headers; any non-HTTPS url goes to Failures.invalidArgument with a message.
	 */
	public static HttpURLConnection openHttpsConnection(Uri url)
		throws IOException
	{
		URLConnection urlConnection = new URL(url.toString()).openConnection();
		if(urlConnection instanceof HttpsURLConnection)
			return (HttpsURLConnection)urlConnection;
		else
		{
			Failures.invalidArgument(url, "The scheme of the server url must be https.");
			return null;
		}
	}

	/**
	 * setRequestProperty replaces an earlier value under the same key, so an entry here, such as
	 * User-Agent, overrides the defaults that the open methods set; it must run before connect().
	 */
	public static void applyRequestHeaders(HttpURLConnection httpUrlConnection, Map<String, String> headers)
	{
		Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, String> header = iter.next();
			httpUrlConnection.setRequestProperty(header.getKey(), header.getValue());
		}
	}

	/**
	 * Both halves of the pair start as separate empty HashMaps.
	 */
	public static MapPair createHeaderHolder()
	{
		MapPair tmp = new MapPair();
		tmp.first = new HashMap<>();
		tmp.second = new HashMap<>();
		return tmp;
	}

	/**
	 * In the span role this is null until applySpan adds its first span, and afterwards it is the
	 * SpannableWrapper around the text.
	 */
	@Override
	public Object getText()
	{
		return primary;
	}

	/**
	 * Writes the parcel in a fixed order, the callback binder and then the BeginSignInRequest from
	 * secondary and then the ApiMetadata, and sends it as transaction 1; the stub completes the
	 * TaskCompletionSource when the service calls back, so the order has to match what the service
	 * reads.
	 */
	@Override
	public void accept(Object o1, Object o2)
	{
		IdentityClient client = (IdentityClient)primary;
		TaskCompletionSource source = (TaskCompletionSource)o2;
		BaseServiceClient api = (SignInServiceClient)o1;
		SignInCallbackStub item = new SignInCallbackStub(client, source);
		ServiceProxy service = (SignInService)api.getService();
		BeginSignInRequest requestParams = (BeginSignInRequest)secondary;
		ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
		ApiMetadata apiMetadata = new ApiMetadata(complianceOptions, false);
		apiMetadata.c = false;
		Parcel argument1 = service.obtainData();
		argument1.writeStrongBinder(item);
		ParcelWriter.writeParcelable(argument1, requestParams);
		ParcelWriter.writeParcelable(argument1, apiMetadata);
		service.transact(argument1, 1);
	}

	/**
	 * The identity check against the generator's current loadData drops failures from a load that
	 * has since been replaced or cleared, so a stale request cannot report into the decode task.
	 */
	@Override
	public void onFailure(Exception exception)
	{
		SourceFetchGenerator generator = (SourceFetchGenerator)secondary;
		LoadRequest loadRequest = (LoadRequest)primary;
		LoadRequest job = generator.loadData;
		if(job != null)
			if(job == loadRequest)
			{
				DecodeTask task = generator.callback;
				CacheKey originalKey = generator.originalKey;
				Fetcher fetcher = loadRequest.fetcher;
				task.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
			}
	}

	/**
	 * Like onFailure, this only acts while this request is still the generator's current load.
	 */
	@Override
	public void onSuccess(Object data)
	{
		SourceFetchGenerator generator = (SourceFetchGenerator)secondary;
		LoadRequest loadRequest = (LoadRequest)primary;
		LoadRequest job = generator.loadData;
		if(job != null)
			if(job == loadRequest)
			{
				CacheStrategy cacheStrategy = generator.helper.cacheStrategy;
				// Cacheable non-null data is parked in dataToCache and the task is sent back to an
				// executor with runReason 2, returning so the data is not also delivered directly;
				// null or non-cacheable data goes straight to onFetchReady.
				if(data != null && cacheStrategy.isDataCacheable(loadRequest.fetcher.getDataSource()))
				{
					generator.dataToCache = data;
					DecodeTask task = generator.callback;
					task.runReason = 2;
					JobDispatcher dispatcher = task.dispatcher;
					(dispatcher.useUnlimitedPool ? dispatcher.unlimitedExecutor : dispatcher.sourceExecutor).execute(task);
					return;
				}
				DecodeTask task = generator.callback;
				SourceKey sourceKey = loadRequest.sourceKey;
				Fetcher fetcher = loadRequest.fetcher;
				task.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey);
			}
	}

	/**
	 * A glyph with flag bit 4 set gets no span; every path returns true.
	 */
	@Override
	public boolean applySpan(CharSequence text, int start, int end, EmojiGlyph glyph)
	{
		if((glyph.flags & 4) > 0)
			return true;
		else
		{
			// The wrapper is made once and reused for every later glyph; existing Spannable text
			// is wrapped as it is, while other text is first copied into a SpannableString.
			if(primary == null)
			{
				Spannable spannable;
				if(text instanceof Spannable)
					spannable = (Spannable)text;
				else
					spannable = new SpannableString(text);
				primary = new SpannableWrapper(spannable);
			}
			((EmojiSpanFactory)secondary).getClass();
			GlyphSpan glyphSpan = new GlyphSpan(glyph);
			((SpannableWrapper)primary).setSpan(glyphSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return true;
		}
	}

	/**
	 * Scans the tag-9 item list in order and returns the first item whose id matches, or null when
	 * nothing matches or TypeUtils.isNotEmpty rejects the list; the CopyOnWriteArrayList iterator
	 * works on a snapshot, so concurrent adds do not throw here.
	 */
	public ConfigItem findById(int id)
	{
		Iterator<ConfigItem> iterator;
		ConfigItem tag;
		CopyOnWriteArrayList<ConfigItem> copyOnWriteArrayList = (CopyOnWriteArrayList)secondary;
		if(TypeUtils.isNotEmpty(copyOnWriteArrayList))
			for(iterator = copyOnWriteArrayList.iterator(); iterator.hasNext();)
			{
				tag = iterator.next();
				if(tag.id == id)
					return tag;
			}
		return null;
	}

	/**
	 * Puts the config's JSON under the key "global_config"; any exception is logged and reported
	 * and yields an empty string instead of being thrown.
	 */
	public String toJsonString()
	{
		try
		{
			JSONObject object1 = new JSONObject();
			object1.put("global_config", ((GlobalConfig)primary).toJson());
			return object1.toString();
		} catch(Exception e)
		{
			DebugLog.error(Log.getStackTraceString(e));
			ErrorReporter.report("toJSON", e);
			return "";
		}
	}

	/**
	 * The query parameters are appended to a copy of url, headers are applied after the GET
	 * defaults, and secondary must be the StringParser set by the Context constructor; the
	 * connection is closed in finally only after parsing, so the parsers must finish reading the
	 * stream before they return.
	 */
	public ApiResponse fetchWithParams(Uri url, Map headers, Map queryParams, ResponseParser parser)
	{
		Uri.Builder encodedBuilder = url.buildUpon();
		UriUtils.appendQueryParameters(encodedBuilder, queryParams);
		Uri encodedUri = encodedBuilder.build();
		HttpURLConnection connection = null;
		ApiResponse response = null;
		try
		{
			connection = openGetConnection(encodedUri);
			applyRequestHeaders(connection, headers);
			connection.connect();
			response = parseResponse(connection, parser, (StringParser)secondary);
		} catch(IOException e)
		{
			response = ApiResponse.error(ApiResponseCode.NETWORK_ERROR, new LineApiError(e));
		} finally
		{
			if(connection != null)
				connection.disconnect();
		}
		return response;
	}

	/**
	 * Checks run in a fixed order and the first hit wins: a registration for the type or the raw
	 * type, then EnumSet or EnumMap, then a no-arg constructor, then the built-in collection and
	 * map defaults, then the abstract or interface message, and finally the nullSafe choice.
	 */
	public InstanceFactory createTypeAdapter(TypeDescriptor descriptor, boolean nullSafe)
	{
		Type type = descriptor.type;
		Class rawType = descriptor.rawType;

		Map objectConstructors = (Map)primary;
		InstanceFactory existing = null;
		// The exact type, for example List<String>, is looked up before its raw class List; a hit
		// on either ends with ContainerFactory.reject() and null.
		if(objectConstructors.get(type) != null)
		{
			ContainerFactory.reject();
			return null;
		}

		if(objectConstructors.get(rawType) != null)
		{
			ContainerFactory.reject();
			return null;
		}

		EnumContainerFactory enumFactory;
		// EnumSet subclasses match through isAssignableFrom, while EnumMap must be the exact
		// class.
		if(EnumSet.class.isAssignableFrom(rawType))
			enumFactory = new EnumContainerFactory(type, (byte)0);
		else if(rawType == EnumMap.class)
			enumFactory = new EnumContainerFactory(type, (byte)1);
		else
			enumFactory = null;

		if(enumFactory != null)
			return enumFactory;

		ReflectionFilter.checkFilters((List)secondary);

		// Try the type's own no-args constructor first
		InstanceFactory defaultConstructor = null;
		if(!Modifier.isAbstract(rawType.getModifiers()))
		{
			Constructor constructor;
			try
			{
				// A null parameter array asks for the no-arg constructor, private ones included; a
				// missing one leaves constructor null and falls through to the defaults below.
				constructor = rawType.getDeclaredConstructor((Class[])null);
			} catch(NoSuchMethodException ignored)
			{
				constructor = null;
			}

			if(constructor != null)
			{
				String exceptionMessage;
				try
				{
					// A failure to make the constructor accessible is not thrown here; its
					// message, with the troubleshooting suffix, is returned in an
					// ErrorConstructor.
					constructor.setAccessible(true);
					exceptionMessage = null;
				} catch(Exception e)
				{
					exceptionMessage = "Failed making constructor '" + ReflectionUtils.describeConstructor(constructor)
						+ "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
						+ e.getMessage() + ReflectionUtils.troubleshootingSuffix(e);
				}
				if(exceptionMessage != null)
					defaultConstructor = new ErrorConstructor(exceptionMessage, (byte)3);
				else
					defaultConstructor = new ReflectiveConstructor(constructor, (byte)5);
			}
		}

		if(defaultConstructor != null)
			return defaultConstructor;

		// Each test asks whether the requested type is a supertype of the implementation:
		// Collection or List gets ArrayList, Set gets LinkedHashSet, SortedSet gets TreeSet, and
		// Queue skips the first three and gets ArrayDeque; concrete classes with a no-arg
		// constructor already returned above.
		if(Collection.class.isAssignableFrom(rawType))
		{
			if(rawType.isAssignableFrom(ArrayList.class))
				existing = new BuiltinFactory((byte)25);
			else if(rawType.isAssignableFrom(LinkedHashSet.class))
				existing = new BuiltinFactory((byte)28);
			else if(rawType.isAssignableFrom(TreeSet.class))
				existing = new BuiltinFactory((byte)29);
			else if(rawType.isAssignableFrom(ArrayDeque.class))
				existing = new ContainerFactory((byte)0);
		} else if(Map.class.isAssignableFrom(rawType))
		{
			boolean createPropertyMap = false;
			// The ordered string map is used only when the type is raw or its first type argument
			// is String; for example Map<Integer, String> fails that test and, as Map is a
			// supertype of LinkedHashMap, gets ContainerFactory 2.
			if(rawType.isAssignableFrom(OrderedStringMap.class))
			{
				createPropertyMap = true;
				if(type instanceof ParameterizedType)
				{
					Type[] actualTypeArguments = ((ParameterizedType)type).getActualTypeArguments();
					if((actualTypeArguments.length == 0) || (TypeUtils.getRawType(actualTypeArguments[0]) != String.class))
						createPropertyMap = false;
				}
			}

			if(createPropertyMap)
				existing = new ContainerFactory((byte)1);
			else if(rawType.isAssignableFrom(LinkedHashMap.class))
				existing = new ContainerFactory((byte)2);
			else if(rawType.isAssignableFrom(TreeMap.class))
				existing = new ContainerFactory((byte)3);
			else if(rawType.isAssignableFrom(ConcurrentHashMap.class))
				existing = new BuiltinFactory((byte)26);
			else if(rawType.isAssignableFrom(ConcurrentSkipListMap.class))
				existing = new BuiltinFactory((byte)27);
		}

		if(existing != null)
			return existing;

		// Only interfaces and abstract classes yield a message; a concrete class without a no-arg
		// constructor goes on to the nullSafe check.
		String exceptionMessage = getInstantiationError(rawType);
		if(exceptionMessage != null)
			return new ErrorConstructor(exceptionMessage, (byte)3);

		// With nullSafe false the result is an error factory carrying the message, and otherwise a
		// ReflectiveConstructor over the raw class with tag 6.
		if(!nullSafe)
			return new ErrorConstructor("Unable to create instance of " + rawType
				+ "; Register an InstanceCreator or a TypeAdapter for this type.", (byte)3);

		return new ReflectiveConstructor(rawType, (byte)6);
	}

	/**
	 * The caller must write exactly dataLength bytes after connecting, since that value is sent as
	 * Content-Length; both timeouts are 90000 ms, and primary must be the UserAgentProvider.
	 */
	public HttpURLConnection openPostJsonConnection(Uri url, int dataLength)
		throws IOException
	{
		HttpURLConnection httpURLConnection = openHttpsConnection(url);
		httpURLConnection.setInstanceFollowRedirects(true);
		httpURLConnection.setRequestProperty("User-Agent", ((UserAgentProvider)primary).getUserAgent());
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/json");
		httpURLConnection.setRequestProperty("Content-Length", String.valueOf(dataLength));
		httpURLConnection.setConnectTimeout(90000);
		httpURLConnection.setReadTimeout(90000);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setDoOutput(true);
		return httpURLConnection;
	}

	/**
	 * Same defaults as the POST variants but with no body, content type or length, so no output
	 * stream is enabled.
	 */
	public HttpURLConnection openGetConnection(Uri url)
		throws IOException
	{
		HttpURLConnection httpUrlConnection = openHttpsConnection(url);

		httpUrlConnection.setInstanceFollowRedirects(true);
		httpUrlConnection.setRequestProperty("User-Agent", ((UserAgentProvider)primary).getUserAgent());
		httpUrlConnection.setRequestProperty("Accept-Encoding", "gzip");
		httpUrlConnection.setConnectTimeout(90000);
		httpUrlConnection.setReadTimeout(90000);
		httpUrlConnection.setRequestMethod("GET");

		return httpUrlConnection;
	}

	/**
	 * postForm passes the byte length of the UTF-8 encoded form, not its character count, as
	 * dataLength.
	 */
	public HttpURLConnection openPostFormConnection(Uri url, int dataLength)
		throws IOException
	{
		HttpURLConnection httpURLConnection = openHttpsConnection(url);
		httpURLConnection.setInstanceFollowRedirects(true);
		httpURLConnection.setRequestProperty("User-Agent", ((UserAgentProvider)primary).getUserAgent());
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		httpURLConnection.setRequestProperty("Content-Length", String.valueOf(dataLength));
		httpURLConnection.setConnectTimeout(90000);
		httpURLConnection.setReadTimeout(90000);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setDoOutput(true);
		return httpURLConnection;
	}

	/**
	 * Opens the URL from the task result. A Custom Tabs service is used when one exists, otherwise
	 * a plain VIEW intent is sent.
	 */
	@Override
	public void onComplete(Task task)
	{
		RecaptchaActivity activity = (RecaptchaActivity)primary;
		String appId = (String)secondary;
		Intent actionView = new Intent("android.intent.action.VIEW");
		// Resolving a bare VIEW intent first checks that any activity can view URLs; if none can,
		// the error is logged and activity.h() is called instead of launching anything.
		if(activity.getPackageManager().resolveActivity(actionView, 0) != null)
		{
			Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
			List<ResolveInfo> candidates = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
			if((candidates != null) && !candidates.isEmpty())
			{
				Intent intent = new Intent("android.intent.action.VIEW");
				TabColorScheme builder = new TabColorScheme((byte)10, false);
				// Adding the session extra, even with a null binder, is what marks the VIEW intent
				// for a Custom Tabs browser; it is added only when absent.
				if(!intent.hasExtra("android.support.customtabs.extra.SESSION"))
				{
					Bundle bundle = new Bundle();
					bundle.putBinder("android.support.customtabs.extra.SESSION", null);
					intent.putExtras(bundle);
				}
				intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
				Integer color = builder.toolbarColor;
				Bundle bundle = new Bundle();
				if(color != null)
					bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
				// The toolbar color goes in only when the scheme defines one; NO_HISTORY and
				// NEW_TASK are added after wrapping, and the task's Uri result becomes the intent
				// data.
				intent.putExtras(bundle);
				intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
				Intent intent1 = new IntentWrapper(intent, (byte)10).intent;
				intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.setData((Uri)task.getResult());
				activity.startActivity(intent1, null);
			} else
			{
				Intent genericIntent = new Intent("android.intent.action.VIEW", (Uri)task.getResult());
				// The browser application id extra is given the value held in secondary.
				genericIntent.putExtra("com.android.browser.application_id", appId);
				genericIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				genericIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(genericIntent);
			}
		} else
		{
			Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
			activity.h();
		}
	}

	/**
	 * Form pairs are encoded through a Uri builder and the encoded query string, for example
	 * a=1&b=2, becomes the UTF-8 body; no extra headers are added beyond the POST defaults.
	 */
	public ApiResponse postForm(Uri request, LinkedHashMap data, ResponseParser parser)
	{
		Map<String, String> header = Collections.EMPTY_MAP;

		byte[] formData;
		if(data.isEmpty())
			formData = emptyBytes;
		else
		{
			Uri.Builder encodedBuilder = Uri.parse("").buildUpon();
			UriUtils.appendQueryParameters(encodedBuilder, data);
			Uri encodedUri = encodedBuilder.build();
			try
			{
				String formDataString = encodedUri.getEncodedQuery();
				formData = formDataString.getBytes("UTF-8");
			} catch(UnsupportedEncodingException ex)
			{
				Failures.rethrow(ex);
				return null;
			}
		}

		HttpURLConnection connection = null;
		ApiResponse response = null;
		try
		{
			connection = openPostFormConnection(request, formData.length);

			applyRequestHeaders(connection, header);

			// The body is written and flushed only after connect(), and parseResponse then reads
			// the status; IOExceptions from any of these steps become NETWORK_ERROR, and the
			// connection is closed in finally.
			connection.connect();

			OutputStream output = connection.getOutputStream();
			output.write(formData);
			output.flush();
			response = parseResponse(connection, parser, (StringParser)secondary);
		} catch(IOException ex)
		{
			response = ApiResponse.error(ApiResponseCode.NETWORK_ERROR, new LineApiError(ex));
		} finally
		{
			if(connection != null)
				connection.disconnect();
		}
		return response;
	}

	/**
	 * secondary maps plain objects to enum constants; a missing mapping, null included, throws
	 * GeneralSecurityException with the value in the message, for example "Unable to convert
	 * object enum: null".
	 */
	public Enum toEnum(Object param)
		throws GeneralSecurityException
	{
		Enum converted = (Enum)((Map)secondary).get(param);
		if(converted != null)
			return converted;
		else
			throw new GeneralSecurityException("Unable to convert object enum: " + String.valueOf(param));
	}

	/**
	 * The reverse lookup reads from primary, so the two maps must be filled as inverses for a
	 * round trip to return the original value.
	 */
	public Object fromEnum(Enum enu)
		throws GeneralSecurityException
	{
		Object value = ((Map)primary).get(enu);
		if(value != null)
			return value;
		else
			throw new GeneralSecurityException("Unable to convert proto enum: " + String.valueOf(enu));
	}

	/**
	 * A task that failed with ApiUnavailableException, or with StatusApiException status 29514, is
	 * replaced by a new attempt built by createRequest and run by the executor in primary; success
	 * and every other failure return the original task unchanged.
	 */
	@Override
	public Object then(Task clientTask)
	{
		if(clientTask.getException() instanceof ApiUnavailableException)
			return ((RequestExecutor)primary).execute(((RequestSource)secondary).createRequest());
		else if(clientTask.getException() instanceof StatusApiException)
		{
			StatusApiException exception = (StatusApiException)clientTask.getException();
			if(exception.getStatusCode() == 29514)
			{
				return ((RequestExecutor)primary).execute(((RequestSource)secondary).createRequest());
			}
		}

		return clientTask;
	}

	@Override
	public String toString()
	{
		// Tags 3, 5 and 7 have their own formats; a tag-7 dispatcher built from a MatrixOwner has
		// a null primary and prints "[ ] null".
		switch(type)
		{
			case 3:
				return ((Map)primary).toString();

			case 5:
				return String.format("GetFriendsResponse{groups=%s, nextPageRequestToken='%s'}", primary, secondary);

			case 7:
				{
					String str;
					Matrix3 matrix = (Matrix3)primary;
					if(matrix != null)
					{
						str = "[ ";
						int i = 0;
						// Prints the first nine entries of values, each followed by a space.
						while(i < 9)
						{
							str += matrix.values[i] + " ";
							i++;
						}
					} else
						str = "[ ";
					return str + "] " + matrix;
				}

			default:
				return super.toString();
		}
	}

	/**
	 * A null status means success. An MFA response always fails with the 17078 error after
	 * collecting phone and TOTP factors into its resolver. A pending credential maps codes 17012,
	 * 17007 and 17025 through the message table. Every other status uses the generic conversion.
	 */
	public void handleResult(Object result, Status status)
	{
		// Every path either returns right after setting the result or sets an exception, so each
		// call completes the source at most once.
		AuthApiCall request = (AuthApiCall)primary;
		TaskCompletionSource completionSource = (TaskCompletionSource)secondary;
		Require.notNull(completionSource, "completion source cannot be null");
		if(status == null)
		{
			completionSource.setResult(result);
			return;
		}
		if(request.mfaResponse != null)
		{
			FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(request.app);
			MfaResponse response = request.mfaResponse;
			// The current user is passed to the resolver only for the two reauthenticate method
			// names; sign-in flows get null.
			FirebaseUser user = !"reauthenticateWithCredential".equals(request.getMethodName())
				&& !"reauthenticateWithCredentialWithData".equals(request.getMethodName()) ? null : request.user;
			Pair pair = AuthErrors.errorMessages.get(17078);
			String errorCode = (String)pair.first;
			String errorMessage = (String)pair.second;
			List enrollments = response.enrollments;

			// The enrollments are converted three separate times, for the phone list, the TOTP
			// list and the combined group; a factor of any other kind stops the third pass through
			// BuiltinFactory.fail.
			ArrayList allFactors = ListUtils.toMultiFactorInfos(enrollments);
			ArrayList phoneFactors = new ArrayList<>();
			int size = allFactors.size();
			int i = 0;
			while(i < size)
			{
				Object item = allFactors.get(i);
				i++;
				MultiFactorInfo multiFactorInfo = (MultiFactorInfo)item;
				if(multiFactorInfo instanceof PhoneMultiFactorInfo)
					phoneFactors.add((PhoneMultiFactorInfo)multiFactorInfo);
			}

			ArrayList allFactors1 = ListUtils.toMultiFactorInfos(enrollments);
			ArrayList totpFactors = new ArrayList<>();
			int size1 = allFactors1.size();
			int i1 = 0;
			while(i1 < size1)
			{
				Object item = allFactors1.get(i1);
				i1++;
				MultiFactorInfo multiFactorInfo = (MultiFactorInfo)item;
				if(multiFactorInfo instanceof TotpMultiFactorInfo)
					totpFactors.add((TotpMultiFactorInfo)multiFactorInfo);
			}

			ArrayList allFactors2 = ListUtils.toMultiFactorInfos(enrollments);
			String pendingToken = response.pendingToken;
			// The pending token must be non-empty, and checkNotDeleted runs before the app name is
			// read for the resolver.
			Require.notEmpty(pendingToken);
			int i2 = 0;
			zzao factorGroup = new zzao();
			factorGroup.c = new ArrayList<>();
			factorGroup.d = new ArrayList<>();
			int size2 = allFactors2.size();
			while(i2 < size2)
			{
				Object item = allFactors2.get(i2);
				i2++;
				MultiFactorInfo multiFactorInfo = (MultiFactorInfo)item;
				if(multiFactorInfo instanceof PhoneMultiFactorInfo)
				{
					factorGroup.c.add((PhoneMultiFactorInfo)multiFactorInfo);
					continue;
				}
				if(!(multiFactorInfo instanceof TotpMultiFactorInfo))
				{
					BuiltinFactory.fail("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: " + multiFactorInfo.Q());
					return;
				}
				factorGroup.d.add((TotpMultiFactorInfo)multiFactorInfo);
			}
			factorGroup.b = pendingToken;
			AppInstance app = firebaseAuth.a;
			app.checkNotDeleted();
			String appName = app.name;
			zzc credential = response.credential;
			zzad authUser = (zzad)user;
			zzaj resolver = new zzaj(phoneFactors, factorGroup, appName, credential, authUser, totpFactors);
			completionSource.setException(new AuthCodeException(errorCode, errorMessage, resolver));
			return;
		}
		if(request.pendingCredential != null)
		{
			int code = status.a;
			AppException exception;
			// Only codes 17012, 17007 and 17025 use the message table; when the table has no
			// entry, the fallback text "An internal error has occurred." is formatted with the
			// status.
			if(code != 17012 && code != 17007 && code != 17025)
				exception = AuthErrors.toException(status);
			else
			{
				Pair pair = AuthErrors.errorMessages.get(code);
				String message = AuthErrors.formatMessage(pair != null ? (String)pair.second : "An internal error has occurred.", status);
				String codeName = AuthErrors.errorCodeName(code);
				exception = new AuthCodeException(codeName, message);
			}
			completionSource.setException(exception);
			return;
		}
		completionSource.setException(AuthErrors.toException(status));
	}

	/**
	 * Only secondary is set, so primary stays null until assigned elsewhere.
	 */
	public RequestDispatcher(MatrixOwner owner)
	{
		type = 7;
		this.secondary = owner;
	}

	/**
	 * Sets up the HTTP client role: the UserAgentProvider in primary feeds the open methods, and
	 * the StringParser in secondary is the error parser for fetchWithParams and postForm.
	 */
	public RequestDispatcher(Context context)
	{
		type = 1;
		UserAgentProvider provider = new UserAgentProvider(context);
		primary = provider;
		secondary = new StringParser((byte)8);
	}

	/**
	 * onSuccess and onFailure compare primary with generator.loadData by identity, so loadRequest
	 * must be the exact object the generator holds.
	 */
	public RequestDispatcher(SourceFetchGenerator generator, LoadRequest loadRequest)
	{
		type = 8;
		this.secondary = generator;
		this.primary = loadRequest;
	}

	/**
	 * getClass() rejects a null listener with NullPointerException before either field is stored.
	 */
	public RequestDispatcher(ClientHandle handle, ClientListener listener)
	{
		type = 6;
		listener.getClass();
		this.primary = handle;
		this.secondary = listener;
	}

	/**
	 * Leaves both fields null; getInstance uses this with tag 0 and then sets secondary itself.
	 */
	public RequestDispatcher(byte b, boolean unused)
	{
		type = b;
	}
}
