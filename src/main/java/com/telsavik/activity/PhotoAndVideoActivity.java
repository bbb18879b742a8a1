/*
 * onCreate reads the teacher id, creates empty lists, and requests the media from the presenter
 * when the network is up and the id is non-empty. PhotoAndVideoResultCallback passes the returned
 * list to showMedia, which collects the photo URLs and binds the grid adapter; clicks on grid
 * items go to PhotoAndVideoItemClickListener.
 */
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
import com.telsavik.entity.TeacherVideoOrPhotoEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a teacher's photos and videos. A video opens its web page; a photo opens the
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
        readIntent();
        initViews();
        loadMedia();
        setListeners();

    }

    public void readIntent(){
        if(getIntent()!=null){
            teacherId=getIntent().getStringExtra("tch_id");
        }

    }

    public void initViews(){

        // Both lists are created before loadMedia runs, so showMedia can append to photoUrls and
        // the listeners never see null lists.
        photoUrls=new ArrayList<String>();

        mediaList = new ArrayList<TeacherVideoOrPhotoEntity>();
        titleView=(PublicTitleView)findViewById(R.id.photo_setting);
        titleView.setText_name("图片/视频");
        titleView.setSubmitState(View.GONE);
        photoGrid=(GridView)findViewById(R.id.gridview_photo);


    }

    public void setListeners(){
        photoGrid.setOnItemClickListener(new PhotoAndVideoItemClickListener(this));

        titleView.setBackLeft(new PhotoAndVideoBackListener(this));

    }

    public void loadMedia(){

        if(NetworkUtils.isNetworkConnected(context)){
            if (!TextUtils.isEmpty(teacherId)) {
                showLoading(true);
                presenter.getPhotoOrViedeo(teacherId, new PhotoAndVideoResultCallback(this));
            }
        }else {
            showToast("请检查网络");
        }
    }

    /**
     * Every entry goes into the grid, but only entries whose type equals "photo" exactly add their
     * URL to photoUrls; for example [photo A, video B, photo C] gives photoUrls [A, C] while the
     * grid shows all three.
     */
    public void showMedia(ArrayList<TeacherVideoOrPhotoEntity> tList){

        adapter=new TeacherImageAdapter(context);
        mediaList=tList;
        for (int i=0;i<mediaList.size();i++){
            if (mediaList.get(i).getType().equals("photo")){
                photoUrls.add(mediaList.get(i).getUrl());
            }
        }

        // The adapter is set on the grid only after its data is in place, so the grid never draws
        // an empty adapter.
        adapter.setData(tList);

        photoGrid.setAdapter(adapter);

    }


}
