/*
 * Robolectric tests for Log's file output. Each test points DirectoryManager at a fresh temporary
 * folder and directs Log into its LOG directory. The test writes entries under a file policy and
 * then waits on Log's executor before reading the file. tearDown turns file logging off again.
 */
package com.library.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryContextExample;
import com.library.storage.dir.DirectoryManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With file logging on, Log writes through Log2File into the log folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogTest {

	/**
	 * A new temporary folder per test means each test reads only its own log file.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String logDir;

	@Before
	public void setUp() {
		DirectoryManager.init(new DirectoryContextExample(tmp.getRoot().getPath()));
		logDir = DirectoryManager.getInstance().getDirPath(DirType.LOG);
		// The file is placed in logDir. The first test checks this through Log.getPath().
		Log.setPath(logDir, "debug", "log");
	}

	@After
	public void tearDown() {
		// Turns file logging off so that later tests do not write files.
		Log.setPolicy(Log.LOG_NONE_TO_FILE);
	}

	@Test
	public void writesToTheLogFolderWhenFileLoggingIsOn() throws Exception {
		Log.setPolicy(Log.LOG_ALL_TO_FILE);
		Log.d("http", "first line");
		Log.e("second line");

		String text = read();
		assertEquals(logDir, new File(Log.getPath()).getParent());
		// The first entry begins with the level, the tag and the calling class's name, separated
		// by four spaces.
		assertTrue(text, text.startsWith("DEBUG    http    " + LogTest.class.getName()));
		// The untagged error entry, whose text holds "ERROR    DEBUG    ", must come after the
		// first message, so entries keep call order.
		assertTrue(text, text.indexOf("first line") < text.indexOf("ERROR    DEBUG    "));
		// Every entry ends with a newline.
		assertTrue(text, text.endsWith("second line\n"));
	}

	@Test
	public void errorPolicyWritesOnlyErrors() throws Exception {
		Log.setPolicy(Log.LOG_ERROR_TO_FILE);
		Log.w("a warning");
		Log.e("an error");

		String text = read();
		// Under the error policy, warnings never reach the file.
		assertFalse(text, text.contains("a warning"));
		assertTrue(text, text.contains("an error"));
	}

	@Test
	public void bareFileNameIsAcceptedAsPath() {
		// A bare file name with no folder is accepted, and getPath returns it unchanged.
		Log.setPath("debug.log");
		assertEquals("debug.log", Log.getPath());
	}

	/** Waits for the file executor to finish the queued writes, then reads the log file. */
	private static String read() throws Exception {
		// An empty task is queued behind the writes, and get() blocks until it has run.
		Log.getExecutor().submit(() -> { }).get();
		// The file is read as UTF-8 text.
		return new String(Files.readAllBytes(new File(Log.getPath()).toPath()), StandardCharsets.UTF_8);
	}
}
