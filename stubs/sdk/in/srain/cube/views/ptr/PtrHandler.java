// Stand-in for in.srain.cube.views.ptr.PtrHandler (Ultra Pull-To-Refresh): the app's refresh callback.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Asked when a pull starts; only a true answer lets the content be pulled. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** Called once the pull is released past the refresh line. */
    void onRefreshBegin(PtrFrameLayout frame);
}
