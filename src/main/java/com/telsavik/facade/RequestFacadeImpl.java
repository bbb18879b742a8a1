package com.telsavik.facade;

import com.library.network.other.HttpListener;
import com.telsavik.api.AddCmtRequest;
import com.telsavik.api.AiPayRequest;
import com.telsavik.api.AllCommentRequest;
import com.telsavik.api.CitysRequest;
import com.telsavik.api.ClassesCreateRequest;
import com.telsavik.api.ClassesMyjoinRequest;
import com.telsavik.api.ClassificationRequest;
import com.telsavik.api.CouponRequest;
import com.telsavik.api.CourseCardsRequest;
import com.telsavik.api.DeleteMemberRequest;
import com.telsavik.api.FeedbackRequest;
import com.telsavik.api.GoodTeachersRequest;
import com.telsavik.api.GroupRequest;
import com.telsavik.api.HomeworkRequest;
import com.telsavik.api.JoinGroupClassRequest;
import com.telsavik.api.LoginRequest;
import com.telsavik.api.ModifyRequest;
import com.telsavik.api.MyClassRequest;
import com.telsavik.api.MyLessonsCourseRequest;
import com.telsavik.api.OrderCancelRequest;
import com.telsavik.api.OrderCheckRequest;
import com.telsavik.api.OrderDetailsRequest;
import com.telsavik.api.PaidCourseStateRequest;
import com.telsavik.api.PhotoAndVideoRequest;
import com.telsavik.api.QuitRequest;
import com.telsavik.api.RemoveRequest;
import com.telsavik.api.SMSRequest;
import com.telsavik.api.ScheduleRequest;
import com.telsavik.api.SearchRequest;
import com.telsavik.api.StudentAvatarRequest;
import com.telsavik.api.StudentClassDataDetailsRequest;
import com.telsavik.api.StudentCourstListRequest;
import com.telsavik.api.StudentInfoRequest;
import com.telsavik.api.TeacherSearchRequest;
import com.telsavik.api.TeacherTagsRequest;
import com.telsavik.api.TeachersCourseListRequest;
import com.telsavik.api.TecherDetilsRequest;
import com.telsavik.api.ThirdLoginRequest;
import com.telsavik.api.UpgradeRequest;
import com.telsavik.entity.AiAndWxPayEntityData;
import com.telsavik.entity.CardsEntityData;
import com.telsavik.entity.CitysDataEntity;
import com.telsavik.entity.ClassificationParentEntity;
import com.telsavik.entity.ConsumerCouponListDataEntity;
import com.telsavik.entity.CourseCheckTotalDataEntity;
import com.telsavik.entity.DeleteMemberDataEntity;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.entity.HomeworkDataEntity;
import com.telsavik.entity.LoginDataEntity;
import com.telsavik.entity.ModifyEntity;
import com.telsavik.entity.MyClassDataEntity;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.entity.MyjoinEntityListData;
import com.telsavik.entity.OrderDetailsDataEntity;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.entity.PayStatusEntityData;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.entity.ScheduleEntityData;
import com.telsavik.entity.StudentClassDataEntity;
import com.telsavik.entity.StudentCourstListData;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.entity.TeacherEntity;
import com.telsavik.entity.TeachersComment;
import com.telsavik.entity.TeachersDetilsListCourseData;
import com.telsavik.entity.TeachersPhotoOrVideoData;
import com.telsavik.entity.TeachersTagsDataEntity;
import com.telsavik.entity.ThirdLoginEntity;
import com.telsavik.entity.UploadFileDataEntity;
import com.telsavik.entity.VersionDataInFo;

/**
 * Holds no fields. Every method builds a fresh request object and passes its arguments on
 * unchanged and in the same order, so no state carries from one call to the next and one instance
 * can serve every caller. Every method is void: the outcome reaches the caller only through the
 * HttpListener it passes in.
 */
public class RequestFacadeImpl implements RequestFacade{

    /**
     * isThird goes to LoginRequest.login with the other arguments, and this layer never branches on
     * it, so how third-party and password logins differ is decided in LoginRequest. getThirdLogin2
     * is a separate call with its own result type.
     */
    @Override
    public void login(boolean isThird,String phone, String code, String openId, String openType, HttpListener<LoginDataEntity> loginHttpListener) {
        new LoginRequest().login(isThird,phone, code, openId, openType, loginHttpListener);
    }

    @Override
    public void getClassificationList2( HttpListener<ClassificationParentEntity> loginHttpListener) {
        new ClassificationRequest().getClassificationList(loginHttpListener);
    }

    @Override
    public void getSMSCode2(String phone, int registerType, HttpListener<RequestWrapEntity> loginHttpListener) {
        new SMSRequest().getSMSCode(phone, registerType, loginHttpListener);
    }

    @Override
    public void getTeacherDetils2(String teacherId, HttpListener<TeacherEntity> loginHttpListener) {
        new TecherDetilsRequest().getTeacherDetils(teacherId, loginHttpListener);
    }

    @Override
    public void getTeachersCourseList2( int page, String teacherId, HttpListener<TeachersDetilsListCourseData> loginHttpListener) {
        new TeachersCourseListRequest().getTeachersCourseList(page,teacherId,loginHttpListener);
    }

    /**
     * Calls getOrderLists, not a method named after this one. type and page are both int, so
     * passing them in swapped order would still compile.
     */
    @Override
    public void getMyLessonsCourse( int type, int page, HttpListener<MyLessonsCourseEntityData> loginHttpListener) {
        new MyLessonsCourseRequest().getOrderLists(type,page,loginHttpListener);
    }

    /**
     * The same orderId also keys checkOrder2 and cancleOrder2.
     */
    @Override
    public void getAiPay2(String orderId, String couponId, int payType, HttpListener<AiAndWxPayEntityData> loginHttpListener) {
        new AiPayRequest().getAiPay(orderId, couponId, payType, loginHttpListener);
    }

    @Override
    public void getScheduleList2(String courseId, HttpListener<ScheduleEntityData> loginHttpListener) {
        new ScheduleRequest().getScheduleList(courseId, loginHttpListener);
    }

    @Override
    public void getCouponList2( int page, HttpListener<ConsumerCouponListDataEntity> loginHttpListener) {
        new CouponRequest().getCouponList(page, loginHttpListener);
    }

    @Override
    public void getThirdLogin2(String openId, String openType, HttpListener<ThirdLoginEntity> loginHttpListener) {
        new ThirdLoginRequest().getThirdLogin(openId,openType,loginHttpListener);
    }

    @Override
    public void getCourstList2(int page, HttpListener<StudentCourstListData> loginHttpListener) {
        new StudentCourstListRequest().getCourstList(page,loginHttpListener);
    }

    @Override
    public void checkCourseState2(String courseId, HttpListener<CourseCheckTotalDataEntity> loginHttpListener) {
        new PaidCourseStateRequest().checkCourseState(courseId,loginHttpListener);
    }

    @Override
    public void getTeachersTags2(HttpListener<TeachersTagsDataEntity> loginHttpListener) {
        new TeacherTagsRequest().getTeachersTags(loginHttpListener);
    }

    /**
     * Only the file name string is forwarded. Opening and reading the file happen in
     * StudentAvatarRequest.uploadImage.
     */
    @Override
    public void uploadImage(String fileName, HttpListener<UploadFileDataEntity> loginHttpListener) {
        new StudentAvatarRequest().uploadImage(fileName,loginHttpListener);
    }

    /**
     * name, childPhone and code are all Strings, so their order is the only thing keeping them
     * apart.
     */
    @Override
    public void modifyInfo2(String name, int sex, String childPhone, String code, HttpListener<ModifyEntity> loginHttpListener) {
        new ModifyRequest().modifyInfo(name,sex,childPhone,code,loginHttpListener);
    }

    @Override
    public void getStudentInfo2(HttpListener<StudentInfoDataEntity> loginHttpListener) {
        new StudentInfoRequest().getStudentInfo(loginHttpListener);
    }

    /**
     * Latitude and longitude stay Strings and are neither parsed nor range-checked here. Latitude
     * always comes before longitude. getSearchList2 returns the same ParentGroupDataEntity.
     */
    @Override
    public void getParentGroup2(int page, String catId, String areaId, String latitude, String longitude, HttpListener<ParentGroupDataEntity> loginHttpListener) {
        new GroupRequest().getParentGroup(page,catId,areaId,latitude,longitude,loginHttpListener);
    }

    @Override
    public void getMyClass2(int page, HttpListener<MyClassDataEntity> loginHttpListener) {
        new MyClassRequest().getMyClass(page,loginHttpListener);
    }

    @Override
    public void getCitys2(String areaId, HttpListener<CitysDataEntity> loginHttpListener) {
        new CitysRequest().getCitys(areaId,loginHttpListener);
    }

    @Override
    public void getStudentClassDataDetails2(String classId, HttpListener<StudentClassDataEntity> loginHttpListener) {
        new StudentClassDataDetailsRequest().getStudentClassDataDetails(classId,loginHttpListener);
    }

    @Override
    public void getGoodTeachers2(int page, String catId, HttpListener<GoodTeacherDataEntity> loginHttpListener) {
        new GoodTeachersRequest().getGoodTeachers(page,catId,loginHttpListener);
    }

    @Override
    public void getHomeWork2(int page, HttpListener<HomeworkDataEntity> loginHttpListener) {
        new HomeworkRequest().getHomeWork(page,loginHttpListener);
    }

    @Override
    public void getAllCommentsList2(int page, String teacherId, HttpListener<TeachersComment> loginHttpListener) {
        new AllCommentRequest().getAllCommentsList(page, teacherId, loginHttpListener);
    }

    @Override
    public void getPhotoOrViedeo2(String teacherId, HttpListener<TeachersPhotoOrVideoData> loginHttpListener) {
        new PhotoAndVideoRequest().getPhotoOrViedeo(teacherId, loginHttpListener);
    }

    @Override
    public void getDelteList2(String classid, HttpListener<DeleteMemberDataEntity> loginHttpListener) {
        new DeleteMemberRequest().getDelteList(classid,loginHttpListener);
    }

    @Override
    public void removeList2(String courseId, String stuIds, HttpListener<RequestWrapEntity> loginHttpListener) {
        new RemoveRequest().removeList(courseId,stuIds,loginHttpListener);
    }

    @Override
    public void getSearchList2(int page, String keyword, String latitude, String longitude, HttpListener<ParentGroupDataEntity> loginHttpListener) {
        new SearchRequest().getSearchList(page,keyword,latitude,longitude,loginHttpListener);
    }

    @Override
    public void getSeachrGoodTeacher2(int page, String keyword, HttpListener<GoodTeacherDataEntity> loginHttpListener) {
        new TeacherSearchRequest().getSeachrGoodTeacher(page,keyword,loginHttpListener);
    }

    /**
     * All twelve values are Strings, including limitQty. The compiler
     * cannot catch two of them passed in the wrong positions, so this order must match
     * ClassesCreateRequest.newGroup exactly.
     */
    @Override
    public void newGroup2(String catId, String areaId, String limitQty, String stuName, String startTime, String endTime, String schoolName, String grade, String condition, String confirmTchId, String education, String tchBackground, HttpListener<RequestWrapEntity> loginHttpListener) {
        new ClassesCreateRequest().newGroup(catId,areaId,limitQty,stuName,startTime,endTime,schoolName,grade,condition,confirmTchId,education,tchBackground,loginHttpListener);
    }

    @Override
    public void getOrderDetils2(String orderId, HttpListener<OrderDetailsDataEntity> loginHttpListener) {
        new OrderDetailsRequest().getOrderDetils(orderId,loginHttpListener);
    }

    @Override
    public void cancleOrder2(String oid, HttpListener<RequestWrapEntity> loginHttpListener) {
        new OrderCancelRequest().cancleOrder(oid,loginHttpListener);
    }

    @Override
    public void joinGroup2(String classid, String stuName, String schoolName, String grade, HttpListener<RequestWrapEntity> loginHttpListener) {
        new JoinGroupClassRequest().joinGroup(classid,stuName,schoolName,grade,loginHttpListener);
    }

    @Override
    public void quitClass2(String classid, HttpListener<RequestWrapEntity> loginHttpListener) {
        new QuitRequest().quitClass(classid,loginHttpListener);
    }

    @Override
    public void upDate2( HttpListener<VersionDataInFo> loginHttpListener) {
        new UpgradeRequest().upDate(loginHttpListener);
    }

    /**
     * lessonId is passed as a String, not a number.
     */
    @Override
    public void addCmt2(String tagIds, String comment, String lessonId, String courseId, HttpListener<RequestWrapEntity> loginHttpListener) {
        new AddCmtRequest().addCmt(tagIds, comment, lessonId, courseId, loginHttpListener);
    }

    @Override
    public void getMyjoin2(int page, HttpListener<MyjoinEntityListData> loginHttpListener) {
        new ClassesMyjoinRequest().getMyjoin(page, loginHttpListener);
    }

    @Override
    public void feedBack2(String suggest, String contact, HttpListener<RequestWrapEntity> loginHttpListener) {
        new FeedbackRequest().feedBack(suggest, contact, loginHttpListener);
    }

    /**
     * The lessonId and action are passed in by the caller, not read inside this class.
     */
    @Override
    public void getCards2(String lessonId, String action, HttpListener<CardsEntityData> loginHttpListener) {
        new CourseCardsRequest().getCards(lessonId, action, loginHttpListener);
    }

    @Override
    public void checkOrder2(String oid, HttpListener<PayStatusEntityData> loginHttpListener) {
        new OrderCheckRequest().checkOrder(oid,loginHttpListener);
    }
}
