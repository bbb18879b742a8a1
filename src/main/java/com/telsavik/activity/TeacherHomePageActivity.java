/*
 * Shows a teacher's profile page. It reads the teacher id from the intent, asks the presenter for
 * details, and bindTeacher fills the header, counts, courses, tags, comments, prices and media
 * sections. The list sections show at most a fixed number of items (three courses, two comments,
 * three prices up front, six media items) and show a see-all or more entry only when items were
 * left out. bindViews must run before bindTeacher, because it finds the views and creates the
 * lists the show methods fill. share builds a share panel from the name, avatar and id stored
 * along the way.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.TeacherImageAdapter;
import com.telsavik.entity.PriceSkuEntity;
import com.telsavik.entity.TeacherCommentEntity;
import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.entity.TeacherEntity;
import com.telsavik.entity.TeacherIntroduction;
import com.telsavik.entity.TeacherTchTagsEntity;
import com.telsavik.entity.TeacherVideoOrPhotoEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.MyGridView;
import com.telsavik.widget.RoundImageView;
import com.telsavik.widget.ShareTuitionView;
import com.telsavik.widget.TagAdapter;
import com.telsavik.widget.TagFlowLayout;
import com.telsavik.widget.TeacherCommenView;
import com.telsavik.widget.TeacherCoursesView;
import com.telsavik.widget.TeacherStudentGroupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomePageActivity extends BaseActivity
{

    private MyGridView gridView;
    private TeacherStudentGroupView studentGroupView;
    private TeacherStudentGroupView profileGroupView;
    private TeacherStudentGroupView evaluationGroupView;
    private TeacherStudentGroupView photoVideoGroupView;
    private TeacherStudentGroupView tuitionStandardGroupView;
    String teacherId = "";
    int expandState = 0;
    /**
     * Share targets offered by share(), in the order passed to setDisplayList.
     */
    SHARE_MEDIA[] shareMedia = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE };
    ScrollView scrollView;
    TextView teacherNameText;
    String teacherName = "";
    /**
     * Keeps -3 only when there is no intent; otherwise readIntent stores the from_activity extra,
     * or 7 when that extra is absent.
     */
    int fromActivity = -3;
    ImageView shareButton;
    String teacherAvatar = "";
    /**
     * Receives the outcome of the share panel opened in share().
     */
    UMShareListener shareListener = new TeacherHomeShareListener(this);

    /**
     * Order matters: the layout is inflated before views are looked up, and teacherId is read
     * before the request uses it. Without a network no request is made and loading is not shown,
     * so the page keeps its layout defaults; listeners are attached either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.teacher_home_page_activity);
        readIntent();
        bindViews();
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showLoading(true);
            loadTeacher(teacherId);
        }
        setListeners();
    }

    public void readIntent()
    {
        if (getIntent() != null)
        {
            fromActivity = getIntent().getIntExtra("from_activity", 7);
            // getStringExtra returns null when the extra is missing, so teacherId can become null
            // and is passed to loadTeacher as it is.
            teacherId = getIntent().getStringExtra("tch_id");
        }
    }

    public void bindViews()
    {
        shareButton = (ImageView) findViewById(R.id.share_teacher);
        // These lists are created here and are only appended to or replaced later, so bindViews
        // must run before any show method.
        mediaList = new ArrayList<TeacherVideoOrPhotoEntity>();
        photoUrls = new ArrayList<String>();
        introductionList = new ArrayList<TeacherIntroduction>();
        immediatelySignUpText = (TextView) findViewById(R.id.immediately_sign_up);
        teacherIcon = (RoundImageView) findViewById(R.id.teacher_icon_detil);
        studentsNumText = (TextView) findViewById(R.id.teacher_detils_students_num);
        classesNumText = (TextView) findViewById(R.id.teacher_detils_classes_num);
        classHourNumText = (TextView) findViewById(R.id.teacher_detils_classhour_num);
        teacherYearText = (TextView) findViewById(R.id.teacher_year);
        introduceText = (TextView) findViewById(R.id.introduce);
        teacherNameText = (TextView) findViewById(R.id.teacher_name);
        contentTeacherText = (TextView) findViewById(R.id.content_teacher);
        lookMoreText = (TextView) findViewById(R.id.look_more_text);
        lookMoreImage = (ImageView) findViewById(R.id.look_more_image);
        lookMoreLayout = (LinearLayout) findViewById(R.id.look_more);
        gridView = (MyGridView) findViewById(R.id.gridview);
        gridView.setHaveScrollbar(false);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        backButton = (ImageView) findViewById(R.id.back);
        allCommentLayout = (LinearLayout) findViewById(R.id.all_comment);
        allCourseGroupLayout = (LinearLayout) findViewById(R.id.all_course_group);
        studentGroupView = (TeacherStudentGroupView) findViewById(R.id.student_group);
        studentGroupView.setTagName("老师加入的组班");
        profileGroupView = (TeacherStudentGroupView) findViewById(R.id.profile);
        profileGroupView.setTagName("个人简介");
        evaluationGroupView = (TeacherStudentGroupView) findViewById(R.id.students_evaluation);
        evaluationGroupView.setTagName("学生评价");
        lookAllCommentsLayout = (LinearLayout) findViewById(R.id.look_all_comments);
        photoVideoGroupView = (TeacherStudentGroupView) findViewById(R.id.photo_video);
        photoVideoGroupView.setTagName("图片/视频");
        tuitionStandardGroupView = (TeacherStudentGroupView) findViewById(R.id.tuition_standard);
        tuitionStandardGroupView.setTagName("学费标准");
        lookInfoLayout = (LinearLayout) findViewById(R.id.look_info);
        lookAllPhotoLayout = (LinearLayout) findViewById(R.id.look_all_photo);
        courseLayout = (LinearLayout) findViewById(R.id.treacherCourseslayout);
        commentFlowLayout = (TagFlowLayout) findViewById(R.id.coment_flowlayout);
        tuitionLayout = (LinearLayout) findViewById(R.id.tuition_standard_layout);
        pricePeopleLayout = (LinearLayout) findViewById(R.id.price_people_layout);
        tagNames = new ArrayList<String>();
        tagCounts = new ArrayList<String>();
        // Starts hidden; showPriceSkus puts the fourth and later prices into this layout.
        pricePeopleLayout.setVisibility(View.GONE);
    }

    public void setListeners()
    {
        // Needs bindViews to have run, since each view used here must be non-null.
        shareButton.setOnClickListener(new TeacherHomeShareClickListener(this));
        immediatelySignUpText.setOnClickListener(new TeacherHomeSignUpClickListener(this));
        gridView.setOnItemClickListener(new TeacherHomeItemClickListener(this));
        lookAllPhotoLayout.setOnClickListener(new TeacherHomePhotosClickListener(this));
        lookAllCommentsLayout.setOnClickListener(new TeacherHomeCommentsClickListener(this));
        lookInfoLayout.setOnClickListener(new TeacherHomeProfileClickListener(this));
        lookMoreLayout.setOnClickListener(new TeacherHomeExpandClickListener(this));
        backButton.setOnClickListener(new TeacherHomeBackClickListener(this));
        allCourseGroupLayout.setOnClickListener(new TeacherHomeAllCoursesClickListener(this));
    }

    public void loadTeacher(String teacherId)
    {
        // The answer is handed to a TeacherHomeDataListener built with this activity.
        presenter.getTeacherDetils(teacherId, new TeacherHomeDataListener(this));
    }

    public void bindTeacher(TeacherEntity teacherEntity)
    {
        // Each section is filled only when its list is non-empty, and its link is hidden
        // otherwise. Only the first two blocks check getData() for null; from the course block on,
        // getData() and getTch_info() must be non-null.
        if (teacherEntity.getData() != null && teacherEntity.getData().getTch_info() != null)
        {
            // A seniority of 5 becomes "5" followed by the fixed suffix.
            teacherYearText.setText(new StringBuilder(teacherEntity.getData().getTch_info().getSeniority() + "").append("年教龄").toString());
            teacherNameText.setText(teacherEntity.getData().getTch_info().getTch_name());
            // Name and avatar are kept in fields because share() builds its text and thumbnail
            // from them.
            teacherName = teacherEntity.getData().getTch_info().getTch_name();
            imageLoader.displayImage(teacherEntity.getData().getTch_info().getTch_avatar(), teacherIcon, ImageLoaderHelper.getDisplayOptions());
            teacherAvatar = teacherEntity.getData().getTch_info().getTch_avatar();
            introduceText.setText(teacherEntity.getData().getTch_info().getBrief());
        }
        if (teacherEntity.getData() != null && teacherEntity.getData().getCnt_info() != null)
        {
            // Counts are turned into strings by concatenation, so setText receives text rather
            // than an int that it would treat as a resource id.
            studentsNumText.setText(teacherEntity.getData().getCnt_info().getCnt_students() + "");
            classesNumText.setText(teacherEntity.getData().getCnt_info().getCnt_courses() + "");
            classHourNumText.setText(teacherEntity.getData().getCnt_info().getCnt_hours() + "");

        }
        // This check and the next are exact opposites, so exactly one runs; showCourses also sets
        // allCourseGroupLayout's visibility itself.
        if (teacherEntity.getData().getTch_course() != null && teacherEntity.getData().getTch_course().size() > 0)
        {
            showCourses(teacherEntity.getData().getTch_course());
        }
        if (teacherEntity.getData().getTch_course() == null || teacherEntity.getData().getTch_course().size() == 0)
        {
            allCourseGroupLayout.setVisibility(View.GONE);
        }
        if (teacherEntity.getData().getTch_info().getIntroduction() != null && teacherEntity.getData().getTch_info().getIntroduction().size() > 0)
        {
            // Only the first content text of the first introduction is shown, so that
            // introduction's content list must be non-empty.
            String text = teacherEntity.getData().getTch_info().getIntroduction().get(0).getContent().get(0).getText();
            contentTeacherText.setText(text);
            // The old list is emptied and then the field points at the response list, which is
            // what later readers of introductionList see.
            introductionList.clear();
            introductionList = teacherEntity.getData().getTch_info().getIntroduction();
        }
        if (teacherEntity.getData().getTch_tags() != null && teacherEntity.getData().getTch_tags().size() > 0)
        {
            showTags(teacherEntity.getData().getTch_tags());
        }
        if (teacherEntity.getData().getTch_comment() != null && teacherEntity.getData().getTch_comment().size() > 0)
        {
            showComments(teacherEntity.getData().getTch_comment());
        }
        // Mirrors the check above, so the all-comments link is hidden when there are no comments.
        if (teacherEntity.getData().getTch_comment() == null || teacherEntity.getData().getTch_comment().size() == 0)
        {
            lookAllCommentsLayout.setVisibility(View.GONE);
        }
        // With three prices or fewer, lookMoreLayout is hidden. With more it keeps its layout
        // visibility.
        if (teacherEntity.getData().getTch_info().getPrice_sku() != null && teacherEntity.getData().getTch_info().getPrice_sku().size() > 0)
        {
            showPriceSkus(teacherEntity.getData().getTch_info().getPrice_sku());
        } else
        {
            lookMoreLayout.setVisibility(View.GONE);
        }
        if (teacherEntity.getData().getTch_photo_video() != null && teacherEntity.getData().getTch_photo_video().size() > 0)
        {
            showPhotoVideos(teacherEntity.getData().getTch_photo_video());
        }
        // With no media the view-all link is hidden; showPhotoVideos sets its visibility
        // otherwise.
        if (teacherEntity.getData().getTch_photo_video() == null || teacherEntity.getData().getTch_photo_video().size() == 0)
        {
            lookAllPhotoLayout.setVisibility(View.GONE);
        }

    }

    RoundImageView teacherIcon;
    TextView studentsNumText;
    TextView classesNumText;
    TextView classHourNumText;
    TextView teacherYearText;
    TextView introduceText;
    ImageView lookMoreImage;
    TextView lookMoreText;
    TextView immediatelySignUpText;
    TextView contentTeacherText;
    private LinearLayout allCommentLayout;
    private LinearLayout courseLayout;
    /**
     * Holds the response's introduction list after bindTeacher; starts as the empty list made in
     * bindViews.
     */
    ArrayList<TeacherIntroduction> introductionList;
    private LinearLayout tuitionLayout;
    LinearLayout pricePeopleLayout;
    private TagFlowLayout commentFlowLayout;
    private TagAdapter<String> tagAdapter;
    LinearLayout lookInfoLayout;
    private LinearLayout lookMoreLayout;
    LinearLayout allCourseGroupLayout;
    LinearLayout lookAllPhotoLayout;
    private LinearLayout lookAllCommentsLayout;
    /**
     * tagNames and tagCounts are filled side by side in showTags, so index i in both refers to the
     * same tag.
     */
    private List<String> tagNames;
    List<String> tagCounts;
    private List<Fragment> fragments;
    /**
     * After showPhotoVideos, holds the media actually shown, at most six items.
     */
    List<TeacherVideoOrPhotoEntity> mediaList;
    /**
     * URLs of the shown items whose type is photo, in grid order; this method appends to the list
     * and never clears it.
     */
    List<String> photoUrls;
    private TeacherImageAdapter photoAdapter;
    private ImageView backButton;

    /**
     * With 8 items, the first six are shown and the view-all link appears; with 4 items, all four
     * are shown and the link is hidden. Every item's type must be non-null for the equals check.
     */
    public void showPhotoVideos(final List<TeacherVideoOrPhotoEntity> mediaList)
    {
        photoAdapter = new TeacherImageAdapter(context);
        // only the first six items are shown in the grid
        if (mediaList.size() > 6)
        {
            // subList returns a view backed by the argument list, so mediaList reflects that
            // list's first six entries.
            List<TeacherVideoOrPhotoEntity> sixMediaList = mediaList.subList(0, 6);
            this.mediaList = sixMediaList;
            for (int i = 0; i < sixMediaList.size(); i++)
            {
                if (sixMediaList.get(i).getType().equals("photo"))
                {
                    // Only photo items contribute URLs, so photoUrls can be shorter than
                    // mediaList.
                    photoUrls.add(sixMediaList.get(i).getUrl());
                }
            }
            // The adapter gets the same six-item view that is stored in mediaList.
            photoAdapter.setData(sixMediaList);
            lookAllPhotoLayout.setVisibility(View.VISIBLE);
        } else
        {
            for (int i = 0; i < mediaList.size(); i++)
            {
                if (mediaList.get(i).getType().equals("photo"))
                {
                    photoUrls.add(mediaList.get(i).getUrl());
                }
            }
            this.mediaList = mediaList;
            // At six items or fewer, the argument list itself becomes both mediaList and the
            // adapter's data.
            photoAdapter.setData(mediaList);
            lookAllPhotoLayout.setVisibility(View.GONE);
        }
        // Each call sets a newly built adapter on the grid.
        gridView.setAdapter(photoAdapter);
    }

    /**
     * With 5 comments, two views are added and the all-comments link shows; with 2 comments, both
     * are added and the link is hidden. Views are appended to allCommentLayout without clearing it
     * first.
     */
    public void showComments(ArrayList<TeacherCommentEntity> teacherCommentEntities)
    {
        int size = teacherCommentEntities.size();
        if (size > 2)
        {
            for (int i = 0; i < 2; i++)
            {
                TeacherCommenView commenView = new TeacherCommenView(context);
                commenView.setcomment(teacherCommentEntities.get(i).getCmt());
                commenView.settime(teacherCommentEntities.get(i).getCreate_time());
                // The user-name slot is filled from getStu_phone.
                commenView.setuser_name(teacherCommentEntities.get(i).getStu_phone());
                commenView.setBottomLayout(View.VISIBLE);
                commenView.setteacher_image(teacherCommentEntities.get(i).getStu_avatar());
                allCommentLayout.addView(commenView);
            }
            // The link appears only when some comments were left out.
            lookAllCommentsLayout.setVisibility(View.VISIBLE);
        } else
        {
            for (int i = 0; i < size; i++)
            {
                TeacherCommenView commenView = new TeacherCommenView(context);
                commenView.setcomment(teacherCommentEntities.get(i).getCmt());
                commenView.settime(teacherCommentEntities.get(i).getCreate_time());
                commenView.setuser_name(teacherCommentEntities.get(i).getStu_phone());
                commenView.setteacher_image(teacherCommentEntities.get(i).getStu_avatar());
                commenView.setBottomLayout(View.VISIBLE);
                allCommentLayout.addView(commenView);
            }
            lookAllCommentsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Courses past the third are not drawn. With more than three, the class count gets the people
     * suffix and the long-list click listeners are used; with three or fewer, it shows the bare
     * number and uses the short-list listeners.
     */
    @SuppressLint("ResourceAsColor")
    public void showCourses(final ArrayList<TeachersDetilsListCourseItemEntity> teacherDetilsTchCourses)
    {
        int size = teacherDetilsTchCourses.size();
        Log.i("ss", "" + size);
        if (size > 3)
        {
            for (int i = 0; i < 3; i++)
            {
                TeacherCoursesView coursesView = new TeacherCoursesView(context);
                coursesView.setStart_time(teacherDetilsTchCourses.get(i).getStart_time());
                coursesView.setClass_num(teacherDetilsTchCourses.get(i).getLimit_qty() + "人");
                coursesView.setCourse_name(teacherDetilsTchCourses.get(i).getTitle());
                coursesView.setBtn(teacherDetilsTchCourses.get(i).getText_status());
                // Stores the item's index within the list that is also passed to the click
                // listener.
                coursesView.setTag(i);
                coursesView.setOnClickListener(new TeacherHomeCourseClickListener(this, teacherDetilsTchCourses));
                // Status 1 gets an active button with its own listener, while 2 and 3 are styled
                // alike as inactive; any other value keeps the view's default button. getStatus()
                // must be non-null.
                if (teacherDetilsTchCourses.get(i).getStatus().equals("1"))
                {
                    coursesView.setBtnBg(R.drawable.quota_selctor);
                    coursesView.setBtnFouse(true);
                    // The button listener receives this row view and the full course list.
                    coursesView.setButtonListener(new TeacherHomeCourseButtonListener(this, coursesView, teacherDetilsTchCourses));
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.white));
                } else if (teacherDetilsTchCourses.get(i).getStatus().equals("2"))
                {
                    coursesView.setBtnFouse(false);
                    coursesView.setBtnBg(R.drawable.teacher_all_course_border);
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.flag_tag));
                } else if (teacherDetilsTchCourses.get(i).getStatus().equals("3"))
                {
                    coursesView.setBtnFouse(false);
                    coursesView.setBtnBg(R.drawable.teacher_all_course_border);
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.flag_tag));
                }
                courseLayout.addView(coursesView);
            }
            // Shows the all-courses entry only when some courses were left out.
            allCourseGroupLayout.setVisibility(View.VISIBLE);
        } else
        {
            for (int i = 0; i < size; i++)
            {
                TeacherCoursesView coursesView = new TeacherCoursesView(context);
                coursesView.setStart_time(teacherDetilsTchCourses.get(i).getStart_time());
                coursesView.setClass_num(teacherDetilsTchCourses.get(i).getLimit_qty() + "");
                coursesView.setCourse_name(teacherDetilsTchCourses.get(i).getTitle());
                coursesView.setTag(i);
                coursesView.setOnClickListener(new TeacherHomeShortCourseClickListener(this, teacherDetilsTchCourses));
                coursesView.setBtn(teacherDetilsTchCourses.get(i).getText_status());
                if (teacherDetilsTchCourses.get(i).getStatus().equals("1"))
                {
                    coursesView.setBtnBg(R.drawable.course_detils_selector);
                    coursesView.setBtnFouse(true);
                    // Short lists use a different selector and button listener from the long
                    // branch.
                    coursesView.setButtonListener(new TeacherHomeShortCourseButtonListener(this, coursesView, teacherDetilsTchCourses));
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.white));
                } else if (teacherDetilsTchCourses.get(i).getStatus().equals("2"))
                {
                    coursesView.setBtnFouse(false);
                    coursesView.setBtnBg(R.drawable.teacher_all_course_border);
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.flag_tag));
                } else if (teacherDetilsTchCourses.get(i).getStatus().equals("3"))
                {
                    coursesView.setBtnFouse(false);
                    coursesView.setBtnBg(R.drawable.teacher_all_course_border);
                    coursesView.setBtnTextColor(context.getResources().getColorStateList(R.color.flag_tag));
                }
                courseLayout.addView(coursesView);
            }
            allCourseGroupLayout.setVisibility(View.GONE);
        }
    }

    public void showTags(ArrayList<TeacherTchTagsEntity> teacherTchTagsEntities)
    {
        // Tags are appended without clearing, so a second call would add them again; only the
        // names go to the adapter, which is built with this activity.
        int tagsCount = teacherTchTagsEntities.size();
        for (int i = 0; i < tagsCount; i++)
        {
            tagNames.add(teacherTchTagsEntities.get(i).getTag_name());
            tagCounts.add(teacherTchTagsEntities.get(i).getCnt() + "");
        }
        tagAdapter = new TeacherHomeTagAdapter(this, tagNames);
        commentFlowLayout.setAdapter(tagAdapter);

    }

    /**
     * With 5 prices, three views go into tuitionLayout and two into pricePeopleLayout, which
     * bindViews hid, and lookMoreLayout keeps its visibility. With 2 prices, both go into
     * tuitionLayout and lookMoreLayout is hidden.
     */
    public void showPriceSkus(ArrayList<PriceSkuEntity> priceSkuEntities)
    {
        int tuitionCount = priceSkuEntities.size();
        // the first three prices are always visible, the rest go into the expandable layout
        if (tuitionCount > 3)
        {
            for (int i = 0; i < 3; i++)
            {
                ShareTuitionView tuitionView = new ShareTuitionView(context);
                tuitionView.setOtherPeopleNum(priceSkuEntities.get(i).getStu_cnt());
                tuitionView.setOtherPrice(priceSkuEntities.get(i).getTotal_price());
                tuitionLayout.addView(tuitionView);
            }
            // Starts at index 3 so no price is drawn twice.
            for (int i = 3; i < tuitionCount; i++)
            {
                ShareTuitionView tuitionView = new ShareTuitionView(context);
                tuitionView.setOtherPeopleNum(priceSkuEntities.get(i).getStu_cnt());
                tuitionView.setOtherPrice(priceSkuEntities.get(i).getTotal_price());
                pricePeopleLayout.addView(tuitionView);
            }
        } else
        {
            for (int i = 0; i < tuitionCount; i++)
            {
                ShareTuitionView tuitionView = new ShareTuitionView(context);
                tuitionView.setOtherPeopleNum(priceSkuEntities.get(i).getStu_cnt());
                tuitionView.setOtherPrice(priceSkuEntities.get(i).getTotal_price());
                tuitionLayout.addView(tuitionView);
            }
            lookMoreLayout.setVisibility(View.GONE);
        }
    }

    public void share()
    {
        // Uses the avatar and name saved by bindTeacher; before that runs, the fields hold their
        // initial values.
        UMImage thumb = new UMImage(context, teacherAvatar);
        String share_content = "向你推荐" + teacherName + ",效果一级棒,邀请同程度学伴加入,最高立减40%学费!";
        // The cast requires context to be an Activity. The target URL ends with teacherId, and
        // results go to shareListener.
        new ShareAction((Activity) context).setDisplayList(shareMedia).withText(share_content).withTitle("名师教学,效果棒棒哒").withTargetUrl("http://m.teacherapp.example/Tch/tch_particulars/tch_id/" + teacherId + ".html").withMedia(thumb).setCallback(shareListener).open();
    }
}
