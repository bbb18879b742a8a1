/*
 * Serves app.apk from a loopback HttpServer and runs Downloader.downloadFile over a partial
 * app.apk.tmp in the download folder. It checks the final file, the Range header sent and the
 * progress rates. partialFile sets DirectoryManager on a temporary folder and writes the first
 * bytes, and serve binds the handler. download then polls the main looper until onComplete, onStop
 * or onError fills the result array. One server honours the range with a 206; the other ignores it
 * and sends the whole file with a 200.
 */
package com.library.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryContextExample;
import com.library.storage.dir.DirectoryManager;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Downloader fetches a URL into the download folder, resuming a partial file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by serve() in each test; tearDown relies on it being set.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void resumesPartialFileIntoDownloadFolderReportingProgress() throws Exception {
		// 150000 bytes of a repeating pattern, so a single misplaced byte breaks the array
		// comparison.
		final byte[] content = content(150000, 31);
		final int have = 30000;
		final List<String> ranges = new ArrayList<>();
		serve(ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			ranges.add(range);
			// Strips the non-digits from a header such as bytes=30000- to get the start offset
			// 30000; the reply is then the remaining 120000 bytes.
			int from = Integer.parseInt(range.replaceAll("\\D", ""));
			ex.sendResponseHeaders(206, content.length - from);
			ex.getResponseBody().write(content, from, content.length - from);
			ex.close();
		});
		String dir = partialFile(content, have);

		final List<Integer> rates = new ArrayList<>();
		String[] done = download(rates, content.length);
		File file = new File(dir, "app.apk");
		assertNull(done[1]);
		assertEquals(file.getPath(), done[0]);
		// Exactly one request, resuming from the bytes already on disk.
		assertEquals(Arrays.asList("bytes=" + have + "-"), ranges);
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
		// The partial file must be gone once the download completes.
		assertFalse(new File(dir, "app.apk.tmp").exists());
		// The first rate is at least 20 because 30000 of the 150000 bytes (20%) were already
		// present; the last rate must be 100.
		assertTrue(rates.toString(), rates.get(0) >= 20 && rates.get(rates.size() - 1) == 100);
	}

	@Test
	public void serverIgnoringRangeStartsTheFileOver() throws Exception {
		final byte[] content = content(50000, 7);
		// Answers 200 with the whole file whatever Range says, so the 20000 stale bytes must not
		// stay in front of it.
		serve(ex -> {
			ex.sendResponseHeaders(200, content.length);
			ex.getResponseBody().write(content);
			ex.close();
		});
		String dir = partialFile(content, 20000);

		String[] done = download(new ArrayList<Integer>(), content.length);
		assertNull(done[1]);
		assertArrayEquals(content, Files.readAllBytes(new File(dir, "app.apk").toPath()));
	}

	private static byte[] content(int size, int step) {
		byte[] content = new byte[size];
		for (int i = 0; i < content.length; i++) {
			// The cast wraps the product modulo 256, giving a pattern that depends on step.
			content[i] = (byte) (i * step);
		}
		return content;
	}

	private void serve(HttpHandler handler) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.apk", handler);
		server.start();
	}

	/** Leaves the first bytes of the file as an earlier, stopped download left them; returns the download folder. */
	private String partialFile(byte[] content, int have) throws IOException {
		// DirectoryManager decides where DOWNLOAD points, so it is initialised on the temporary
		// folder first.
		DirectoryManager.init(new DirectoryContextExample(tmp.getRoot().getPath()));
		String dir = DirectoryManager.getInstance().getDirPath(DirType.DOWNLOAD);
		new File(dir).mkdirs();
		// Written under the .tmp name, beside where app.apk will end up.
		try (OutputStream out = new FileOutputStream(new File(dir, "app.apk.tmp"))) {
			out.write(content, 0, have);
		}
		return dir;
	}

	/** Downloads app.apk from the test server, keeping each progress rate; returns the path and the error. */
	private String[] download(final List<Integer> rates, final long length) {
		// Index 0 gets the completed path and index 1 the error or "stopped"; both still null
		// after 10 s means no callback came.
		final String[] done = new String[2];
		new Downloader().downloadFile(RuntimeEnvironment.getApplication(), "app.apk",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", new DownloadListener() {
					public void onStart() {
					}

					public void onStop() {
						done[1] = "stopped";
					}

					public void onProgress(int newRate, long contentLength) {
						// Even when resuming, the reported length must be the full file size.
						assertEquals(length, contentLength);
						rates.add(newRate);
					}

					public void onError(String error) {
						done[1] = error;
					}

					public void onComplete(String path) {
						done[0] = path;
					}
				});
		long end = System.currentTimeMillis() + 10000;
		// The listener's callbacks only run while the main looper is idled.
		while (done[0] == null && done[1] == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		return done;
	}
}
