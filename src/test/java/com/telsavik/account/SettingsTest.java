/*
 * Exercises the settings screen against the shared backend, which is reset before each test. It
 * covers the profile rows and the edit screens behind them, the sex picker, and the avatar flow
 * from camera or gallery through crop to upload. It also covers the version check dialog, the exit
 * dialog and the about link. Edits happen in a separate ModifyContactActivity built from the
 * captured intent, and the settings screen is only expected to show a change after reopen cycles
 * it. profile asks the backend directly to confirm what was saved, and MediaScanner is registered
 * as the media store provider so the camera path gets its file uri back.
 */
package com.telsavik.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.AboutLSDActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.activity.ModifyContactActivity;
import com.telsavik.activity.SettingManagerActivity;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.entity.StudentInfoEntity;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.server.BackendServer;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.ExitLoginDialog;
import com.telsavik.widget.VersionUpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Job 4: the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private BackendServer server;

	@Before
	public void resetServer() {
		server = TestSupport.server();
		server.reset();
	}

	/**
	 * Each profile row is an included layout, so its value is the explain_text view looked up
	 * inside that row.
	 */
	private static String explain(Activity activity, int row) {
		return ((TextView) activity.findViewById(row).findViewById(R.id.explain_text)).getText().toString();
	}

	/** The student's profile as the backend has it now. */
	private static StudentInfoEntity profile() {
		// One-element array so the anonymous listener can hand the entity back out to this method.
		final StudentInfoDataEntity[] got = new StudentInfoDataEntity[1];
		new RequestFacadeImpl().getStudentInfo(new HttpListener<StudentInfoDataEntity>() {
			public void onStart() {
			}

			public void onSuccess(StudentInfoDataEntity e) {
				got[0] = e;
			}

			public void onFailure(ErrorObject e) {
			}
		});
		// Only onSuccess sets got[0], so this helper relies on the request succeeding before the
		// wait gives up.
		TestSupport.waitFor(() -> got[0] != null);
		return got[0].getData();
	}

	private static void reopen(ActivityController<SettingManagerActivity> controller) {
		// Cycles the existing screen rather than building a new one, so the later waits observe
		// whatever refresh the screen does during this cycle.
		controller.pause().stop().start().resume();
	}

	@Test
	public void showsTheProfileAndEditsNameAndStudentPhone() {
		String phone = "13911130001";
		TestSupport.login(phone);
		ActivityController<SettingManagerActivity> controller = Robolectric.buildActivity(SettingManagerActivity.class).setup();
		SettingManagerActivity settings = controller.get();
		// The parent-number row showing the logged-in phone shows that the profile has loaded.
		TestSupport.waitFor(() -> phone.equals(explain(settings, R.id.parent_number)));

		settings.findViewById(R.id.name).performClick();
		Intent nameEdit = shadowOf(settings).getNextStartedActivity();
		// The name row opens the edit screen with index 0 and without a result; the student phone
		// row further down uses index 1 and a result.
		assertEquals(0, nameEdit.getIntExtra("index", -1));
		ModifyContactActivity modify = Robolectric.buildActivity(ModifyContactActivity.class, nameEdit).setup().get();
		((EditText) modify.findViewById(R.id.edit)).setText("周小北");
		modify.findViewById(R.id.submit).performClick();
		TestSupport.waitFor(modify::isFinishing);
		// The new name is only awaited after this cycle, because the settings screen is expected
		// to pick it up when it comes back.
		reopen(controller);
		TestSupport.waitFor(() -> "周小北".equals(explain(settings, R.id.name)));

		String child = "13911130002";
		settings.findViewById(R.id.students_number).performClick();
		ShadowActivity.IntentForResult phoneEdit = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(ModifyContactActivity.class.getName(), phoneEdit.intent.getComponent().getClassName());
		assertEquals(1, phoneEdit.intent.getIntExtra("index", -1));
		ModifyContactActivity modifyPhone = Robolectric.buildActivity(ModifyContactActivity.class, phoneEdit.intent).setup().get();
		((EditText) modifyPhone.findViewById(R.id.edit)).setText(child);
		// The phone edit requests an SMS code for the new number, and the code must be typed in
		// before submit is accepted.
		modifyPhone.findViewById(R.id.obtain_btn).performClick();
		TestSupport.waitFor(() -> server.codeFor(child) != null);
		((EditText) modifyPhone.findViewById(R.id.edit_code)).setText(server.codeFor(child));
		modifyPhone.findViewById(R.id.submit).performClick();
		TestSupport.waitFor(modifyPhone::isFinishing);
		reopen(controller);
		TestSupport.waitFor(() -> child.equals(explain(settings, R.id.students_number)));
	}

	@Test
	public void sexPickerSavesTheChoice() {
		TestSupport.login("13911130011");
		SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
		settings.findViewById(R.id.sex).performClick();
		// The picker is a PopupWindow, not a dialog, so it is found as the application's latest
		// popup.
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		picker.getContentView().findViewById(R.id.female).performClick();
		picker.getContentView().findViewById(R.id.ok).performClick();
		assertFalse(picker.isShowing());
		// The row changes as soon as OK is clicked, while the save reaches the server later, hence
		// the wait on the backend profile next.
		assertEquals("女", explain(settings, R.id.sex));
		TestSupport.waitFor(() -> "2".equals(profile().getSex()));
	}

	/**
	 * Native graphics mode lets BitmapFactory decode the real PNG, so the scaled crop holds real
	 * pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pictureFromCameraOrGalleryIsCroppedUploadedAndShown() throws Exception {
		TestSupport.login("13911130021");
		// Registered before the screen starts, so calls the camera path makes to the media store
		// authority reach MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(settings);
		// Copied to a real temp file because both paths need a file uri, and the camera path
		// copies it again to wherever the screen asked.
		File picture = File.createTempFile("picture", ".png");
		try (InputStream in = getClass().getResourceAsStream("/server/img/t1.png")) {
			Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		// Camera: the photo is written where the screen asked, then goes to the crop screen.
		settings.findViewById(R.id.user_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_take_photo).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// EXTRA_OUTPUT is the file the screen expects the camera to write, so the test writes the
		// picture there itself.
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// RESULT_OK with no data is how the camera reports a photo written to EXTRA_OUTPUT, and
		// the screen must then crop that same uri.
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(output, crop.intent.getData());

		// Gallery: the picked picture goes to the crop screen too.
		settings.findViewById(R.id.user_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_pick_photo).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A gallery pick returns its choice as the data of the result intent.
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		crop = shadow.getNextStartedActivityForResult();
		assertEquals(Uri.fromFile(picture), crop.intent.getData());

		// The crop screen answers with the 150x150 picture: it is uploaded and the profile reloads.
		Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(Files.readAllBytes(picture.toPath()), 0, (int) picture.length()), 150, 150, true);
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// An uploaded avatar gets a path containing upload/avatar-, which tells the fresh upload
		// apart from any earlier avatar.
		TestSupport.waitFor(() -> profile().getAvatar().contains("upload/avatar-"));
		String avatarUrl = profile().getAvatar();
		// The avatar image sits inside the user_icon row, so it is looked up from that row.
		ImageView avatar = settings.findViewById(R.id.user_icon).findViewById(R.id.head_portrait);
		TestSupport.waitFor(() -> cached(avatarUrl) != null && avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap() == cached(avatarUrl));
	}

	@Test
	public void checkVersionOffersTheNewerVersion() {
		SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
		settings.findViewById(R.id.update).performClick();
		// The version check answers asynchronously, so the test waits for a dialog of the right
		// type instead of assuming one.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog must show the version string the backend offers.
		assertEquals("v1.2.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
		dialog.findViewById(R.id.close_version).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogCancelKeepsTheLoginAndConfirmLogsOut() {
		TestSupport.login("13911130031");
		SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
		Button exit = settings.findViewById(R.id.exit_btn);

		exit.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitLoginDialog);
		// Cancel only dismisses the dialog, and the login flag must survive it.
		dialog.findViewById(R.id.cancle_button).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(PreferenceUtils.isLoggedIn(settings));

		exit.performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.confirm_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(PreferenceUtils.isLoggedIn(settings));
		// Passing none as the default proves the token is stored as an empty string rather than
		// missing.
		assertEquals("", PreferenceUtils.getToken(settings, "none"));
		// Once logged out, profile rows such as the name are hidden.
		assertEquals(View.GONE, settings.findViewById(R.id.name).getVisibility());

		// Logged out, the same button asks for login and shows the profile rows after it.
		exit.performClick();
		ShadowActivity.IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Logging in before the result is delivered puts the state in place that the screen reads
		// when result 1 arrives.
		TestSupport.login("13911130031");
		shadowOf(settings).receiveResult(login.intent, 1, null);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.name).getVisibility());
	}

	@Test
	public void aboutOpensAndBackAnswersResultFive() {
		SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
		settings.findViewById(R.id.aboutus).performClick();
		assertEquals(AboutLSDActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Back is the back view inside the included title bar.
		settings.findViewById(R.id.setting_title).findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());
		// The screen must finish with result 5 for its caller.
		assertEquals(5, shadowOf(settings).getResultCode());
	}

	/** The device's media scanner, which a camera request with a file uri goes through: keeps the uri. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// The answer is built from the path argument alone; the method name and extras are
			// ignored.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * The other provider operations are not exercised here and return empty answers.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Returns the first memory-cache bitmap whose key starts with the URL followed by an
	 * underscore, or null while none is cached.
	 */
	private static Bitmap cached(String url) {
		for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
			if (key.startsWith(url + "_")) {
				return ImageLoader.getInstance().getMemoryCache().get(key);
			}
		}
		return null;
	}
}
