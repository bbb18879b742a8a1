package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.telsavik.R;
import com.telsavik.adapter.TeacherImageAdapter;
import com.telsavik.entity.ApiTeacherVideoOrPhotoEntity;
import com.telsavik.entity.TeacherVideoOrPhotoEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a teacher's photos and videos. A video opens SelfIntroductionActivity; a photo opens the
 * preview with every photo URL.
 */
public class PhotoAndVideoActivity extends BaseActivity{

    private PublicTitleView titleView;
    private GridView photoGrid;
    private TeacherImageAdapter adapter;

    ArrayList<TeacherVideoOrPhotoEntity> mediaList;
    List<String> photoUrls;
    private String teacherId="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.photo_video_activity);
        fixAccessibility();
        initViews();
        loadMedia();
        setListeners();

    }

    public void fixAccessibility(){
        if(getIntent()!=null){
            teacherId=getIntent().getStringExtra("tch_id");
        }

    }

    public void initViews(){

        // Both lists are created before loadMedia, so the click handler and showMedia never see
        // null before data arrives.
        photoUrls=new ArrayList<String>();

        mediaList = new ArrayList<TeacherVideoOrPhotoEntity>();
        titleView=(PublicTitleView)findViewById(R.id.photo_setting);
        titleView.setText_name("图片/视频");
        titleView.setSubmitState(View.GONE);
        photoGrid=(GridView)findViewById(R.id.gridview_photo);


    }

    public void setListeners(){
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String video_id="";
                // position indexes mediaList directly. This works because the same list is given
                // to the adapter, so grid positions match.
                if(mediaList!=null&&mediaList.size()>0){
                    // Only the type "video" is treated as a video; every other type goes down the
                    // photo path.
                    if(mediaList.get(position).getType().equals("video")){
                        video_id=mediaList.get(position).getVideo_id();
                        Intent intent =new Intent(PhotoAndVideoActivity.this, SelfIntroductionActivity.class);
                        intent.putExtra("video_id",video_id);
                        Navigator.startActivitySlide(PhotoAndVideoActivity.this, intent);
                    }else {
                        String url = mediaList.get(position).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // path_arry holds only photos, in media order. PicturePreviewActivity
                            // looks up currentPath in it to choose the first page.
                            String[] path_arry = new String[photoUrls.size()];
                            for (int i = 0; i < photoUrls.size(); i++) {
                                path_arry[i] = photoUrls.get(i);
                            }
                            Intent i = new Intent(PhotoAndVideoActivity.this, PicturePreviewActivity.class);
                            i.putExtra("currentPath", url);
                            i.putExtra("imagePath", path_arry);
                            startActivity(i);

                        }
                    }
                }



            }
        });

        titleView.setBackLeft(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void loadMedia(){

        if(NetworkUtils.isNetworkConnected(context)){
            // An empty or missing teacher id sends nothing and shows nothing.
            if (!TextUtils.isEmpty(teacherId)) {
                showLoading(true);
                pageTracker.fetchMediaList(teacherId, new BaseRequestCallback<ApiTeacherVideoOrPhotoEntity>() {
                    @Override
                    public void onSuccess(ApiTeacherVideoOrPhotoEntity result) {

                        if (result.getStatus() == 0) {
                            showMedia(result.getResult());
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(ApiTeacherVideoOrPhotoEntity result) {
                        showLoading(false);
                        Toast.makeText(getApplicationContext(), result.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            showToast("请检查网络");
        }
    }

    /**
     * Replaces mediaList with the server list. Only items of type "photo" are added to photoUrls,
     * so videos are left out of the preview.
     */
    public void showMedia(ArrayList<TeacherVideoOrPhotoEntity> tList){

        adapter=new TeacherImageAdapter(context);
        mediaList=tList;
        for (int i=0;i<mediaList.size();i++){
            if (mediaList.get(i).getType().equals("photo")){
                photoUrls.add(mediaList.get(i).getUrl());
            }
        }
        adapter.prepare();

        adapter.setData(tList);

        photoGrid.setAdapter(adapter);

    }


}
