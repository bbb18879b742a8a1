/*
 * Drives DeleteMemberActivity for course 101 as its creator and, after each delete, checks both
 * the list and the backend's member list. The first delete removes one ticked row. The second
 * delete ticks the new row 0, and the backend must then keep only 张小明, so each delete removes
 * exactly the rows ticked since the last one.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.DeleteMemberActivity;
import com.telsavik.entity.DeleteMemberEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Job 4: the creator ticks members and removes them; a second delete sends only the new ticks.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteMemberTest {

	@Before
	public void setUp() {
		// Restores the backend's seed data, so members removed here do not carry into other tests.
		TestSupport.server().reset();
	}

	/**
	 * Returns zero until the first answer sets an adapter, so waitFor can poll this from the
	 * start.
	 */
	static int count(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/**
	 * This list has no header, so the position passed here is the item index.
	 */
	static String name(ListView list, int position) {
		return ((DeleteMemberEntity) list.getAdapter().getItem(position)).getStu_name();
	}

	@Test
	public void tickedMembersAreRemovedAndASecondDeleteSendsOnlyTheNewTicks() {
		TestSupport.login("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteMemberActivity.class);
		intent.putExtra("course_id", "101");
		DeleteMemberActivity activity = Robolectric.buildActivity(DeleteMemberActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.delete_listview);
		// Two rows although the backend lists three members: 张小明, who owns this session, is not
		// offered for deletion.
		waitFor(() -> count(list) == 2);
		assertEquals("李小红", name(list, 0));

		// Ticks row 0, 李小红, then presses the delete button.
		list.performItemClick(null, 0, 0);
		activity.findViewById(R.id.delte).performClick();
		waitFor(() -> count(list) == 1);
		assertEquals("王小刚", name(list, 0));
		assertEquals(Arrays.asList("张小明", "王小刚"), TestSupport.server().members("101"));

		// Row 0 is now 王小刚; the backend ending with only 张小明 shows that this delete removed that
		// one member.
		list.performItemClick(null, 0, 0);
		activity.findViewById(R.id.delte).performClick();
		waitFor(() -> count(list) == 0);
		assertEquals(Arrays.asList("张小明"), TestSupport.server().members("101"));
	}
}
