/*
 * Opens a tapped media item from the teacher page. Items whose type is "photo" open the picture
 * preview at that URL, along with all photo URLs as an array to browse. Every other type opens a
 * web view with the item's URL and title.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.Navigator;

class TeacherHomeItemClickListener implements AdapterView.OnItemClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeItemClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.mediaList.get(position).getType().equals("photo")) {
            // The whole photoUrls list is passed, not just the tapped photo, so the preview gets
            // every photo on the page.
            Navigator.openPicturePreview(activity.context, activity.mediaList.get(position).getUrl(), activity.photoUrls.toArray(new String[activity.photoUrls.size()]));
        } else {
            Navigator.openWebView(activity.context, activity.mediaList.get(position).getUrl(), activity.mediaList.get(position).getTitle());
        }

    }
}
