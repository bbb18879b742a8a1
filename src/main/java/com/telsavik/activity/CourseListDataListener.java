/*
 * Fills the course list of CourseListActivity from a schedule response, saving any returned token
 * and building a new adapter each time a code-1 answer has entries.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.CourseScheduleAdapter;
import com.telsavik.entity.ScheduleEntityData;
import com.telsavik.util.PreferenceUtils;

/**
 * Loads the course schedule. Loading is hidden for every answer and on failure. An empty or null
 * schedule leaves the list unchanged.
 */
class CourseListDataListener implements HttpListener {
    final CourseListActivity activity;

    CourseListDataListener(CourseListActivity courseListActivity)
    {
        activity = courseListActivity;
    }

    @Override
    public void onFailure(Object object)
    {
        handleError((ErrorObject) object);
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onSuccess(Object object)
    {
        handleSchedule((ScheduleEntityData) object);
    }

    /**
     * A code other than 1 changes nothing except the loading state.
     */
    public void handleSchedule(ScheduleEntityData scheduleEntityData)
    {
        activity.showLoading(false);
        if (scheduleEntityData.getCode() == 1)
        {
            if (!TextUtils.isEmpty(scheduleEntityData.getToken()))
            {
                PreferenceUtils.saveToken(activity.context, scheduleEntityData.getToken());
            }
            if (scheduleEntityData.getData() != null && scheduleEntityData.getData().size() > 0)
            {
                // Each non-empty answer gets a new adapter rather than refreshing the old one, and
                // the activity itself is passed to the adapter as its listener.
                activity.adapter = new CourseScheduleAdapter(activity.context);
                activity.schedules = scheduleEntityData.getData();
                activity.adapter.setData(activity.schedules);
                activity.adapter.setListener(activity);
                activity.listView.setAdapter(activity.adapter);
            }
        }
    }

    /**
     * The error object is not read; any failure only hides loading.
     */
    public void handleError(ErrorObject errorObject)
    {
        activity.showLoading(false);
    }
}
