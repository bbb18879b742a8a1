/*
 * Floating card with a close image and a call button, relayed to a FloatingLayerCallback by
 * CloseClickListener and CallClickListener. The constructor inflates the layout, finds the two
 * views, sizes the window, then attaches the listeners. FloatingDismissListener also maps every
 * dismissal to onClose, so onClose can be reached both from the close image and from a dismissal.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.ScreenScaler;

public class FloatingLayerPopup extends PopupWindow {
    private Context context;
    ImageView closeButton;
    TextView callButton;
    private View contentView;
    /**
     * Used by all three listeners without a null check, so setCallback must run before the popup
     * is shown.
     */
    FloatingLayerCallback callback;
    private LayoutInflater inflater;

    public FloatingLayerPopup(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(R.layout.floating_layer_pop, null);
        // initViews must precede setListeners, which needs both views.
        initViews();
        setupWindow();
        setListeners();
    }

    public void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.close_float);
        callButton = (TextView) contentView.findViewById(R.id.call_float);
    }

    public void setListeners() {
        closeButton.setOnClickListener(new CloseClickListener(this));
        callButton.setOnClickListener(new CallClickListener(this));
    }

    public void setupWindow() {
        this.setContentView(contentView);
        // Screen width minus 40 dp, converted by NetworkUtils.dpToPx.
        this.setWidth(ScreenScaler.getScreenWidth() - NetworkUtils.dpToPx(this.context, 40f));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setOnDismissListener(new FloatingDismissListener(this));

    }

    public interface FloatingLayerCallback {
        void onClose();

        void onCall();
    }

    public void setCallback(FloatingLayerCallback call) {
        callback = call;
    }

}
