/*
 * These tests check how MainActivity reacts at start to the newest version the backend reports: an
 * optional dialog, a forced dialog, or no dialog. Each test starts from a reset shared server. It
 * may rewrite that server's newest version entry through reflection, then builds the main screen
 * and drains both the outstanding requests and the main looper. Only then does it look for a
 * showing VersionUpdateDialog and click its views. The order matters because the dialog is created
 * from a response handled on the main thread, so it exists only after both waits.
 */
package com.telsavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.MainActivity;
import com.telsavik.server.BackendServer;
import com.telsavik.server.Model;
import com.telsavik.widget.VersionUpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;

/**
 * The version check at start, against the backend's newest version (the app is 1.0): optional, forced or
 * none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionCheckTest {

	private BackendServer server;

	@Before
	public void resetServer() {
		// The server is shared across tests, so it is reset here; otherwise a version edited by
		// one test through newest() would still be there for the next.
		server = TestSupport.server();
		server.reset();
	}

	/** Sets the backend's newest version. */
	private void newest(String name, String force, String recommend) throws Exception {
		// The model sits in a private field named m, so reflection is the only way in; the entry
		// at index 1 of versions is the one the app compares against, and the default seed there
		// yields the optional v1.2.0 the first test expects.
		Field field = BackendServer.class.getDeclaredField("m");
		field.setAccessible(true);
		Model.Version version = ((Model) field.get(server)).versions.get(1);
		version.versionName = name;
		version.forceUpdate = force;
		version.recomUpdate = recommend;
	}

	/** Starts the main screen and waits until every request it sent has been answered and handled. */
	private static MainActivity startAndWait() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waiting for the requests alone is not enough: their callbacks are posted to the main
		// looper, and until idle() runs them no dialog exists and shown() would return null.
		TestSupport.waitForRequests();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The update dialog shown, or null. */
	private static VersionUpdateDialog shown() {
		// getShownDialogs also keeps dialogs that were shown and then dismissed, so the isShowing
		// check is what turns an old dialog into null here.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof VersionUpdateDialog && dialog.isShowing()) {
				return (VersionUpdateDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void optionalUpdateDownloadsThroughDownloadManager() throws Exception {
		MainActivity main = startAndWait();
		VersionUpdateDialog dialog = shown();
		assertNotNull(dialog);
		assertEquals("v1.2.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
		assertTrue(shadowOf(dialog).isCancelable());

		dialog.findViewById(R.id.tv_update).performClick();
		// Tapping update leaves exactly one queued download, for the APK path built from the
		// version name 1.2.0, and it closes the dialog without finishing the activity.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals(server.baseUrl() + "files/app/telsavik-1.2.0.apk",
				shadowOf(request).getUri().toString());
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void forcedUpdateCannotBeCancelledAndDismissClosesTheApp() throws Exception {
		newest("2.0.0", "1", "0");
		MainActivity main = startAndWait();
		VersionUpdateDialog dialog = shown();
		assertNotNull(dialog);
		assertFalse(shadowOf(dialog).isCancelable());

		// A forced update dialog cannot be cancelled, and its close button not only dismisses it
		// but also finishes MainActivity.
		dialog.findViewById(R.id.close_version).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void noDialogWhenCurrentOrNotRecommended() throws Exception {
		// Version 1.0.0 equals the running app, so no dialog appears even with both flags on;
		// 1.0.1 is newer, but with both flags 0 it is still silent.
		newest("1.0.0", "1", "1");
		startAndWait();
		assertNull(shown());

		newest("1.0.1", "0", "0");
		startAndWait();
		assertNull(shown());
	}
}
