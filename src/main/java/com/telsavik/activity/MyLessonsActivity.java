/*
 * Splits lessons into four pages: all, unpaid, carried out and unevaluated. They sit in a
 * ViewPager under four tappable tab layouts. setupPager builds the fragments in that order, so
 * list, page and tab indexes agree, and it highlights tab 0. The tab-click and page-change
 * listeners are built with this activity, which offers setCurrentTab and selectTab to them. After
 * a refund, onActivityResult refreshes the pages it affects.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.LessonsPagerAdapter;
import com.telsavik.course.CarriedOutFragment;
import com.telsavik.course.NotEvaluatedFragment;
import com.telsavik.course.NotPaidFragment;
import com.telsavik.course.TotalCourseFragment;
import com.telsavik.widget.PublicTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLessonsActivity extends BaseActivity {
    ViewPager viewPager;
    private LessonsPagerAdapter pagerAdapter;
    /**
     * Filled in setupPager; its order sets page indexes 0 to 3.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    private TotalCourseFragment allFragment;
    private NotPaidFragment unpaidFragment;
    private CarriedOutFragment carriedOutFragment;
    private NotEvaluatedFragment unevaluatedFragment;
    private PublicTitleView titleView;
    /**
     * Unlike the other tabs, the all tab is highlighted only through this text view, not its
     * layout's children.
     */
    private TextView totalText;
    private Map<String, String> tabState;
    private LinearLayout totalLayout, unpaidLayout, carriedOutLayout, unevaluatedLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_lessons_activity);
        // setupPager needs the pager and tab views from bindViews because it ends with
        // selectTab(0, true); the listeners are bound last.
        bindViews();
        setupPager();
        bindListeners();
    }

    public void bindViews() {
        tabState = new HashMap<String, String>();
        titleView = (PublicTitleView) findViewById(R.id.setting_title);
        titleView.setText_name("");
        titleView.setSubmitState(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        unpaidLayout = (LinearLayout) findViewById(R.id.no_paid);
        carriedOutLayout = (LinearLayout) findViewById(R.id.carried_out);
        unevaluatedLayout = (LinearLayout) findViewById(R.id.no_evaluate);
        totalLayout = (LinearLayout) findViewById(R.id.total);
        totalText = (TextView) findViewById(R.id.total_text);
    }

    public void setupPager() {
        allFragment = new TotalCourseFragment();
        unpaidFragment = new NotPaidFragment();
        carriedOutFragment = new CarriedOutFragment();
        unevaluatedFragment = new NotEvaluatedFragment();
        fragments.add(allFragment);
        fragments.add(unpaidFragment);
        fragments.add(carriedOutFragment);
        fragments.add(unevaluatedFragment);
        pagerAdapter = new LessonsPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Marks the all tab as current before any page change has been reported.
        selectTab(0, true);
    }

    public void bindListeners() {
        titleView.setBackLeft(new MyLessonsBackClickListener(this));
        viewPager.addOnPageChangeListener(new MyLessonsPageChangeListener(this));
        totalLayout.setOnClickListener(new MyLessonsAllTabClickListener(this));
        unpaidLayout.setOnClickListener(new MyLessonsUnpaidTabClickListener(this));
        carriedOutLayout.setOnClickListener(new MyLessonsCarriedOutTabClickListener(this));
        unevaluatedLayout.setOnClickListener(new MyLessonsUnevaluatedTabClickListener(this));
    }

    /**
     * Only indexes 0 to 3 change anything; any other index leaves every tab as it is.
     */
    public void selectTab(int index, boolean selected) {

        switch (index) {
            case 0:
                updateTabEnabled(0, selected);
                break;
            case 1:
                updateTabEnabled(1, selected);
                break;
            case 2:
                updateTabEnabled(2, selected);
                break;
            case 3:
                updateTabEnabled(3, selected);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a refund result from an order detail opened with REQUEST_ORDER_DETAIL triggers
        // refreshes. The all page reloads with argument 2 and the unpaid page always reloads,
        // while the carried-out page reloads only when the current page is 1. super runs after
        // these refreshes.
        if (requestCode == TotalCourseFragment.REQUEST_ORDER_DETAIL && resultCode == OrderDetailsActivity.RESULT_REFUNDED) {
            if (allFragment != null) {
                allFragment.refreshCourses(2);
            }
            if (unpaidFragment != null) {
                unpaidFragment.refreshData();
            }
            if (viewPager.getCurrentItem() == 1 && carriedOutFragment != null) {
                carriedOutFragment.refreshData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The chosen tab gets selected and the other three get its opposite. For example, index 2 with
     * true enables the carried-out children and disables totalText plus the unpaid and unevaluated
     * children; with false every state flips.
     */
    public void updateTabEnabled(int index, boolean selected) {
        if (index == 0) {
            totalText.setEnabled(selected);
            for (int i = 0; i < unpaidLayout.getChildCount(); i++) {
                unpaidLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < carriedOutLayout.getChildCount(); i++) {
                carriedOutLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < unevaluatedLayout.getChildCount(); i++) {
                unevaluatedLayout.getChildAt(i).setEnabled(!selected);
            }
        } else if (index == 1) {
            totalText.setEnabled(!selected);
            for (int i = 0; i < unpaidLayout.getChildCount(); i++) {
                unpaidLayout.getChildAt(i).setEnabled(selected);
            }
            for (int i = 0; i < carriedOutLayout.getChildCount(); i++) {
                carriedOutLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < unevaluatedLayout.getChildCount(); i++) {
                unevaluatedLayout.getChildAt(i).setEnabled(!selected);
            }
        } else if (index == 2) {
            totalText.setEnabled(!selected);
            for (int i = 0; i < unpaidLayout.getChildCount(); i++) {
                unpaidLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < carriedOutLayout.getChildCount(); i++) {
                carriedOutLayout.getChildAt(i).setEnabled(selected);
            }
            for (int i = 0; i < unevaluatedLayout.getChildCount(); i++) {
                unevaluatedLayout.getChildAt(i).setEnabled(!selected);
            }
        } else if (index == 3) {
            totalText.setEnabled(!selected);
            for (int i = 0; i < unpaidLayout.getChildCount(); i++) {
                unpaidLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < carriedOutLayout.getChildCount(); i++) {
                carriedOutLayout.getChildAt(i).setEnabled(!selected);
            }
            for (int i = 0; i < unevaluatedLayout.getChildCount(); i++) {
                unevaluatedLayout.getChildAt(i).setEnabled(selected);
            }
        }
    }

    public void setCurrentTab(int item) {
        // Only moves the pager; this method does not touch the tab enable states.
        viewPager.setCurrentItem(item);
    }


}
