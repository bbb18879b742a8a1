/*
 * Collects the fields of a new group class and sends them through the presenter's newGroup
 * request. When data is set up, it loads cities and course classifications if the network is
 * available. initViews then makes each GroupMenuView row either a text input or a tappable picker
 * row and wires the listeners. The course, time and location rows lead to popups whose results
 * come back through the three listener interfaces. Those results are stored in fields such as
 * selectedCatId, areaId and the start and end time texts, the row text is updated, and the window
 * alpha is restored.
 */
package com.telsavik.course;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.CitysDataListEntity;
import com.telsavik.entity.ClassificationEntity;
import com.telsavik.popup.CategoryPopup;
import com.telsavik.popup.CityPickerPopup;
import com.telsavik.popup.TimePickerPopup;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.GroupMenuView;
import com.telsavik.widget.LoadingView;
import com.telsavik.widget.PublicTitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class PublishGroupFragment extends BaseFragment implements CityPickerPopup.CityPickerListener, TimePickerPopup.TimePickerListener, CategoryPopup.SelectionListener {


    GroupMenuView courseMenu;
    GroupMenuView schoolMenu;
    GroupMenuView classSizeMenu;
    GroupMenuView gradeMenu;
    GroupMenuView studentNameMenu;
    GroupMenuView startTimeMenu;
    GroupMenuView endTimeMenu;
    GroupMenuView locationMenu;
    GroupMenuView teacherMenu;
    GroupMenuView teacherBackgroundMenu;
    LoadingView loadingView;
    PublicTitleView titleView;
    ScrollView scrollView;
    EditText classConditionInput;
    private TextView releaseButton;

    /**
     * Both lists start empty in initData. onConfirm indexes classifications by the positions the
     * category popup reports, so this list must match what the popup displayed.
     */
    ArrayList<CitysDataListEntity> cities;
    ArrayList<ClassificationEntity> classifications;
    CategoryPopup categoryPopup;
    TimePickerPopup timePopup;
    CityPickerPopup areaPopup;
    /**
     * The activity window's attributes, captured once in initData and written back with alpha 1.0
     * each time a popup closes.
     */
    WindowManager.LayoutParams windowParams;
    /**
     * Chooses which date onDateSelected fills: 0 for the start time and 1 for the end time. With
     * -1, neither is filled.
     */
    int pickerType = -1;
    /**
     * Each stays empty until the matching picker reports a choice.
     */
    String selectedCatId = "", startTimeText = "", endTimeText = "",areaId="";
    /**
     * Set from outside through setConfirmTchId, and empty by default.
     */
    public String confirmTchId = "";


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Uses the inflater that BaseFragment.onCreateView stored just before calling createView,
        // and inflates with no parent ViewGroup.
        return this.inflater.inflate(R.layout.publish_group_activity, null);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The fragment must be attached to an activity here. The same attributes object is later
        // changed and written back by restoreWindowAlpha.
        windowParams = getActivity().getWindow().getAttributes();
        cities = new ArrayList<CitysDataListEntity>();
        classifications = new ArrayList<ClassificationEntity>();
        //判断网络状态,调用异步加载
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Without a network, neither request is made and both lists stay empty, and nothing in
            // this class retries them.
            loadCities();
            loadClassifications();
        }
    }

    public void setConfirmTchId(String confirmTchId) {
        this.confirmTchId = confirmTchId;
    }

    @Override
    public void initViews() {
        // The lookups go through the root view kept by BaseFragment. Because initViews runs on
        // each view creation, this setup is applied again to the retained views.
        scrollView = (ScrollView) findView(R.id.scroo);
        classConditionInput = (EditText) findView(R.id.class_condition);
        releaseButton = (TextView) findView(R.id.release);
        titleView = (PublicTitleView) findView(R.id.group_setting);
        titleView.setBackState(View.GONE);
        titleView.setText_name("发布组班");
        titleView.setSubmitState(View.GONE);
        // A new LoadingView is made on each initViews call, and release drops the reference.
        loadingView = new LoadingView(context);
        loadingView.setMessage("正在提交");

        // Picker rows such as this one hide the edit field and show the text-date field that holds
        // the chosen value. Input rows set a hint instead.
        courseMenu = (GroupMenuView) findView(R.id.course_name);
        courseMenu.setMenuName("选择课程");
        courseMenu.setIconImage(R.drawable.choice_kc);
        courseMenu.setLayout(R.drawable.group_menu_view);
        courseMenu.setArrImage(View.VISIBLE);
        courseMenu.seteditSate(View.GONE);
        courseMenu.setText_dateState(View.VISIBLE);
        courseMenu.setText_date("请选择课程");
        courseMenu.setLeftImageState(View.VISIBLE);

        schoolMenu = (GroupMenuView) findView(R.id.school_name);
        schoolMenu.setMenuName("学校名称");
        schoolMenu.setLayout(R.drawable.group_menu_view);
        schoolMenu.setEditHint("如顺义国际学校");
        schoolMenu.setArrImage(View.GONE);
        schoolMenu.setIconImage(R.drawable.schoo_name);
        schoolMenu.setLeftImageState(View.VISIBLE);

        classSizeMenu = (GroupMenuView) findView(R.id.class_number);
        classSizeMenu.setMenuName("班级人数");
        classSizeMenu.setLayout(R.drawable.group_menu_view);
        classSizeMenu.setEditHint("如6人");
        classSizeMenu.setArrImage(View.GONE);
        // Limits class size to numeric input.
        classSizeMenu.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        classSizeMenu.setIconImage(R.drawable.class_number);
        classSizeMenu.setLeftImageState(View.VISIBLE);

        gradeMenu = (GroupMenuView) findView(R.id.grade);
        gradeMenu.setMenuName("年级");
        gradeMenu.setIconImage(R.drawable.class_nj);
        gradeMenu.setLayout(R.drawable.group_menu_view_bottom);
        gradeMenu.setEditHint("如初三");
        gradeMenu.setArrImage(View.GONE);
        gradeMenu.setLeftImageState(View.VISIBLE);

        studentNameMenu = (GroupMenuView) findView(R.id.real_name);
        studentNameMenu.setMenuName("真实姓名 ");
        studentNameMenu.setLayout(R.drawable.group_menu_view);
        studentNameMenu.setEditHint("张三");
        studentNameMenu.setArrImage(View.GONE);
        studentNameMenu.setIconImage(R.drawable.student_name);
        studentNameMenu.setLeftImageState(View.VISIBLE);

        startTimeMenu = (GroupMenuView) findView(R.id.start_time);
        startTimeMenu.setMenuName("开课时间");
        startTimeMenu.setLayout(R.drawable.group_menu_view);
        startTimeMenu.setText_date("请选择开课时间");
        startTimeMenu.setArrImage(View.GONE);
        startTimeMenu.seteditSate(View.GONE);
        startTimeMenu.setIconImage(R.drawable.start_time);
        startTimeMenu.setText_dateState(View.VISIBLE);
        startTimeMenu.setLeftImageState(View.VISIBLE);

        endTimeMenu = (GroupMenuView) findView(R.id.end_time);
        endTimeMenu.setMenuName("结课时间");
        endTimeMenu.setLayout(R.drawable.group_menu_view);
        endTimeMenu.setText_date("请选择结课时间");
        endTimeMenu.setArrImage(View.GONE);
        endTimeMenu.seteditSate(View.GONE);
        endTimeMenu.setIconImage(R.drawable.end_time);
        endTimeMenu.setText_dateState(View.VISIBLE);
        endTimeMenu.setLeftImageState(View.VISIBLE);

        locationMenu = (GroupMenuView) findView(R.id.location);
        locationMenu.setMenuName("上课地点");
        locationMenu.setLayout(R.drawable.group_menu_view_bottom);
        locationMenu.setText_date("请选择上课地点");
        locationMenu.setArrImage(View.VISIBLE);
        locationMenu.setIconImage(R.drawable.location);
        locationMenu.seteditSate(View.GONE);
        locationMenu.setText_dateState(View.VISIBLE);
        locationMenu.setLeftImageState(View.VISIBLE);

        teacherMenu = (GroupMenuView) findView(R.id.teacher);
        teacherMenu.setMenuName("老师学历");
        teacherMenu.setLayout(R.drawable.group_menu_view);
        teacherMenu.setEditHint("请输入老师学历");
        teacherMenu.setArrImage(View.GONE);
        teacherMenu.setIconImage(R.drawable.education);
        // The two teacher rows hide their left image with INVISIBLE rather than GONE, so that
        // space is still taken up.
        teacherMenu.setLeftImageState(View.INVISIBLE);

        teacherBackgroundMenu = (GroupMenuView) findView(R.id.price);
        teacherBackgroundMenu.setMenuName("老师背景");
        teacherBackgroundMenu.setIconImage(R.drawable.teacher_b);
        teacherBackgroundMenu.setLayout(R.drawable.group_menu_view_bottom);
        teacherBackgroundMenu.setEditHint("请输入老师背景");
        teacherBackgroundMenu.setArrImage(View.GONE);
        teacherBackgroundMenu.setLeftImageState(View.INVISIBLE);

        // Listeners are bound last, after every row they attach to has been configured.
        bindListeners();
    }


    public void loadClassifications() {
        // The callback is built with this fragment, so the response is handled against this
        // instance.
        presenter.getClassificationList(new PublishClassificationCallback(this));
    }


    public void loadCities() {
        presenter.getCitys("", new PublishCityDataCallback(this));
    }

    /**
     * Each picker row and the release button get a listener object built with this fragment, so
     * the click handlers act on this instance's fields and popups.
     */
    public void bindListeners() {
        //分类
        courseMenu.setText_dateListener(new DropDownToggleListener(this));
        //结束时间
        endTimeMenu.setText_dateListener(new EndTimeClickListener(this));
        //开始时间
        startTimeMenu.setText_dateListener(new StartTimeClickListener(this));
        //城市列表
        locationMenu.setText_dateListener(new CityPopupClickListener(this));
        //发布
        releaseButton.setOnClickListener(new PublishClickListener(this));
    }

    //发布组班
    public void publishGroup(String catId, String areaId, String limitQty, String stuName, String startTime, String endTime, String schoolName, String grade, String condition, String confirmTchId, String education, String tchBackground) {
        // Arguments are forwarded by position, so their order must match newGroup's parameter
        // order.
        presenter.newGroup(catId, areaId, limitQty, stuName, startTime, endTime, schoolName, grade, condition, confirmTchId, education, tchBackground, new PublishCallback(this));
    }

    @Override
    protected void release() {
        // Only the loading view is dropped. The popups and data lists stay referenced.
        loadingView = null;
    }

    //取消
    @Override
    public void onAreaPickerDismissed() {
        areaPopup.dismiss();
        restoreWindowAlpha();
    }

    //确定
    @Override
    public void onAreaSelected(String cityName,String districtName,String areaId) {

        // The id is stored in the field, while the row shows only the names.
        this.areaId = areaId;
        areaPopup.dismiss();
        // Shown as "city-district", with the city name first.
        locationMenu.setTextContent(cityName +"-"+districtName);
        Log.i("area_id","============"+areaId);
    }

    //取消选择
    @Override
    public void onDismissed() {
        timePopup.dismiss();
        restoreWindowAlpha();
    }
    //恢复窗口透明度
    public void restoreWindowAlpha(){
        // Sets full opacity on the shared attributes object and writes it back to the window,
        // because changing the field alone does not update the window.
        windowParams.alpha = 1.0f;
        getActivity().getWindow().setAttributes(windowParams);
    }

    //开始日期,结束日期
    @Override
    public void onDateSelected(int year, int month, int day){
          // Month and day are concatenated without zero padding, so a single-digit month or day
          // stays one digit. The second check is not chained with else, but pickerType can match
          // only one of them.
          if (pickerType == 0){
              startTimeText =year + "-" +month+"-"+day ;
              startTimeMenu.setTextContent(startTimeText);
          }if (pickerType == 1){
            endTimeText =year + "-" +month+"-"+day ;
            endTimeMenu.setTextContent(endTimeText);
        }
        Log.i("dd", "======="+year+"======="+month+"======="+day+"=======");

        // The popup is dismissed whatever pickerType held, even -1.
        timePopup.dismiss();
        restoreWindowAlpha();
    }
    //课程分类
    @Override
    public void onCancel() {
        categoryPopup.dismiss();
        // Same effect as restoreWindowAlpha, written out inline.
        windowParams.alpha = 1.0f;
        getActivity().getWindow().setAttributes(windowParams);
    }

    @Override
    public void onDismiss() {
        // Checked first, so dismiss is skipped when the popup is null or already closed.
        if(this.categoryPopup != null && this.categoryPopup.isShowing()) {
            this.categoryPopup.dismiss();
        }
        restoreWindowAlpha();
    }

    @Override
    public void onConfirm(Set<Integer> firstSelected, Set<Integer> secondSelected, boolean hasChildren) {
        // If a selection set is empty, the index stays -1 and the list lookup below throws
        // IndexOutOfBoundsException.
        int pos = -1;
        if(hasChildren) {
            int parentPos = -1;
            Iterator it = firstSelected.iterator();
            // Each loop keeps only the last element the iterator yields. With several selections,
            // the one chosen depends on the set's iteration order, and a single-element set gives
            // that element.
            while (it.hasNext()){
                parentPos = (Integer)it.next();
            }
            it = secondSelected.iterator();
            while (it.hasNext()){
                pos = (Integer)it.next();
            }
            // When the parent has children, the child's cat_id is used and the row shows
            // "parent-child". When the child list is null or empty, the parent's own id and name
            // are used.
            if (this.classifications.get(parentPos).getChild()!=null && this.classifications.get(parentPos).getChild().size()>0){
                selectedCatId = this.classifications.get(parentPos).getChild().get(pos).getCat_id();
                this.courseMenu.setTextContent(this.classifications.get(parentPos).getName() + "-" + this.classifications.get(parentPos).getChild().get(pos).getName());
            }else{
                selectedCatId = this.classifications.get(parentPos).getCat_id();
                this.courseMenu.setTextContent(this.classifications.get(parentPos).getName());
            }
        }else {
            Iterator it = firstSelected.iterator();
            while (it.hasNext()){
                pos = (Integer)it.next();
            }
            // Without a second level, the first-level index picks the classification directly.
            selectedCatId = this.classifications.get(pos).getCat_id();
            this.courseMenu.setTextContent(this.classifications.get(pos).getName());
        }

        // Dismissed only if the popup still exists and is showing.
        if(this.categoryPopup != null && this.categoryPopup.isShowing()) {
            this.categoryPopup.dismiss();
        }


    }

    public void scrollToView(final ScrollView scrollView) {
        // Posting queues the runnable on the UI thread, to run after the current pass instead of
        // immediately. The runnable gets this fragment and the target view.
        scrollView.post(new ScrollToTopRunnable(this,scrollView));
    }
}
