/*
 * Exercises PublishGroupFragment inside MainActivity: the tab is reached through its radio button,
 * the form is filled through the category, area and date popups and the text rows, and release
 * sends the group to the backend. tab() sets activity and form, which every helper uses, so tab()
 * or openTab() must run before menu(), type(), shown() or fillForm(). The fragment's
 * classifications and cities lists are read by reflection to tell when the pickers have data. The
 * cases cover a successful publish that clears the form, pickers tapped before their data arrives,
 * a backend refusal, a teacher carried over from a group's detail, and a logged-out publish.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.LoginActivity;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.course.PublishGroupFragment;
import com.telsavik.entity.ParentGroupEntity;
import com.telsavik.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Job 5: the publish tab with its category, city and date pickers sends classes/create.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	/**
	 * Set by tab(); the popup and window-alpha checks use it.
	 */
	MainActivity activity;
	/**
	 * Root view of the publish fragment; menu() looks rows up inside it.
	 */
	View form;

	@Before
	public void setUp() {
		TestSupport.server().reset();
		Context context = RuntimeEnvironment.getApplication();
		PreferenceUtils.setLaunched(context, true);
		PreferenceUtils.saveToken(context, "");
		PreferenceUtils.setLoggedIn(context, false);
	}

	/** Opens the app on its publish tab, as the tab button does. */
	PublishGroupFragment openTab() {
		return openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	PublishGroupFragment openTab(MainActivity main) {
		PublishGroupFragment fragment = tab(main);
		// Both lists must be non-empty before the category and area pickers are used.
		waitFor(() -> size(fragment, "classifications") > 0 && size(fragment, "cities") > 0);
		return fragment;
	}

	/** Switches to the publish tab without waiting for its category and city lists. */
	PublishGroupFragment tab(MainActivity main) {
		activity = main;
		// Clicking the radio button switches tabs; the fragment is then found among the manager's
		// fragments.
		activity.findViewById(R.id.group_class_radiobutton).performClick();
		PublishGroupFragment fragment = null;
		// The last PublishGroupFragment found is kept; if none is present, fragment stays null and
		// getView() throws a NullPointerException.
		for (Object f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof PublishGroupFragment) {
				fragment = (PublishGroupFragment) f;
			}
		}
		form = fragment.getView();
		return fragment;
	}

	static int size(PublishGroupFragment fragment, String field) {
		try {
			// getDeclaredField reaches the private field; a missing field becomes an
			// AssertionError.
			Field f = PublishGroupFragment.class.getDeclaredField(field);
			f.setAccessible(true);
			List<?> list = (List<?>) f.get(fragment);
			// A null list counts as empty, so the waits treat it as not yet loaded.
			return list == null ? 0 : list.size();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	View menu(int id) {
		return form.findViewById(id);
	}

	/**
	 * Text rows hold an EditText with id edit.
	 */
	void type(int menu, String value) {
		((EditText) menu(menu).findViewById(R.id.edit)).setText(value);
	}

	/**
	 * Picker rows show their choice in text_date_edit.
	 */
	String shown(int menu) {
		return ((TextView) menu(menu).findViewById(R.id.text_date_edit)).getText().toString();
	}

	/** Picks category, place and both dates through their popups, then fills the text fields. */
	void fillForm(String classSize) {
		menu(R.id.course_name).findViewById(R.id.text_date_edit).performClick();
		PopupWindow category = latestPopup();
		ViewGroup first = category.getContentView().findViewById(R.id.id_flowlayout);
		// Picks the second tag in the first row and then the second tag in the subject row;
		// together they give the 数学-初中数学 label checked below.
		first.getChildAt(1).performClick();
		ViewGroup second = category.getContentView().findViewById(R.id.subject_flowlayout);
		second.getChildAt(1).performClick();
		category.getContentView().findViewById(R.id.btn_ok).performClick();
		assertEquals("数学-初中数学", shown(R.id.course_name));
		// A window alpha of exactly 1 shows that the window was restored when the popup closed.
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

		menu(R.id.location).findViewById(R.id.text_date_edit).performClick();
		// Confirming without changing anything takes the area picker's initial choice, 广州市-天河区.
		latestPopup().getContentView().findViewById(R.id.confirm).performClick();
		assertEquals("广州市-天河区", shown(R.id.location));

		menu(R.id.start_time).findViewById(R.id.text_date_edit).performClick();
		// Both date pickers are confirmed unchanged, so start and end show the same day.
		latestPopup().getContentView().findViewById(R.id.confirm).performClick();
		menu(R.id.end_time).findViewById(R.id.text_date_edit).performClick();
		latestPopup().getContentView().findViewById(R.id.confirm).performClick();
		// A four-digit year, and a month and day of one or two digits.
		assertTrue(shown(R.id.start_time).matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
		assertEquals(shown(R.id.start_time), shown(R.id.end_time));
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

		type(R.id.real_name, "钱小多");
		type(R.id.class_number, classSize);
		type(R.id.school_name, "育才中学");
		type(R.id.grade, "初二");
		((EditText) form.findViewById(R.id.class_condition)).setText("数学90分以上");
	}

	@Test
	public void aFilledFormIsPublishedAndTheFormResets() {
		// openTab waits for both picker lists before fillForm runs.
		TestSupport.login("13800000002");
		openTab();
		fillForm("6");
		form.findViewById(R.id.release).performClick();
		waitFor(() -> "发布组班成功".equals(ShadowToast.getTextOfLatestToast()));
		// The new group is read back as 115, as in the teacher case below, and the name typed into
		// real_name is among its members.
		assertTrue(TestSupport.server().members("115").contains("钱小多"));
		// After success, the picker labels and text rows are cleared.
		assertEquals("", shown(R.id.course_name));
		assertEquals("", shown(R.id.location));
		assertEquals("", ((EditText) menu(R.id.real_name).findViewById(R.id.edit)).getText().toString());
	}

	@Test
	public void pickersTappedBeforeTheirListsArriveShowThemOnceLoaded() {
		TestSupport.login("13800000002");
		// tab() rather than openTab(), so the lists are not awaited.
		PublishGroupFragment fragment = tab(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Nothing has arrived yet: the category popup opens empty and is closed again, the area
		// picker does not open.
		View course = menu(R.id.course_name).findViewById(R.id.text_date_edit);
		course.performClick();
		// The second tap closes the empty category popup.
		course.performClick();
		menu(R.id.location).findViewById(R.id.text_date_edit).performClick();
		// latestPopup is still the closed category popup, because the area tap opened none.
		assertFalse(latestPopup().isShowing());
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
		// Once loaded, the same pickers must work normally.
		waitFor(() -> size(fragment, "classifications") > 0 && size(fragment, "cities") > 0);
		fillForm("6");
	}

	@Test
	public void aRefusedFormShowsTheBackendsMessageAndKeepsTheForm() {
		TestSupport.login("13800000002");
		openTab();
		// Missing fields are refused before anything is sent.
		form.findViewById(R.id.release).performClick();
		// Refused locally, so this toast does not come from the backend.
		assertEquals("必填项必须填写完整", ShadowToast.getTextOfLatestToast());
		// A class size of 0 passes the local check, and the backend refuses it with its own
		// message.
		fillForm("0");
		form.findViewById(R.id.release).performClick();
		waitFor(() -> "请填写组班人数".equals(ShadowToast.getTextOfLatestToast()));
		// The form keeps what was picked.
		assertEquals("数学-初中数学", shown(R.id.course_name));
	}

	@Test
	public void aTeacherChosenFromAGroupIsSentWithTheNextPublishedGroup() {
		TestSupport.login("13800000002");
		// Built directly, so the home list can be used before switching tabs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Open group 113 (teacher 12) from the home list, then its teacher's page, and sign up there.
		ListView home = activity.findViewById(R.id.homepage_listview);
		waitFor(() -> SearchTest.count(home) > 1);
		int row = 0;
		while (!((ParentGroupEntity) SearchTest.rows(home).getItem(row)).getCourse_id().equals("113")) {
			row++;
		}
		// row + 1, because the home list's header takes position 0.
		home.performItemClick(null, row + 1, 0);
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		StudentGroupDetailsActivity detail = GroupDetailTest.open(opened.intent);
		detail.findViewById(R.id.teacher_layout).performClick();
		ShadowActivity.IntentForResult teacher = shadowOf(detail).getNextStartedActivityForResult();
		// Teacher 12 is group 113's teacher, per the comment above.
		assertEquals("12", teacher.intent.getStringExtra("tch_id"));
		// Result code 1 from the teacher page makes the detail finish and pass its result on.
		shadowOf(detail).receiveResult(teacher.intent, 1, new Intent());
		assertTrue(detail.isFinishing());
		// MainActivity receives the detail's own result code and data, as the framework would
		// deliver them.
		shadowOf(activity).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

		// The app is now on the publish tab, which sends that teacher as the confirmed one.
		openTab(activity);
		fillForm("6");
		form.findViewById(R.id.release).performClick();
		waitFor(() -> "发布组班成功".equals(ShadowToast.getTextOfLatestToast()));
		// The new group shows 高峰, teacher 12, as its teacher.
		StudentGroupDetailsActivity published = GroupDetailTest.open("115");
		assertEquals("高峰", GroupDetailTest.text(published, R.id.teacher_name));
	}

	@Test
	public void loggedOutPublishingOpensLogin() {
		// No login here; setUp left the app logged out.
		openTab();
		form.findViewById(R.id.release).performClick();
		// Login is started as a plain activity, unlike the detail screen's login for a result.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	static PopupWindow latestPopup() {
		// Robolectric records the last PopupWindow shown anywhere in the app, so each call sees
		// the popup opened just before it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
