/*
 * Loads the teacher tags into EvaluateTeacherActivity. tags keeps the entities and tagNames keeps
 * their display names, and setupTagAdapter runs once both are filled.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.TeachersTagsDataEntity;
import com.telsavik.entity.TeachersTagsEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Fills the tag list in server order, so a tag's position in tagNames is its position in tags.
 */
class EvaluateTagsListener implements HttpListener {
    final EvaluateTeacherActivity activity;

    EvaluateTagsListener(EvaluateTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleTags((TeachersTagsDataEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleTags(TeachersTagsDataEntity response) {
        // No loading view is touched here. A code other than 1, or null data, leaves the tag area
        // as it was.
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            if (response.getData() != null) {
                activity.tags = response.getData();
                // Names are appended to tagNames without clearing it first, so positions line up
                // with tags only when tagNames starts empty.
                for (TeachersTagsEntity tag : activity.tags) {
                    activity.tagNames.add(tag.getTag_name());
                }
                activity.setupTagAdapter();
            }
        }
    }

    /**
     * A failed request is ignored; no tags are shown and no message appears.
     */
    public void handleError(ErrorObject error) {

    }
}
