/*
 * Runs annotated request classes against a JDK HttpServer on a loopback port the OS picks, and
 * checks how annotated fields become query string, form body or multipart parts. It also checks
 * how failures turn into ErrorObjects and how the cache policies answer. setUp starts a fresh
 * server for each test and tearDown stops it; some tests add their own contexts to it. Each test
 * builds an EchoRequest and starts it through run() or HttpCore. It then idles Robolectric's main
 * looper until a listener field is set, because the request runs on a worker thread and its
 * callbacks are posted to the main looper.
 */
package com.library.network.request.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.API;
import com.library.network.HttpCachePolicy;
import com.library.network.HttpCore;
import com.library.network.exception.HttpParseException;
import com.library.network.other.HttpAsyncCancelListener;
import com.library.network.other.ErrorObject;
import com.library.network.other.HttpError;
import com.library.network.other.HttpListener;
import com.library.network.request.RequestURL;
import com.library.network.utils.HttpFactory;
import com.library.plugin.FastJsonPlugin;
import com.library.resource.ThreadPoolFactory;
import com.library.storage.dir.DirectoryContextExample;
import com.library.storage.dir.DirectoryManager;
import com.library.utils.SystemDevice;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A request class sends to a loopback server and its HttpListener gets the entity or an ErrorObject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnotationRequestTest {

	/** Carries token like the app's Get/Post parameter bases. */
	public static class BaseParam extends BaseHttpParameter {
		/**
		 * Get-typed, so it goes into the query string. When it is left null it is absent, as the
		 * POST test's bare "page=1" query shows.
		 */
		@HttpReq(httpParams = "token", httpType = HttpType.Get)
		public String token;

		public BaseParam(String url) {
			super(url);
		}
	}

	public static class Param extends BaseParam {
		/**
		 * Starts at 1, so every query carries page=1. The GET test expects it to read 2 after a
		 * parsed answer.
		 */
		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page = 1;
		/**
		 * Post-typed: a non-null value makes the request a POST with a form-encoded body, so "a b"
		 * arrives as name=a+b.
		 */
		@HttpReq(httpParams = "name", httpType = HttpType.Post)
		public String name;
		/**
		 * Upload-typed and holding a file path: once it is set, the body goes out as multipart,
		 * with the file's name and content in their own part.
		 */
		@HttpReq(httpParams = "avatar", httpType = HttpType.Upload)
		public String avatar;

		public Param(String url) {
			super(url);
		}

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
	}

	/**
	 * Mirrors the data object the /echo handler writes: the method, the raw query, the ua header
	 * and the body read as UTF-8 text.
	 */
	public static class Echo {
		public String method;
		public String query;
		public String ua;
		public String body;
	}

	/**
	 * Shape of every JSON answer the test server sends; only /echo fills data.
	 */
	public static class Bean {
		public int code;
		public String message;
		public Echo data;
	}

	public static class EchoRequest extends AnnotationRequest<Param, Bean> {
		public EchoRequest(String url) {
			super(url);
		}

		@Override
		public HttpParameterApi<Param, Bean> createParser(Param p) {
			return new FastJsonPlugin<Param, Bean>(p, getClazzBean(), true);
		}
	}

	/** Records the one callback a request ends with. */
	static class Result implements HttpListener<Bean> {
		/**
		 * Set by onStart; only the GET test checks it.
		 */
		boolean started;
		/**
		 * run() keeps looping while both bean and error are still null.
		 */
		Bean bean;
		ErrorObject error;

		@Override
		public void onStart() {
			started = true;
		}

		@Override
		public void onSuccess(Bean t) {
			bean = t;
		}

		@Override
		public void onFailure(ErrorObject e) {
			error = e;
		}
	}

	/** Records what an HttpAsyncListener is told. */
	static class AsyncResult implements HttpAsyncCancelListener<Bean> {
		Bean bean;
		/**
		 * Keeps only the message; the Throwable is dropped.
		 */
		String error;
		/**
		 * Lets await() stop waiting when the only callback is onCancel.
		 */
		boolean cancelled;

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(Bean t) {
			bean = t;
		}

		@Override
		public void onFailure(Throwable e, String msg) {
			error = msg;
		}

		@Override
		public void onCancel() {
			cancelled = true;
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;
	private String base;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the OS choose a free port, so no fixed port has to be free; base is built
		// from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers code 1 with a description of the request as it arrived, so tests assert on what
		// the client really sent.
		server.createContext("/echo", ex -> {
			JSONObject data = new JSONObject();
			try {
				data.put("method", ex.getRequestMethod());
				data.put("query", ex.getRequestURI().getRawQuery());
				data.put("ua", ex.getRequestHeaders().getFirst("ua"));
				data.put("body", new String(readAll(ex.getRequestBody()), "UTF-8"));
				send(ex, 200, new JSONObject().put("code", 1).put("message", "ok").put("data", data).toString());
			} catch (org.json.JSONException e) {
				// The handler may throw only IOException, so the checked JSONException is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		});
		// An empty 500, used by both the status-failure path and the cache-fallback path.
		server.createContext("/fail", ex -> send(ex, 500, ""));
		// Status 200 with an error body: the transport succeeds and parsing then fails, carrying
		// the server's own error and code.
		server.createContext("/refused", ex -> send(ex, 200, "{\"error\":\"denied\",\"error_code\":42}"));
		server.start();
		// The trailing slash lets paths such as "echo" be appended directly.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void tearDown() {
		// A delay of 0 closes the server at once, so the next test's setUp binds a fresh one.
		server.stop(0);
	}

	@Test
	public void getReachesServerAndListenerGetsParsedEntity() {
		// Fills in the device info whose UA the request sends as its ua header; the echo handler
		// reports that header back.
		SystemDevice.initDevice(RuntimeEnvironment.getApplication());
		EchoRequest request = new EchoRequest(base + "echo");
		request.getParameter().token = "t1";

		Result result = run(request);

		assertTrue(result.started);
		assertEquals(1, result.bean.code);
		assertEquals("GET", result.bean.data.method);
		// page comes before token in the query, although token is declared in the superclass.
		assertEquals("page=1&token=t1", result.bean.data.query);
		assertEquals(SystemDevice.getInstance().UA, result.bean.data.ua);
		// FastJsonPlugin was made with needAutoAdd, so a parsed page steps the parameter on.
		assertEquals(Integer.valueOf(2), request.getParameter().getPage());
	}

	@Test
	public void postSendsFormAndUploadSendsMultipart() throws Exception {
		// name is set and avatar is null, so this is a plain form POST; the Get fields still go
		// into the query.
		EchoRequest post = new EchoRequest(base + "echo");
		post.getParameter().name = "a b";
		Bean posted = run(post).bean;
		assertEquals("POST", posted.data.method);
		assertEquals("page=1", posted.data.query);
		assertEquals("name=a+b", posted.data.body);

		// Lives in the TemporaryFolder, which is removed after the test.
		File file = tmp.newFile("up.txt");
		try (OutputStream out = new FileOutputStream(file)) {
			out.write("file-content".getBytes("UTF-8"));
		}
		EchoRequest upload = new EchoRequest(base + "echo");
		upload.getParameter().name = "n";
		upload.getParameter().avatar = file.getPath();
		String body = run(upload).bean.data.body;
		// Checks the multipart layout: part header, a blank line, the value, then CRLF.
		assertTrue(body, body.contains("name=\"name\"\r\n\r\nn\r\n"));
		assertTrue(body, body.contains("name=\"avatar\"; filename=\"up.txt\""));
		assertTrue(body, body.contains("\r\n\r\nfile-content\r\n"));
	}

	@Test
	public void failuresReachOnFailureWithTheLibrarysErrorObject() throws Exception {
		// 5xx: HttpError's error_6 entry, read under the keys it is written with.
		ErrorObject status = run(new EchoRequest(base + "fail")).error;
		assertEquals(60006, status.getError_code());
		assertEquals(new JSONObject(HttpError.errorDict.get(HttpError.error_6)).getString("error"),
				status.getError());

		// Nothing listening: httpclient 4.5 throws a plain ConnectException, an IOException: error_10.
		int port;
		// Binds an ephemeral port and closes it again, leaving a port number with nothing
		// listening, so the connection is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		ErrorObject refused = run(new EchoRequest("http://127.0.0.1:" + port + "/echo")).error;
		assertEquals(60008, refused.getError_code());
		assertEquals(new JSONObject(HttpError.errorDict.get(HttpError.error_10)).getString("error"),
				refused.getError());

		// A server body with an error key fails parsing and hands on the server's own error.
		ErrorObject server = run(new EchoRequest(base + "refused")).error;
		assertEquals(42, server.getError_code());
		assertEquals("denied", server.getError());
	}

	@Test
	public void cacheIsKeptPerFullUrlAndServesAFailedRequest() {
		// Points the storage folders at the temporary folder before any request caches into them.
		DirectoryManager.init(new DirectoryContextExample(tmp.getRoot().getPath()));
		EchoRequest first = new EchoRequest(base + "echo");
		first.getParameter().token = "a";
		first.setmHttpCachePolicy(HttpCachePolicy.Cache_Policy_AlwaysUseCache);
		assertEquals("page=1&token=a", run(first).bean.data.query);
		assertTrue(cached(first));
		// Same path, different token: if its answer came from the first call's entry the query
		// would read token=a, so this shows the cache is kept per full URL.
		EchoRequest second = new EchoRequest(base + "echo");
		second.getParameter().token = "b";
		second.setmHttpCachePolicy(HttpCachePolicy.Cache_Policy_AlwaysUseCache);
		assertEquals("page=1&token=b", run(second).bean.data.query);

		// UseCacheWhenFailed: the second call gets a 500 and falls back to the first call's answer.
		final AtomicInteger calls = new AtomicInteger();
		// The counter gives the first call a 200 and every later call a 500.
		server.createContext("/flaky", ex -> {
			if (calls.getAndIncrement() == 0) {
				send(ex, 200, "{\"code\":1,\"message\":\"ok\"}");
			} else {
				send(ex, 500, "");
			}
		});
		for (int i = 0; i < 2; i++) {
			EchoRequest flaky = new EchoRequest(base + "flaky");
			flaky.setmHttpCachePolicy(HttpCachePolicy.Cache_Policy_UseCacheWhenFailed);
			Result result = run(flaky);
			assertNull(result.error);
			assertEquals("ok", result.bean.message);
			// In the second round the entry still exists after the 500 fell back to it.
			assertTrue(cached(flaky));
		}
		// Both rounds reached the server; the second was answered from the cache only after its
		// 500.
		assertEquals(2, calls.get());
	}

	@Test
	public void apiFormWithoutRequestDeliversNetworkAndCachedAnswers() throws Exception {
		DirectoryManager.init(new DirectoryContextExample(tmp.getRoot().getPath()));
		// Counts down on each server hit. Two hits show the second run still asked the server
		// after the cache had answered.
		final CountDownLatch calls = new CountDownLatch(2);
		server.createContext("/count", ex -> {
			calls.countDown();
			send(ex, 200, "{\"code\":1,\"message\":\"ok\"}");
		});
		// fixedApi pins the URL, so HttpCore can run the parser without going through the request
		// object.
		API<Param, Bean> api = fixedApi(new EchoRequest(base + "count"));
		for (int i = 0; i < 2; i++) {
			AsyncResult result = new AsyncResult();
			// HttpCore is driven directly, with null as its second argument and
			// UseCacheWhenExpired, on the default thread pool.
			new HttpCore<Param, Bean>(HttpFactory.createHttpClient(), null,
					HttpCachePolicy.Cache_Policy_UseCacheWhenExpired, result)
					.executeOnExecutor(ThreadPoolFactory.defaultInstance(), api, null);
			await(result);
			assertEquals(1, result.bean.code);
		}
		// The second run answers from the cache first and then still asks the server.
		assertTrue(calls.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void stopCancelsAnApiFormRequestAndTheNextOneRuns() {
		// Holds /slow open until it is released or 5 s pass, so stop() lands while the request is
		// still in flight.
		final CountDownLatch release = new CountDownLatch(1);
		server.createContext("/slow", ex -> {
			try {
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			send(ex, 200, "{\"code\":1,\"message\":\"ok\"}");
		});
		EchoRequest request = new EchoRequest(base + "slow");
		API<Param, Bean> api = fixedApi(request);
		AsyncResult stopped = new AsyncResult();
		request.execute(api, stopped);
		// Called straight after execute, before the server can reply.
		request.stop();
		// Lets the handler finish; the listener must still end with onCancel and no bean.
		release.countDown();
		await(stopped);
		assertTrue(stopped.cancelled);
		assertNull(stopped.bean);

		// The same request object is reused, showing stop() does not keep it from running again.
		AsyncResult next = new AsyncResult();
		request.execute(api, next);
		await(next);
		assertEquals(1, next.bean.code);
	}

	/** The request's own parser, always giving the URL its parameter makes now. */
	private static API<Param, Bean> fixedApi(EchoRequest request) {
		// parseIn runs once, here. Later changes to the parameter, such as a page step after a
		// parse, cannot alter the URL; parseOut is passed through unchanged.
		final API<Param, Bean> parser = request.getmApi();
		final RequestURL url = parser.parseIn(request.getParameter());
		return new API<Param, Bean>() {
			@Override
			public RequestURL parseIn(Param p) {
				return url;
			}

			@Override
			public Bean parseOut(Bean obj, byte[] data) throws HttpParseException {
				return parser.parseOut(obj, data);
			}
		};
	}

	/** Idles the main looper until the listener is told an outcome. */
	private static void await(AsyncResult result) {
		// A 10 s budget; the assertTrue below turns a timeout into a failure instead of a hang.
		long end = System.currentTimeMillis() + 10000;
		while (result.bean == null && result.error == null && !result.cancelled
				&& System.currentTimeMillis() < end) {
			// Posted callbacks run only when Robolectric's paused main looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
			// Gives the worker and server threads a chance to progress between idles.
			Thread.yield();
		}
		assertTrue("no callback", result.bean != null || result.error != null || result.cancelled);
	}

	/** Whether the request's answer is cached; the cache is written just after the answer is delivered. */
	private static boolean cached(EchoRequest request) {
		long end = System.currentTimeMillis() + 10000;
		// Returns false after 10 s rather than failing, and leaves the assertion to the caller.
		while (!request.hasCached() && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		return request.hasCached();
	}

	/** Executes and idles the main looper until the listener has its result. */
	private static Result run(EchoRequest request) {
		Result result = new Result();
		request.execute(result);
		long end = System.currentTimeMillis() + 10000;
		while (result.bean == null && result.error == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		assertTrue("no callback", result.bean != null || result.error != null);
		return result;
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		// Reads in 4 KB chunks until read returns -1 at end of stream.
		while ((n = in.read(b)) != -1) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes("UTF-8");
		// -1 tells HttpServer there is no body, whereas 0 would mean a chunked body of unknown
		// length.
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			ex.getResponseBody().write(bytes);
		}
		// Closing ends the exchange; without it the client keeps waiting for the response to
		// finish.
		ex.close();
	}
}
