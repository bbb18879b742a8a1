/*
 * Shows a teacher's profile in three sections taken from a parcelable list passed in the intent.
 * readIntent unpacks the list, initViews looks up the three titled group views and their item
 * layouts, and fillContent sets each section's title and adds one TeacherDetailsView per content
 * entry. Entry 0 fills the self-introduction section, entry 1 the related cases and entry 2 the
 * past experience, so the order of the list decides where each section appears.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.entity.TeacherIntroduction;
import com.telsavik.widget.PublicTitleView;
import com.telsavik.widget.TeacherDetailsView;
import com.telsavik.widget.TeacherStudentGroupView;

import java.util.ArrayList;

public class PersonalProfileDetilsActivity extends BaseActivity {


    PublicTitleView titleView;
    TeacherStudentGroupView introductionView;
    TeacherStudentGroupView caseView;
    TeacherStudentGroupView experienceView;

    LinearLayout relatedLayout;
    LinearLayout pastLayout;
    LinearLayout selfLayout;

    ArrayList<TeacherIntroduction> introList;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.personal_profile_detils_activity);
        readIntent();
        initViews();
        fillContent();
        setListeners();
    }

    public void readIntent(){

        // Starts as an empty list, so with no "per" bundle fillContent finds a size of 0 and adds
        // nothing.
        introList=new ArrayList<TeacherIntroduction>();

        Intent i = getIntent();
        if (i != null){
            Bundle bundle = i.getBundleExtra("per");
            if (bundle != null){
                introList.clear();
                // Replaces the list with whatever is stored under "teacher_d", which may be null;
                // fillContent checks for null before reading it.
                introList= bundle.getParcelableArrayList("teacher_d");
            }
        }
    }

    public void initViews(){
        titleView=(PublicTitleView)findViewById(R.id.person_title);
        titleView.setText_name("个人介绍");
        titleView.setSubmitState(View.GONE);
        selfLayout=(LinearLayout)findViewById(R.id.self_layout);
        introductionView=(TeacherStudentGroupView)findViewById(R.id.self_introduction);
        caseView=(TeacherStudentGroupView)findViewById(R.id.related_case);
        experienceView=(TeacherStudentGroupView)findViewById(R.id.past_experience);
        relatedLayout=(LinearLayout)findViewById(R.id.related_layout);
        pastLayout=(LinearLayout)findViewById(R.id.past_layout);
    }

    public void fillContent(){
        // Only an empty or null list is skipped; otherwise entries 0, 1 and 2 are read directly.
        if(introList!=null && introList.size()>0){
        introductionView.setTagName(introList.get(0).getIntro_name());
        caseView.setTagName(introList.get(1).getIntro_name());
        experienceView.setTagName(introList.get(2).getIntro_name());
        // Self-introduction items hide their title text and show only the content text.
        for (int i=0;i<introList.get(0).getContent().size();i++){
            TeacherDetailsView selfItem=new TeacherDetailsView(context);
            selfItem.setTextState(View.GONE);
            selfItem.setContentText(introList.get(0).getContent().get(i).getText());
            selfLayout.addView(selfItem);
        }

            // Case and experience items show the entry's time as the title above its text; for
            // example three case entries add three views to relatedLayout, in list order.
            for (int j=0;j<introList.get(1).getContent().size();j++){
                TeacherDetailsView caseItem=new TeacherDetailsView(context);
                caseItem.setTitleStr(introList.get(1).getContent().get(j).getTime());
                caseItem.setContentText(introList.get(1).getContent().get(j).getText());
                relatedLayout.addView(caseItem);
            }

        for (int k=0;k<introList.get(2).getContent().size();k++){
            TeacherDetailsView experienceItem=new TeacherDetailsView(context);
                experienceItem.setTitleStr(introList.get(2).getContent().get(k).getTime());
                experienceItem.setContentText(introList.get(2).getContent().get(k).getText());
                pastLayout.addView(experienceItem);
            }
        }
    }

    /**
     * The back control is the only listener set; the profile items are display-only.
     */
    public void setListeners(){
        titleView.setBackLeft(new PersonalProfileBackListener(this));
    }
}
