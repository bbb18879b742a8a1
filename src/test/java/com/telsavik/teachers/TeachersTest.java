/*
 * These Robolectric tests drive the teacher screens against the in-process backend from
 * TestSupport.server(). They reach its private model through reflection and change it only while
 * holding the server's monitor. Setup clones course 101 eleven times so that teacher 1's course
 * lists run to two pages, and teardown takes the clones back out of the shared model. Each test
 * builds an activity with a tch_id extra, waits through TestSupport for the asynchronous loads,
 * then clicks views and checks row counts, texts and the next started intent. Several tests change
 * the model or the network partway through, to produce empty pages, refused requests and offline
 * refreshes.
 */
package com.telsavik.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.AllCommentsActivity;
import com.telsavik.activity.AllCoursesActivity;
import com.telsavik.activity.BaseWebViewActivity;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.PersonalProfileDetilsActivity;
import com.telsavik.activity.PhotoAndVideoActivity;
import com.telsavik.activity.PicturePreviewActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.activity.TeacherHomePageActivity;
import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.server.BackendServer;
import com.telsavik.server.Model;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/**
 * The teachers' screens against the backend replacement: the Teachers tab (12 teachers, 10 a page), the
 * page of teacher 1 (陈静: 12 comments, 3 photos and a video, 5 prices, 3 introduction sections), her
 * courses, comments, photos and videos, and her profile details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeachersTest {

	/**
	 * The clones, kept so removeCourses takes out exactly what addCourses put in; a test may also
	 * edit one, as added.get(10) is course 911.
	 */
	private final List<Model.Course> added = new ArrayList<Model.Course>();
	/**
	 * The server's own model, not a copy, so changes made through this field are what the backend
	 * serves to the next request.
	 */
	private Model model;

	/** The seed gives each teacher one open group; teacher 1 gets 11 more so her courses page too. */
	@Before
	public void addCourses() throws Exception {
		BackendServer server = TestSupport.server();
		server.reset();
		// The model is only reachable through the private field m, the same one VersionCheckTest
		// reads.
		Field f = BackendServer.class.getDeclaredField("m");
		f.setAccessible(true);
		model = (Model) f.get(server);
		Model.Course source = null;
		// The loop keeps the last course whose id is 101; if there were none, source would stay
		// null and field.get(null) on an instance field would throw NullPointerException.
		for (Model.Course c : model.courses) {
			if (c.course_id == 101) {
				source = c;
			}
		}
		for (int i = 0; i < 11; i++) {
			Model.Course c = new Model.Course();
			// Every public field is copied from course 101, so each clone has the same teacher and
			// terms; fields holding objects end up shared with the source rather than duplicated.
			for (Field field : Model.Course.class.getFields()) {
				field.set(c, field.get(source));
			}
			// Only the id differs: i = 0 gives 901 and i = 10 gives 911, so teacher 1 ends up with
			// 12 courses, 10 on the first page and 2 on the second.
			c.course_id = 901 + i;
			added.add(c);
		}
		// The clones go in under the server's monitor, the same lock every test takes whenever it
		// changes the model while requests may be in flight.
		synchronized (server) {
			model.courses.addAll(added);
		}
	}

	@After
	public void removeCourses() {
		synchronized (TestSupport.server()) {
			model.courses.removeAll(added);
		}
	}

	private static int rows(ListView list) {
		// The count returned by getCount also covers header and footer views, so both are
		// subtracted to leave the data rows; with one header, ten courses and one footer, 12 − 1 −
		// 1 gives 10. Before the first response there is no adapter, and the result is 0.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(View root, int id) {
		// The view must be a TextView; any other view type makes the cast throw.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}




	private static Intent teacherIntent(Class<?> screen) {
		// The intent always carries tch_id "1"; callers who need another teacher call putExtra
		// again, which replaces that value.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tch_id", "1");
	}

	private static TeacherHomePageActivity teacherPage() {
		return teacherPage("1");
	}

	private static TeacherHomePageActivity teacherPage(String id) {
		TeacherHomePageActivity page = Robolectric.buildActivity(TeacherHomePageActivity.class,
				teacherIntent(TeacherHomePageActivity.class).putExtra("tch_id", id)).setup().get();
		// The name is filled only once the teacher's details response has been bound, so waiting
		// on it means every section of the page is populated before the test reads it.
		TestSupport.waitFor(() -> text(page, R.id.teacher_name).length() > 0);
		return page;
	}

	private static Intent next(Activity activity, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls see
		// consecutive launches; if nothing was started, the call to getComponent throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void teachersTabPagesRefreshesAndARowOpensThatTeachersPage() throws Exception {
		PreferenceUtils.setLaunched(RuntimeEnvironment.getApplication(), true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.goodteacher).performClick();
		TestSupport.idleFor(1000);
		ListView list = main.findViewById(R.id.good_teacher_listview);
		// There are 12 teachers at 10 per page: the first load shows 10 rows, the first scroll to
		// the end brings 12, and the next scroll only sets the footer text to no more data.
		TestSupport.waitFor(() -> rows(list) == 10);

		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> rows(list) == 12);
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> "无更多数据!".equals(text(list, R.id.sng_foot_loading_tv1)));

		list.setSelection(0);
		TestSupport.idleFor(100);
		TestSupport.pull(main.findViewById(R.id.good_refresh_layout));
		// A pull reloads from the first page, so the list drops back from 12 rows to 10 instead of
		// growing.
		TestSupport.waitFor(() -> rows(list) == 10);

		// Teacher 1 sits at position 1 because the list has one header at position 0.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(TeacherHomePageActivity.class.getName(), page.intent.getComponent().getClassName());
		// The teacher page is opened for a result with request code 1000, which is how the sign-up
		// button's result (tested below) gets back to this screen.
		assertEquals(1000, page.requestCode);
		assertEquals("1", page.intent.getStringExtra("tch_id"));
		assertEquals(0, page.intent.getIntExtra("from_activity", -1));
	}

	@Test
	public void teacherPageShowsHerInfoExpandsSharesAndLinksOn() throws Exception {
		TeacherHomePageActivity page = teacherPage();
		// Teacher 1's seed data shows here as 12 classes and 4 tags, only 3 of her 12 course rows,
		// and 2 of her 12 comments. The grid holds 4 items, 3 photos plus the video, and the 5
		// prices are split into 3 tuition rows and 2 further rows hidden behind look_more.
		assertEquals("陈静", text(page, R.id.teacher_name));
		assertEquals("北师大数学系毕业，擅长初中代数与几何衔接", text(page, R.id.introduce));
		assertEquals("12", text(page, R.id.teacher_detils_classes_num));
		ViewGroup tags = page.findViewById(R.id.coment_flowlayout);
		assertEquals(4, tags.getChildCount());
		assertEquals("认真负责", text(tags.getChildAt(0), R.id.lable_name));
		assertEquals("12", text(tags.getChildAt(0), R.id.lable_num));
		assertEquals(3, ((ViewGroup) page.findViewById(R.id.treacherCourseslayout)).getChildCount());
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.all_comment)).getChildCount());
		assertEquals(4, ((GridView) page.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals(3, ((ViewGroup) page.findViewById(R.id.tuition_standard_layout)).getChildCount());
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.price_people_layout)).getChildCount());

		View prices = page.findViewById(R.id.price_people_layout);
		// look_more toggles the extra price rows: the first click shows them and changes the
		// label, the second click hides them again.
		page.findViewById(R.id.look_more).performClick();
		assertEquals(View.VISIBLE, prices.getVisibility());
		assertEquals("关闭所有", text(page, R.id.look_more_text));
		page.findViewById(R.id.look_more).performClick();
		assertEquals(View.GONE, prices.getVisibility());

		page.findViewById(R.id.share_teacher).performClick();
		// In this environment, sharing stops at a toast naming the channel instead of opening a
		// share screen.
		assertEquals("WEIXIN", ShadowToast.getTextOfLatestToast());

		page.findViewById(R.id.all_course_group).performClick();
		assertEquals("1", next(page, AllCoursesActivity.class).getStringExtra("tch_id"));
		page.findViewById(R.id.look_all_comments).performClick();
		assertEquals("1", next(page, AllCommentsActivity.class).getStringExtra("tch_id"));
		page.findViewById(R.id.look_all_photo).performClick();
		assertEquals("1", next(page, PhotoAndVideoActivity.class).getStringExtra("tch_id"));
		page.findViewById(R.id.look_info).performClick();
		// The 3 introduction sections are handed to the profile screen as a parcelable list under
		// teacher_d, inside the bundle stored as per.
		assertEquals(3, next(page, PersonalProfileDetilsActivity.class).getBundleExtra("per")
				.getParcelableArrayList("teacher_d").size());
	}

	@Test
	public void allCoursesPageAndACourseOpensItsGroup() throws Exception {
		AllCoursesActivity courses = Robolectric.buildActivity(AllCoursesActivity.class,
				teacherIntent(AllCoursesActivity.class)).setup().get();
		ListView list = courses.findViewById(R.id.all_course_listview);
		TestSupport.waitFor(() -> rows(list) == 10);
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> rows(list) == 12);
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> "无更多数据!".equals(text(list, R.id.sng_foot_loading_tv1)));

		// the last course, from the second page
		list.getAdapter().getView(12, null, list).findViewById(R.id.btn_text_de).performClick();
		// Both getView on the list's adapter and getItemAtPosition count the header, so position
		// 12 here is the twelfth course, course 911.
		TeachersDetilsListCourseItemEntity course = (TeachersDetilsListCourseItemEntity) list.getItemAtPosition(12);
		Intent group = next(courses, StudentGroupDetailsActivity.class);
		assertEquals(course.getCourse_id(), group.getStringExtra("student_course_id"));
		// The row's button opens the group with fl set to 2, the same value the teacher page's row
		// button sends.
		assertEquals(2, group.getIntExtra("fl", 0));
	}

	@Test
	public void allCommentsPageAndRefresh() throws Exception {
		AllCommentsActivity comments = Robolectric.buildActivity(AllCommentsActivity.class,
				teacherIntent(AllCommentsActivity.class)).setup().get();
		ListView list = comments.findViewById(R.id.all_comments_listview);
		TestSupport.waitFor(() -> rows(list) == 10);
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> rows(list) == 12);

		list.setSelection(0);
		TestSupport.idleFor(100);
		TestSupport.pull(comments.findViewById(R.id.all_comments_refresh_layout));
		TestSupport.waitFor(() -> rows(list) == 10);
	}

	@Test
	public void aLaterCommentPageThatComesBackEmptyStopsTheFooter() throws Exception {
		AllCommentsActivity comments = Robolectric.buildActivity(AllCommentsActivity.class,
				teacherIntent(AllCommentsActivity.class)).setup().get();
		LoadMoreListView list = comments.findViewById(R.id.all_comments_listview);
		TestSupport.waitFor(() -> rows(list) == 10);
		synchronized (TestSupport.server()) {
			for (int i = 0; i < 2; i++) {
				// Two of teacher 1's 12 comments are removed, leaving exactly the 10 already
				// shown, so the request for page 2 comes back empty. If fewer than two were left,
				// findFirst().get() would throw NoSuchElementException.
				model.comments.remove(model.comments.stream().filter(c -> c.tch_id == 1).findFirst().get());
			}
		}
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> !TestSupport.loadingMore(list));
		// An empty later page must stop the footer without adding rows or clearing the 10 already
		// shown.
		assertEquals(10, rows(list));
	}

	@Test
	public void photosAndVideosGridPreviewClosesAndVideoOpensItsPage() throws Exception {
		PhotoAndVideoActivity media = Robolectric.buildActivity(PhotoAndVideoActivity.class,
				teacherIntent(PhotoAndVideoActivity.class)).setup().get();
		GridView grid = media.findViewById(R.id.gridview_photo);
		// The grid is ready only once it has all 4 items: the 3 photos and then the video.
		TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent preview = next(media, PicturePreviewActivity.class);
		// Tapping any photo passes all 3 photo paths to the preview, which opens on the tapped
		// one, here index 1.
		assertEquals(3, preview.getStringArrayExtra("imagePath").length);
		PicturePreviewActivity pictures = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
		ViewPager pager = pictures.findViewById(R.id.viewpager);
		assertEquals(1, pager.getCurrentItem());
		// Every page in the preview closes it when clicked, so whichever page the pager currently
		// holds as a child is the one clicked.
		pager.getChildAt(pager.getChildCount() > 1 ? 1 : 0).performClick();
		assertTrue(pictures.isFinishing());

		// The last cell, at position 3, is the video; it opens a web view whose title bar shows
		// the video's title.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent video = next(media, BaseWebViewActivity.class);
		assertEquals("几何证明示范课", video.getStringExtra("title"));
		BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, video).setup().get();
		assertEquals("几何证明示范课", text(web, R.id.text_name_setting));
	}

	@Test
	public void profileDetailsShowTheIntroductionSectionsAndEntries() throws Exception {
		TeacherHomePageActivity page = teacherPage();
		page.findViewById(R.id.look_info).performClick();
		PersonalProfileDetilsActivity profile = Robolectric.buildActivity(PersonalProfileDetilsActivity.class,
				next(page, PersonalProfileDetilsActivity.class)).setup().get();
		assertEquals("教育背景", text(profile.findViewById(R.id.self_introduction), R.id.tag_name));
		assertEquals("教学经历", text(profile.findViewById(R.id.related_case), R.id.tag_name));
		assertEquals("教学成果", text(profile.findViewById(R.id.past_experience), R.id.tag_name));
		// Each of the three introduction sections is shown with 2 entries.
		assertEquals(2, ((ViewGroup) profile.findViewById(R.id.self_layout)).getChildCount());
		assertEquals(2, ((ViewGroup) profile.findViewById(R.id.related_layout)).getChildCount());
		assertEquals(2, ((ViewGroup) profile.findViewById(R.id.past_layout)).getChildCount());
	}

	@Test
	public void teacherPageRowsAndMediaOpenTheirScreensAndSignUpHandsTheTeacherBack() throws Exception {
		TeacherHomePageActivity page = teacherPage();
		// newest (highest id) first: 911, 910, 909
		ViewGroup rows = page.findViewById(R.id.treacherCourseslayout);
		// Clicking the whole row and clicking the row's button both open the group; the button
		// adds fl = 2.
		rows.getChildAt(0).performClick();
		assertEquals("911", next(page, StudentGroupDetailsActivity.class).getStringExtra("student_course_id"));
		rows.getChildAt(2).findViewById(R.id.btn_text_de).performClick();
		Intent group = next(page, StudentGroupDetailsActivity.class);
		assertEquals("909", group.getStringExtra("student_course_id"));
		assertEquals(2, group.getIntExtra("fl", 0));

		GridView grid = page.findViewById(R.id.gridview);
		// A null view is enough here, since only the position is used; position 2 is the third
		// photo, so currentPath must equal photos[2].
		grid.performItemClick(null, 2, 2);
		Intent preview = next(page, PicturePreviewActivity.class);
		String[] photos = preview.getStringArrayExtra("imagePath");
		assertEquals(3, photos.length);
		assertEquals(photos[2], preview.getStringExtra("currentPath"));
		grid.performItemClick(null, 3, 3);
		assertEquals("几何证明示范课", next(page, BaseWebViewActivity.class).getStringExtra("title"));

		// Signing up returns result code 1 with the teacher's id and closes the page; this is the
		// reply to the request code 1000 checked in the tab test.
		page.findViewById(R.id.immediately_sign_up).performClick();
		assertEquals(1, shadowOf(page).getResultCode());
		assertEquals("1", shadowOf(page).getResultIntent().getStringExtra("tch_id"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aTeacherWithoutMediaCommentsOrManyCoursesShowsNoLinks() throws Exception {
		// Teacher 5 has only her one seeded course, and no comments, tags or media, so every "see
		// all" link is hidden. Her 3 tuition rows still show, but with no further prices look_more
		// is hidden as well.
		TeacherHomePageActivity page = teacherPage("5");
		assertEquals(1, ((ViewGroup) page.findViewById(R.id.treacherCourseslayout)).getChildCount());
		assertEquals(View.GONE, page.findViewById(R.id.all_course_group).getVisibility());
		assertEquals(0, ((ViewGroup) page.findViewById(R.id.all_comment)).getChildCount());
		assertEquals(View.GONE, page.findViewById(R.id.look_all_comments).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.look_all_photo).getVisibility());
		assertEquals(0, ((ViewGroup) page.findViewById(R.id.coment_flowlayout)).getChildCount());
		assertEquals(3, ((ViewGroup) page.findViewById(R.id.tuition_standard_layout)).getChildCount());
		assertEquals(0, ((ViewGroup) page.findViewById(R.id.price_people_layout)).getChildCount());
		assertEquals(View.GONE, page.findViewById(R.id.look_more).getVisibility());
	}

	@Test
	public void anUnknownTeachersScreensCloseTheirSpinners() throws Exception {
		AllCommentsActivity comments = Robolectric.buildActivity(AllCommentsActivity.class,
				teacherIntent(AllCommentsActivity.class).putExtra("tch_id", "99")).setup().get();
		AllCoursesActivity courses = Robolectric.buildActivity(AllCoursesActivity.class,
				teacherIntent(AllCoursesActivity.class).putExtra("tch_id", "99")).setup().get();
		PhotoAndVideoActivity media = Robolectric.buildActivity(PhotoAndVideoActivity.class,
				teacherIntent(PhotoAndVideoActivity.class).putExtra("tch_id", "99")).setup().get();
		TestSupport.waitFor(() -> !comments.loadingView.isShowing() && !courses.loadingView.isShowing()
				&& !media.loadingView.isShowing());

		View commentsFrame = comments.findViewById(R.id.all_comments_refresh_layout);
		View coursesFrame = courses.findViewById(R.id.all_course_refresh_layout);
		TestSupport.pull(commentsFrame);
		TestSupport.pull(coursesFrame);
		TestSupport.waitFor(() -> !TestSupport.refreshing(commentsFrame) && !TestSupport.refreshing(coursesFrame));
	}

	@Test
	public void aNextPageForAGoneTeacherOrARefreshLosingTheNetworkStopsTheSpinners() throws Exception {
		AllCommentsActivity comments = Robolectric.buildActivity(AllCommentsActivity.class,
				teacherIntent(AllCommentsActivity.class)).setup().get();
		AllCoursesActivity courses = Robolectric.buildActivity(AllCoursesActivity.class,
				teacherIntent(AllCoursesActivity.class)).setup().get();
		LoadMoreListView commentList = comments.findViewById(R.id.all_comments_listview);
		LoadMoreListView courseList = courses.findViewById(R.id.all_course_listview);
		TestSupport.waitFor(() -> rows(commentList) == 10 && rows(courseList) == 10);

		Model.Teacher teacher = model.teachers.stream().filter(t -> t.tch_id == 1).findFirst().get();
		synchronized (TestSupport.server()) {
			// With teacher 1 removed, the requests for page 2 are refused, and both footers have
			// to stop loading instead of spinning.
			model.teachers.remove(teacher);
		}
		TestSupport.scrollToEnd(commentList);
		TestSupport.scrollToEnd(courseList);
		TestSupport.waitFor(() -> !TestSupport.loadingMore(commentList) && !TestSupport.loadingMore(courseList));

		// Once she is back, the refused page is asked for again.
		synchronized (TestSupport.server()) {
			// Once she is back, scrolling again fetches page 2 and brings both lists to 12 rows,
			// so a refused page was not counted as loaded.
			model.teachers.add(teacher);
		}
		TestSupport.scrollToEnd(commentList);
		TestSupport.scrollToEnd(courseList);
		TestSupport.waitFor(() -> rows(commentList) == 12 && rows(courseList) == 12);

		commentList.setSelection(0);
		courseList.setSelection(0);
		TestSupport.idleFor(100);
		View commentsFrame = comments.findViewById(R.id.all_comments_refresh_layout);
		View coursesFrame = courses.findViewById(R.id.all_course_refresh_layout);
		// The refresh loses the network partway through, and both refresh indicators must be off
		// once pullLosingNetwork returns.
		TestSupport.pullLosingNetwork(commentsFrame, coursesFrame);
		assertFalse(TestSupport.refreshing(commentsFrame));
		assertFalse(TestSupport.refreshing(coursesFrame));
	}

	@Test
	public void listsOpenedOfflineFillOnAPullOnceOnline() throws Exception {
		// offline() returns the network state it replaced, which online() later puts back. Lists
		// opened offline stay empty until a pull made once back online loads their first page.
		NetworkInfo online = TestSupport.offline();
		AllCommentsActivity comments = Robolectric.buildActivity(AllCommentsActivity.class,
				teacherIntent(AllCommentsActivity.class)).setup().get();
		AllCoursesActivity courses = Robolectric.buildActivity(AllCoursesActivity.class,
				teacherIntent(AllCoursesActivity.class)).setup().get();
		TestSupport.online(online);

		TestSupport.pull(comments.findViewById(R.id.all_comments_refresh_layout));
		TestSupport.pull(courses.findViewById(R.id.all_course_refresh_layout));
		LoadMoreListView commentList = comments.findViewById(R.id.all_comments_listview);
		LoadMoreListView courseList = courses.findViewById(R.id.all_course_listview);
		TestSupport.waitFor(() -> rows(commentList) == 10 && rows(courseList) == 10);

		// Scrolled to the end offline, nothing is sent and the footers stop; online, page 2 comes.
		online = TestSupport.offline();
		TestSupport.scrollToEnd(commentList);
		TestSupport.scrollToEnd(courseList);
		assertFalse(TestSupport.loadingMore(commentList) || TestSupport.loadingMore(courseList));
		TestSupport.online(online);
		TestSupport.scrollToEnd(commentList);
		TestSupport.scrollToEnd(courseList);
		TestSupport.waitFor(() -> rows(commentList) == 12 && rows(courseList) == 12);
	}

	@Test
	public void aFullCourseInARowUsedBeforeByAnOpenCourseOpensNothing() throws Exception {
		// Course 911 is the newest, so it fills the first data row; a limit of 0 makes it full.
		added.get(10).limit = 0;
		AllCoursesActivity courses = Robolectric.buildActivity(AllCoursesActivity.class,
				teacherIntent(AllCoursesActivity.class)).setup().get();
		ListView list = courses.findViewById(R.id.all_course_listview);
		TestSupport.waitFor(() -> rows(list) == 10);

		View row = list.getAdapter().getView(2, null, list);
		// Position 2 produces a row for an open course, and that view is then reused for the full
		// course at position 1. The reused button must show the full label and start nothing, so
		// no click state may carry over from the earlier course.
		View reused = list.getAdapter().getView(1, row, list);
		assertEquals("已满员", text(reused, R.id.btn_text_de));
		reused.findViewById(R.id.btn_text_de).performClick();
		assertNull(shadowOf(courses).getNextStartedActivity());
	}
}
