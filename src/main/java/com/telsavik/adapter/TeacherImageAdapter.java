/*
 * Shows a teacher's photos and videos as square thumbnails. Items of type "photo" load their url
 * and hide the play icon. Items of type "video" load their default image and show the play icon.
 * Row views are cached in a holder stored as the row's tag.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telsavik.R;
import com.telsavik.entity.TeacherVideoOrPhotoEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.ScreenScaler;

public class TeacherImageAdapter extends ArrayBaseAdapter<TeacherVideoOrPhotoEntity> {

	public TeacherImageAdapter(Context context) {
		super(context);
	}
	
	class TeacherImageViewHolder {
		ImageView teacherImage;
		ImageView playIcon;
	}
	private TeacherImageViewHolder holder;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new TeacherImageViewHolder();
			convertView = inflater.inflate(R.layout.teachersimage_layout, null);
			holder.teacherImage = (ImageView) convertView.findViewById(R.id.teacherImage);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.bf_image);
			// The side is (screen width − 80) / 3 in integer division, so a width of 1080 gives
			// 1000 / 3 = 333. It is set only when the row is inflated, and reused rows keep it.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((ScreenScaler.getScreenWidth() - 80) / 3, (ScreenScaler.getScreenWidth() - 80) / 3);
			holder.teacherImage.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (TeacherImageViewHolder) convertView.getTag();
		}
		
		// The two type checks are separate ifs. A type that matches neither string leaves the
		// image and play icon as the recycled row had them.
		if(list.get(position).getType().equals("photo")){
			holder.playIcon.setVisibility(View.GONE);
			displayImage(list.get(position).getUrl(), holder.teacherImage,
					ImageLoaderHelper.getDisplayOptions());
			Log.i("imageaaa", list.get(position).getUrl());
		}
		// A video uses its default image as the thumbnail, not its url, and shows the play icon
		// over it.
		if(list.get(position).getType().equals("video")){
			displayImage(list.get(position).getVideo_default_img(),holder.teacherImage,ImageLoaderHelper.getDisplayOptions());
			holder.playIcon.setVisibility(View.VISIBLE);
			Log.i("imageaaa", list.get(position).getUrl());
		}
		return convertView;
	}

}
