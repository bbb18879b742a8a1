/*
 * Fragment pager that returns the caller's fragments by position. The list is kept rather than
 * copied, so its size is read again on each getCount.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in its order.
 */
public class LessonsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private List<Fragment> fragments;

    public LessonsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none exists yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
