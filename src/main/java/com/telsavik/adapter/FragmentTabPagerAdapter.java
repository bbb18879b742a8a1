/*
 * Pages through a list of fragments. The first time a fragment's page is built, it is added to the
 * FragmentManager without a container, and then its own root view is moved into the pager. That
 * root view is the page key, so destroyItem removes only the view and leaves the fragment added
 * for the next visit.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class FragmentTabPagerAdapter extends PagerAdapter
{
    private Context context;
    
    private List<Fragment> fragments;
    
    private FragmentManager fragmentManager;
    
    public FragmentTabPagerAdapter(Context context, List<Fragment> fragments,
            FragmentManager fm)
    {
        super();
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager = fm;
    }
    
    @Override
    public int getCount()
    {
        return fragments.size();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Looks up the view through the fragment at this position rather than using object; the
        // two are the same as long as the fragment's view has not been replaced.
        container.removeView(fragments.get(position).getView());
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment fragment = fragments.get(position);
        
        // Adding without a container has the manager create the fragment's view.
        // executePendingTransactions runs the commit at once so getView is available below.
        if (!fragment.isAdded())
        {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        
        // A fragment whose view is still null is not placed in the container, and null is returned
        // as the page key.
        if (fragment.getView() != null && fragment != null)
        {
            // detach the view from any previous parent before adding it here
            ViewParent parent = fragment.getView().getParent();
            // A view can have only one parent, and addView throws if the view is still attached
            // elsewhere, for example from an earlier instantiation.
            if (parent != null)
            {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(fragment.getView());
            }
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }
    
}
