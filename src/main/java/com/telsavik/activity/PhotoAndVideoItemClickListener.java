/*
 * Opens the tapped media entry: entries of type "photo" open the picture preview with every URL in
 * photoUrls for paging, and any other type opens a web view with the entry's URL and title.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.Navigator;

class PhotoAndVideoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoAndVideoActivity activity;

    PhotoAndVideoItemClickListener(PhotoAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mediaList directly, so mediaList must be in the adapter's row order,
        // and getType() must not be null.
        if (activity.mediaList.get(position).getType().equals("photo")) {
            Navigator.openPicturePreview(activity.context,
                    activity.mediaList.get(position).getUrl(),
                    activity.photoUrls.toArray(
                            new String[activity.photoUrls.size()]));
        } else {
            Navigator.openWebView(activity.context, activity.mediaList.get(position).getUrl(),
                    activity.mediaList.get(position).getTitle());
        }
    }
}
