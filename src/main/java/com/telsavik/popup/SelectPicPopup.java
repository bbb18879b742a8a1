/*
 * Full-width bottom sheet offering take photo, pick photo and cancel, each relayed to a
 * SelectPicCallback by its own listener class. The constructor sizes the window, finds the three
 * text views, then attaches the listeners. SelectPicDismissListener also turns every dismissal
 * into onCancel, so onCancel arrives after a tap on cancel and on any dismissal, including one
 * that follows a photo choice.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;

public class SelectPicPopup extends PopupWindow {
    private Context context;
    private TextView takePhotoText;
    private TextView pickPhotoText;
    private TextView cancelText;
    private View contentView;

    /**
     * Read by all four listener classes without a null check, so setCallback must run before the
     * popup is shown.
     */
    SelectPicCallback callback;

    public SelectPicPopup(Context context) {
        this.context = context;

        contentView = LayoutInflater.from(this.context).inflate(R.layout.activity_select_pic, null);

        setupWindow();
        initViews();
        // setListeners must follow initViews, which finds the views it attaches to.
        setListeners();
    }

    public void initViews() {
        cancelText = (TextView) contentView.findViewById(R.id.text_cancle);
        pickPhotoText = (TextView) contentView.findViewById(R.id.text_pick_photo);
        takePhotoText = (TextView) contentView.findViewById(R.id.text_take_photo);
    }

    public void setListeners() {
        takePhotoText.setOnClickListener(new TakePhotoClickListener(this));
        pickPhotoText.setOnClickListener(new PickPhotoClickListener(this));
        cancelText.setOnClickListener(new SelectPicCancelListener(this));
    }

    public void setupWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setAnimationStyle(R.style.AnimBottompop);
        this.setOnDismissListener(new SelectPicDismissListener(this));
    }

    public interface SelectPicCallback {
        void onTakePhoto();
        void onPickPhoto();
        void onCancel();
    }

    public void setCallback(SelectPicCallback call) {
        callback = call;
    }
}
