// Stand-in for in.srain.cube.views.ptr.PtrDefaultHandler (Ultra Pull-To-Refresh): the default pull check.
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * checkCanDoRefresh stays abstract, unlike the library's.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /** True while the content is at its top, i.e. cannot scroll further up. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
