/*
 * Click handler for the update dialog's download button: it installs the APK already downloaded
 * under fileName or starts downloading it, then closes the dialog and, if exitAfter is true,
 * finishes all activities.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.BaseApplication;
import com.telsavik.facade.DownloadHelper;

import java.io.File;

class MainUpdateDownloadClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final String fileName;
    private final Boolean exitAfter;

    MainUpdateDownloadClickListener(MainActivity activity, String fileName, Boolean exitAfter) {
        this.activity = activity;
        this.fileName = fileName;
        this.exitAfter = exitAfter;
    }

    @Override
    public void onClick(View v) {
        // The helper is stored on the activity, so MainActivity keeps using the same loader after
        // the click.
        activity.loader = DownloadHelper.getInstance(activity.context);
        File file = activity.loader.getDownloadedFile(fileName);
        // A non-null file means an earlier download of fileName exists; only otherwise is a new
        // download started.
        if (file != null) {
            activity.loader.installApk(file);
        } else {
            activity.loader.download(fileName, -1L);
        }
        activity.updateDialog.dismiss();

        if (exitAfter) {
            BaseApplication.getInstance().finishAllActivities();
        }
    }

}
