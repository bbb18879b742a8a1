/*
 * Checks two list widgets on their own, without any screen: the tap-to-load footer of
 * LoadMoreListView and the background ProblemAdapter gives an unselected problem row.
 */
package com.telsavik.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.telsavik.adapter.ProblemAdapter;
import com.telsavik.entity.ProblemsEntity;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The load-more list's tap-to-load footer and the help list's row colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {

	@Test
	public void tapToLoadFooterAsksForTheNextPageAndRetriesAFailedOne() {
		LoadMoreListView list = new LoadMoreListView(RuntimeEnvironment.getApplication());
		List<Integer> asked = new ArrayList<Integer>();
		list.setOnClickLoadMoreListener(asked::add);
		list.getFooterView().performClick();
		list.onClickLoadMoreComplete(true);
		list.getFooterView().performClick();
		list.onLoadMoreError();
		list.getFooterView().performClick();
		// Trace: the first tap asks for page 2, and completing it moves on, so the next tap asks
		// for 3; after an error the page stays put, so the retry asks for 3 again.
		assertEquals(List.of(2, 3, 3), asked);
	}

	@Test
	public void unselectedProblemRowsGetTheLineColour() {
		Context context = RuntimeEnvironment.getApplication();
		ProblemAdapter adapter = new ProblemAdapter(context);
		// A default ProblemsEntity is treated as an unselected row.
		adapter.setData(Collections.singletonList(new ProblemsEntity()));
		FrameLayout parent = new FrameLayout(context);
		// The row's text view must carry a plain ColorDrawable, or this cast fails before the
		// colour is compared.
		ColorDrawable background = (ColorDrawable) adapter.getView(0, null, parent).findViewById(com.telsavik.R.id.text).getBackground();
		assertEquals(context.getResources().getColor(com.telsavik.R.color.color_line2), background.getColor());
	}
}
