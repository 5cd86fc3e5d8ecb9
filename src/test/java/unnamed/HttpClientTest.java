/*
 * Exercises the HTTP client against a local HTTPS mock server. Each test queues a canned response,
 * then calls fetchWithParams, postForm or openPostJsonConnection. It then checks the request the
 * server recorded and the ApiResponse that came back. startServer must run before any call: it
 * starts TLS on the server and installs a process-wide socket factory that trusts the server's
 * self-signed certificate. The tests pin the query encoding, headers, gzip handling, how status
 * codes map to results, form encoding and the shared instance.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final MockWebServer server = new MockWebServer();
	private final RequestDispatcher client = new RequestDispatcher(app);
	/**
	 * Parser used wherever a reply has a body; fetchErrors passes null only for the 204 reply,
	 * which has none.
	 */
	private final ResponseParser parser = new StringParser((byte)8);
	/**
	 * Raw empty map, passed as headers and as params when a call needs neither.
	 */
	private final Map none = Collections.EMPTY_MAP;

	@Before
	public void startServer()
		throws Exception
	{
		// The certificate is issued for localhost, so the client's hostname check accepts the
		// server's URLs.
		HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
		server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory());
		server.start();
		// This is set after start and applies to every HttpsURLConnection in the process,
		// including those the client opens. The factory trusts only the certificate added here.
		HttpsURLConnection.setDefaultSSLSocketFactory(
			new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
	}

	@After
	public void stopServer()
	{
		server.close();
	}

	/**
	 * Queues one response and returns a URL whose path already has a query. Callers can then check
	 * that extra params are appended after it with &.
	 */
	private Uri reply(int code, String body)
	{
		server.enqueue(new MockResponse.Builder().code(code).body(body).build());
		return Uri.parse(server.url("/p?a=1").toString());
	}

	@Test
	public void fetchSendsQueryAndHeadersAndParsesPlainOrGzipBody()
		throws Exception
	{
		// The param value "2 3" must arrive as 2%203 after a=1, so spaces are percent-encoded
		// rather than turned into +.
		ApiResponse res = client.fetchWithParams(reply(200, "plain"), Collections.singletonMap("X-Key", "k"), Collections.singletonMap("b", "2 3"), parser);
		assertEquals("SUCCESS plain", res.code + " " + res.data);
		RecordedRequest sent = server.takeRequest();
		assertEquals("GET /p?a=1&b=2%203", sent.getMethod() + " " + sent.getTarget());
		assertEquals("k", sent.getHeaders().get("X-Key"));
		// The User-Agent must equal what UserAgentProvider builds for the same app.
		assertEquals(new UserAgentProvider(app).getUserAgent(), sent.getHeaders().get("User-Agent"));
		// The client asks for gzip, so it must also inflate gzip bodies itself, which the next
		// part checks.
		assertEquals("gzip", sent.getHeaders().get("Accept-Encoding"));

		// The body is compressed by hand and sent with a Content-Encoding header; the client must
		// return the inflated text "zipped".
		Buffer zipped = new Buffer();
		try(BufferedSink sink = Okio.buffer(new GzipSink(zipped)))
		{
			sink.writeUtf8("zipped");
		}
		server.enqueue(new MockResponse.Builder().body(zipped).addHeader("Content-Encoding", "gzip").build());
		assertEquals("zipped", client.fetchWithParams(Uri.parse(server.url("/").toString()), none, none, parser).data);
	}

	@Test
	public void fetchErrors()
	{
		// A 204 gives the shared ApiResponse.empty instance even with a null parser, so the parser
		// is not used for it.
		assertSame(ApiResponse.empty, client.fetchWithParams(reply(204, ""), none, none, null));
		// 201 counts as an error just like 400. The error keeps the HTTP code and the raw body as
		// its message.
		for(int code : new int[]{201, 400})
		{
			ApiResponse res = client.fetchWithParams(reply(code, "bad"), none, none, parser);
			assertEquals("SERVER_ERROR " + code + " bad", res.code + " " + res.error.httpResponseCode + " " + res.error.message);
		}
		// The URL is taken before the server closes, so the connect fails and yields NETWORK_ERROR
		// rather than an exception.
		Uri closed = reply(200, "");
		server.close();
		assertEquals(ApiResponseCode.NETWORK_ERROR, client.fetchWithParams(closed, none, none, parser).code);
		// A plain http URL throws IllegalArgumentException instead of returning a result.
		assertThrows(IllegalArgumentException.class, () -> client.fetchWithParams(Uri.parse("http://localhost/"), none, none, parser));
	}

	@Test
	public void postFormAndJson()
		throws Exception
	{
		// LinkedHashMap keeps insertion order, which the expected encoded body depends on.
		LinkedHashMap<String, String> form = new LinkedHashMap<>();
		form.put("name", "é x");
		form.put("k", "v&");
		assertEquals("ok", client.postForm(reply(200, "ok"), form, parser).data);
		RecordedRequest sent = server.takeRequest();
		// é becomes its UTF-8 bytes %C3%A9, a space becomes %20 and & becomes %26, so values
		// cannot split the pairs.
		assertEquals("POST name=%C3%A9%20x&k=v%26", sent.getMethod() + " " + sent.getBody().utf8());
		assertEquals("application/x-www-form-urlencoded", sent.getHeaders().get("Content-Type"));
		// Content-Length must match the bytes actually sent; the empty form below must still send
		// 0.
		assertEquals(String.valueOf(sent.getBodySize()), sent.getHeaders().get("Content-Length"));
		client.postForm(reply(200, ""), new LinkedHashMap(), parser);
		assertEquals("0", server.takeRequest().getHeaders().get("Content-Length"));

		// The client only opens the connection. The caller writes the JSON body, and reading the
		// response code completes the exchange.
		HttpURLConnection connection = client.openPostJsonConnection(reply(200, ""), 7);
		try(OutputStream out = connection.getOutputStream())
		{
			out.write("{\"a\":1}".getBytes("UTF-8"));
		}
		assertEquals(200, connection.getResponseCode());
		sent = server.takeRequest();
		assertEquals("POST {\"a\":1} application/json", sent.getMethod() + " " + sent.getBody().utf8() + " " + sent.getHeaders().get("Content-Type"));
	}

	@Test
	public void sharedInstanceAndHeaderHolder()
	{
		RequestDispatcher shared = RequestDispatcher.getInstance(app);
		// A later call, even with null, returns the first instance, which holds the application
		// context in secondary.
		assertSame(shared, RequestDispatcher.getInstance(null));
		assertSame(app.getApplicationContext(), shared.secondary);
		// The holder has two separate empty maps, so writes to one never show in the other.
		MapPair headers = RequestDispatcher.createHeaderHolder();
		assertTrue(headers.first.isEmpty() && headers.second.isEmpty() && headers.first != headers.second);
	}
}
