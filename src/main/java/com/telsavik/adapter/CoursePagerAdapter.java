/*
 * Pages through a fixed list of CourseListPopItemView objects. It adds a view to the pager
 * container when its page is instantiated and removes it when the page is destroyed. The view
 * itself is the page key, so isViewFromObject is an identity check. The list is held as passed,
 * and getCount follows its current size.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telsavik.widget.CourseListPopItemView;

import java.util.List;

public class CoursePagerAdapter extends PagerAdapter
{
    private List<CourseListPopItemView> views;
    
    private Context context;
    
    public CoursePagerAdapter(Context context, List<CourseListPopItemView> list)
    {
        this.views = list;
        this.context = context;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        CourseListPopItemView view = views.get(position);
        container.addView(view);
        return view;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Only the view is detached; it stays in the list and is added again when the page comes
        // back.
        container.removeView((View) object);
    }
    
    @Override
    public int getCount()
    {
        return views.size();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
