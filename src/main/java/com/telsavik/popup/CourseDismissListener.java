/*
 * Tells the CourseListPopup's callback onDismissed whenever that popup closes, including after
 * menuClick starts another screen.
 */
package com.telsavik.popup;

import android.widget.PopupWindow;

/**
 * 消失监听
 */
class CourseDismissListener implements PopupWindow.OnDismissListener {
	final CourseListPopup owner;

     CourseDismissListener(CourseListPopup courseListPopup) {
          owner = courseListPopup;
     }

     public void onDismiss() {
          owner.callback.onDismissed();
     }
}
