/*
 * Starts each screen of the app through one static method per target activity, so callers never
 * build intents themselves. Every open method follows the same sequence: build an explicit Intent
 * for a fixed activity class, attach the caller's arguments as extras under string keys, start it,
 * then cast the context to Activity and apply the shared left_out/left_in transition. The context
 * passed in must therefore be an Activity. The two finish methods close the given activity and
 * apply their own animation pairs instead. No state is kept between calls.
 */
package com.telsavik.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telsavik.R;
import com.telsavik.activity.AboutLSDActivity;
import com.telsavik.activity.AllCommentsActivity;
import com.telsavik.activity.AllCoursesActivity;
import com.telsavik.activity.BaseWebViewActivity;
import com.telsavik.activity.BindPhoneNumberActivity;
import com.telsavik.activity.ConsumerCouponActivity;
import com.telsavik.activity.CourseListActivity;
import com.telsavik.activity.DeleteMemberActivity;
import com.telsavik.activity.EvaluateTeacherActivity;
import com.telsavik.activity.FeedBackActivity;
import com.telsavik.activity.GuidePageActivity;
import com.telsavik.activity.HomeworkActivity;
import com.telsavik.activity.JoinGroupActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.ModifyContactActivity;
import com.telsavik.activity.MyCourseListActivity;
import com.telsavik.activity.MyGroupClassActivity;
import com.telsavik.activity.MyLessonsActivity;
import com.telsavik.activity.OrderDetailsActivity;
import com.telsavik.activity.PayResultActivity;
import com.telsavik.activity.PayTuitionActivity;
import com.telsavik.activity.PersonalProfileDetilsActivity;
import com.telsavik.activity.PhotoAndVideoActivity;
import com.telsavik.activity.PicturePreviewActivity;
import com.telsavik.activity.QRcodeActivity;
import com.telsavik.activity.SearchActivity;
import com.telsavik.activity.SettingManagerActivity;
import com.telsavik.activity.SplashActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.activity.TeacherHomePageActivity;
import com.telsavik.entity.TeacherIntroduction;

import java.util.ArrayList;

public class Navigator {

    /**
     * Hands only the order id to the result screen, under the key "order_id", which
     * openOrderDetails and openPayTuition also use; the receiving screen has to read that exact
     * string.
     */
    public static void openPayResult(Context context,String order_id){
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("order_id",order_id);
        // The transition call must follow startActivity because overridePendingTransition applies
        // to the transition just requested, with the first resource animating the incoming screen
        // and the second the outgoing one.
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * Passes the address and the heading as two String extras, "url" and "title", so a reader must
     * use those keys to get them back.
     */
    public static void openWebView(Context context,String url,String title){
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * The lesson id is stored under the key "lession", which differs from the parameter name; any
     * reader of this extra has to use that key.
     */
    public static void openQRCode(Context context,String lessonId,String code){
        Intent intent = new Intent(context, QRcodeActivity.class);
        intent.putExtra("lession", lessonId);
        intent.putExtra("code", code);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public static void openAboutLSD(Context context){
        Intent intent = new Intent(context, AboutLSDActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * The course id goes under "course_id", the same key that openDeleteMember and openCourseList
     * use for their course ids.
     */
    public static void openJoinGroup(Context context ,String course_id){
        Intent intent = new Intent(context, JoinGroupActivity.class);
        intent.putExtra("course_id",course_id);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * The flag is stored with the int overload of putExtra, so it must be read back with
     * getIntExtra; reading it as a String gives null.
     */
    public static void openConsumerCoupon(Context context,int flag) {
        Intent intent = new Intent(context, ConsumerCouponActivity.class);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * Takes no arguments and sets no intent flags, so the login screen is started like any other
     * screen.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public static void openSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    public static void openGuidePage(Context context) {
        Intent intent = new Intent(context, GuidePageActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }


    /**
     * 打开相册视频
     */
    public static void openPhotoAndVideo(Context context,String id) {
        // The teacher id goes under "tch_id", the key also used by openTeacherHomePage,
        // openAllComments and openAllCourses.
        Intent intent = new Intent(context, PhotoAndVideoActivity.class);
        intent.putExtra("tch_id",id);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    /*
     * @简述:打开个人档
     *
     */
    public static void openPersonalProfile(Context context, ArrayList<TeacherIntroduction> list) {
         // The list is nested twice: into a Bundle under "teacher_d", then that Bundle into the
         // intent under "per", so a reader must unwrap "per" first. putParcelableArrayList only
         // accepts the list because TeacherIntroduction is Parcelable.
         Intent intent = new Intent(context, PersonalProfileDetilsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("teacher_d",list);
        intent.putExtra("per",bundle);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in); }


    /**
     * 打开家庭作业
     */
    public static void openHomework(Context context) {
        Intent intent = new Intent(context, HomeworkActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * 打开学生团队详情
     */
    public static void openStudentGroupDetails(Context context,String courseId,int fromFlag) {
        // The int fromFlag goes under the short key "fl", and the course id under
        // "student_course_id", a key that differs from the "course_id" used by the other course
        // screens.
        Intent intent = new Intent(context, StudentGroupDetailsActivity.class);
        intent.putExtra("student_course_id",courseId);
        intent.putExtra("fl",fromFlag);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }





    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    //我的团课
    public static void openMyGroupClass(Context context) {
        Intent intent=new Intent(context, MyGroupClassActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    //删除成员
    public static void openDeleteMember(Context context,String course_id) {
       // Uses the "course_id" key shared with openJoinGroup and openCourseList.
       Intent i=new Intent(context, DeleteMemberActivity.class);
        i.putExtra("course_id",course_id);
        context.startActivity(i);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    //评价老师
    public static void openEvaluateTeacher(Context context,String lession_id,String tch_avatar,String name,String course_id) {
        // All four values are Strings stored independently; passing null for any of them still
        // starts the screen, and that value reads back as null.
        Intent i=new Intent(context, EvaluateTeacherActivity.class);
        i.putExtra("lession_id",lession_id);
        i.putExtra("tch_avatar",tch_avatar);
        i.putExtra("name",name);
        i.putExtra("course_id",course_id);
        context.startActivity(i);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }


    /**
     * 关闭当前activity
     * 带有滑动效果
     */
    public static void finishWithSlide(Activity activity) {
        // finish runs first and the transition after it, so the animation pair applies to this
        // activity closing rather than to a launch; since it takes an Activity directly, no cast
        // is needed.
        activity.finish();
        activity.overridePendingTransition(R.anim.left_out_two,
                R.anim.left_in_two);
    }
    public static void finishWithSlideOne(Activity activity){
        // Same closing sequence as finishWithSlide but with a different animation pair, so callers
        // pick the exit animation by choosing between the two methods.
        activity.finish();
        activity.overridePendingTransition(R.anim.left_out_one,
                R.anim.left_out_two_copy);
    }

    /**
     * 打开老师主页
     * @param context
     */
    public static void openTeacherHomePage(Context context,String tch_id) {
        Intent intent=new Intent(context, TeacherHomePageActivity.class);
        intent.putExtra("tch_id",tch_id);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /*
     * @简述:图片预览
     *
     */
    public static void openPicturePreview(Context context,String currentPath,String imagePath[]){
        // The whole path array is stored as a String[] extra under "imagePath", read back with
        // getStringArrayExtra, and the single currentPath goes separately under its own key.
        Intent intent=new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("currentPath",currentPath);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /*
     * @简述:打开老师的所有评论
     *
     */
    public static void openAllComments(Context context ,String tch_id) {
        Intent i=new Intent(context, AllCommentsActivity.class);
        i.putExtra("tch_id",tch_id);
        context.startActivity(i);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /*
     * @简述:设置管理
     *
     */
    public static void openSettingManager(Context context){
        // This screen and the next two carry no extras; they only start the activity and apply the
        // shared transition.
        Intent  i=new Intent(context, SettingManagerActivity.class);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /*
     * @简述:打开主页面
     *
     */
    public static void openMain(Context context){
        Intent i=new Intent(context,MainActivity.class);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public  static void openMyLessons(Context context){
        Intent i=new Intent(context,MyLessonsActivity.class);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public static void openOrderDetails(Context context, String order_id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * index is stored as an int extra with no range check here, so any int value reaches the
     * contact screen.
     */
    public static void openModifyContact(Context context,int index) {
        Intent intent = new Intent(context, ModifyContactActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public static void openAllCourses(Context context,String tch_id) {
        Intent intent = new Intent(context, AllCoursesActivity.class);
        intent.putExtra("tch_id",tch_id);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    public static void openFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }
    /**
     * Course id and name go under "course_id" and "course_name"; both are Strings and either may
     * be null.
     */
    public static void openCourseList(Context context, String courseId, String coursesName) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_name", coursesName);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);

    }
    /**
     * Parameters arrive in the order coupon id, coupon text, order id, total price, real price,
     * but extras are keyed, so the put order does not matter. The coupon values use the keys
     * "cound_id" and "cound_text", and the prices travel as Strings, not numbers.
     */
    public static void openPayTuition(Context context,String couponId,String couponText,String order_id, String total_price, String real_price) {
        Intent intent = new Intent(context, PayTuitionActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("total_price", total_price);
        intent.putExtra("real_price", real_price);
        intent.putExtra("cound_id",couponId);
        intent.putExtra("cound_text",couponText);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    public static void openMyCourseList(Context context) {
        Intent intent = new Intent(context, MyCourseListActivity.class);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

    /**
     * The open id and its type are both Strings, stored under "open_id" and "open_type", which the
     * phone binding screen must read by those keys.
     */
    public static void openBindPhone(Context context, String openId, String type) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        intent.putExtra("open_id", openId);
        intent.putExtra("open_type", type);
        context.startActivity(intent);
        // 切换动画
        ((Activity) context).overridePendingTransition(R.anim.left_out,
                R.anim.left_in);
    }

}
