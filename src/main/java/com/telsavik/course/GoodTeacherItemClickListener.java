/*
 * Opens the teacher home page for a tapped row of the good-teacher list, or shows a network toast
 * when offline.
 */
package com.telsavik.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telsavik.R;
import com.telsavik.activity.TeacherHomePageActivity;
import com.telsavik.util.NetworkUtils;

class GoodTeacherItemClickListener implements AdapterView.OnItemClickListener {
    private final GoodTeacherFragment fragment;

    GoodTeacherItemClickListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            // The row position is shifted down by one to index teachers, so position 3 reads
            // teachers.get(2); a row whose tch_id is empty does nothing.
            if ((fragment.teachers != null) && (fragment.teachers.size() > 0) && !TextUtils.isEmpty(fragment.teachers.get(position - 1).getTch_id())) {
                Intent intent = new Intent(fragment.getActivity(), TeacherHomePageActivity.class);
                intent.putExtra("from_activity", 0);
                intent.putExtra("tch_id",
                        fragment.teachers.get(position - 1).getTch_id());
                // Started from the activity with request code 1000, so the result is delivered to
                // the activity's onActivityResult, and the page slides in with the left_out and
                // left_in animations.
                fragment.getActivity().startActivityForResult(intent, 1000);
                fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
            }
        } else {
            Toast.makeText(fragment.context, "请检查网络", 2000).show();
        }

    }


}
