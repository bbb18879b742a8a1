// Stand-in for in.srain.cube.views.ptr.PtrClassicDefaultHeader (Ultra Pull-To-Refresh, in the app's modified
// form with setMyTextColor/setProgressBar): the header showing a progress spinner and the refresh state text.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {
    private final TextView textView;
    private final ProgressBar progressBar;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(INVISIBLE);
        row.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(size / 2, 0, 0, 0);
        row.addView(textView);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** colorRes: a color resource id of the app. */
    public void setMyTextColor(int colorRes) {
        textView.setTextColor(getResources().getColor(colorRes));
    }

    /** drawableRes: a drawable resource id of the app, used as the spinning progress image. */
    public void setProgressBar(int drawableRes) {
        progressBar.setIndeterminateDrawable(getResources().getDrawable(drawableRes));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
        // The text stays this for the whole pull. The library's header switches to a release
        // prompt once the refresh line is crossed, through the onUIPositionChange callback that
        // this stub's PtrUIHandler lacks.
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
        textView.setText("刷新完成");
    }
}
