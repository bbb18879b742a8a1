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
     * isThird goes to umloginRequest with the other arguments, and this layer never branches on
     * it, so how third-party and password logins differ is decided in LoginRequest. getThirdLogin2
     * is a separate call with its own result type.
     */
    @Override
    public void login(boolean isThird,String userName, String pwd, String loginType, String idcard, HttpListener<LoginDataEntity> loginHttpListener) {
        new LoginRequest().umloginRequest(isThird,userName, pwd, loginType, idcard, loginHttpListener);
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
    public void getTeacherDetils2(String uid, HttpListener<TeacherEntity> loginHttpListener) {
        new TecherDetilsRequest().getTeacherDetils(uid, loginHttpListener);
    }

    @Override
    public void getTeachersCourseList2( int page, String teacherId, HttpListener<TeachersDetilsListCourseData> loginHttpListener) {
        new TeachersCourseListRequest().getTeachersCourseList(page,teacherId,loginHttpListener);
    }

    /**
     * Calls getOrderLists, not a method named after this one. paystatus and type are both int, so
     * passing them in swapped order would still compile.
     */
    @Override
    public void getMyLessonsCourse( int paystatus, int type, HttpListener<MyLessonsCourseEntityData> loginHttpListener) {
        new MyLessonsCourseRequest().getOrderLists(paystatus,type,loginHttpListener);
    }

    /**
     * Unlike most calls here, the token is passed in explicitly. The same oid also keys
     * checkOrder2 and cancleOrder2.
     */
    @Override
    public void getAiPay2(String token, String oid, int operatingSystem, HttpListener<AiAndWxPayEntityData> loginHttpListener) {
        new AiPayRequest().getAiPay(token, oid, operatingSystem, loginHttpListener);
    }

    @Override
    public void getScheduleList2(String month, HttpListener<ScheduleEntityData> loginHttpListener) {
        new ScheduleRequest().getScheduleList(month, loginHttpListener);
    }

    @Override
    public void getCouponList2( int type, HttpListener<ConsumerCouponListDataEntity> loginHttpListener) {
        new CouponRequest().getCouponList(type, loginHttpListener);
    }

    @Override
    public void getThirdLogin2(String id, String loginType, HttpListener<ThirdLoginEntity> loginHttpListener) {
        new ThirdLoginRequest().getThirdLogin(id,loginType,loginHttpListener);
    }

    @Override
    public void getCourstList2(int page, HttpListener<StudentCourstListData> loginHttpListener) {
        new StudentCourstListRequest().getCourstList(page,loginHttpListener);
    }

    @Override
    public void checkCourseState2(String cid, HttpListener<CourseCheckTotalDataEntity> loginHttpListener) {
        new PaidCourseStateRequest().checkCourseState(cid,loginHttpListener);
    }

    @Override
    public void getTeachersTags2(HttpListener<TeachersTagsDataEntity> loginHttpListener) {
        new TeacherTagsRequest().getTeachersTags(loginHttpListener);
    }

    /**
     * Only the file name string is forwarded. Opening and reading the file happen in
     * StudentAvatarRequest.uploadImgage, whose name is spelled that way.
     */
    @Override
    public void uploadImage(String fileName, HttpListener<UploadFileDataEntity> loginHttpListener) {
        new StudentAvatarRequest().uploadImgage(fileName,loginHttpListener);
    }

    /**
     * headImage, value and other are all Strings, so their order is the only thing keeping them
     * apart.
     */
    @Override
    public void modifyInfo2(String headImage, int type, String value, String other, HttpListener<ModifyEntity> loginHttpListener) {
        new ModifyRequest().modifyInfo(headImage,type,value,other,loginHttpListener);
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
    public void getParentGroup2(int page, String latitude, String longitude, String grade, String subject, HttpListener<ParentGroupDataEntity> loginHttpListener) {
        new GroupRequest().getParentGroup(page,latitude,longitude,grade,subject,loginHttpListener);
    }

    @Override
    public void getMyClass2(int page, HttpListener<MyClassDataEntity> loginHttpListener) {
        new MyClassRequest().getMyClass(page,loginHttpListener);
    }

    @Override
    public void getCitys2(String id, HttpListener<CitysDataEntity> loginHttpListener) {
        new CitysRequest().getCitys(id,loginHttpListener);
    }

    @Override
    public void getStudentClassDataDetails2(String classId, HttpListener<StudentClassDataEntity> loginHttpListener) {
        new StudentClassDataDetailsRequest().getStudentClassDataDetails(classId,loginHttpListener);
    }

    /**
     * The interface calls the second parameter cityId. Java binds arguments by position, so it is
     * the same value as id here.
     */
    @Override
    public void getGoodTeachers2(int page, String id, HttpListener<GoodTeacherDataEntity> loginHttpListener) {
        new GoodTeachersRequest().getGoodTeachers(page,id,loginHttpListener);
    }

    /**
     * The interface calls this int parameter type, while here it is page. It is the same argument,
     * bound by position.
     */
    @Override
    public void getHomeWork2(int page, HttpListener<HomeworkDataEntity> loginHttpListener) {
        new HomeworkRequest().getHomeWork(page,loginHttpListener);
    }

    /**
     * The interface calls the second parameter freaturelist. By position it is the teacherId
     * passed to AllCommentRequest.
     */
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
    public void removeList2(String userId, String classid, HttpListener<RequestWrapEntity> loginHttpListener) {
        new RemoveRequest().removeList(userId,classid,loginHttpListener);
    }

    /**
     * The order is page, key, latitude, longitude, which matches the interface's keyword, lat,
     * log.
     */
    @Override
    public void getSearchList2(int page, String key, String latitude, String longitude, HttpListener<ParentGroupDataEntity> loginHttpListener) {
        new SearchRequest().getSearchList(page,key,latitude,longitude,loginHttpListener);
    }

    @Override
    public void getSeachrGoodTeacher2(int page, String key, HttpListener<GoodTeacherDataEntity> loginHttpListener) {
        new TeacherSearchRequest().getSeachrGoodTeacher(page,key,loginHttpListener);
    }

    /**
     * All twelve values are Strings, including maxPeople, latitude and longitude. The compiler
     * cannot catch two of them passed in the wrong positions, so this order must match
     * ClassesCreateRequest.newGroup exactly.
     */
    @Override
    public void newGroup2(String className, String subject, String grade, String facultyName, String address, String contact, String maxPeople, String classImage, String latitude, String longitude, String departmentNameId, String profile, HttpListener<RequestWrapEntity> loginHttpListener) {
        new ClassesCreateRequest().newGroup(className,subject,grade,facultyName,address,contact,maxPeople,classImage,latitude,longitude,departmentNameId,profile,loginHttpListener);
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
    public void joinGroup2(String classid, String remark, String innercode, String name, HttpListener<RequestWrapEntity> loginHttpListener) {
        new JoinGroupClassRequest().joinGroup(classid,remark,innercode,name,loginHttpListener);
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
     * starLevel is passed as a String, not a number.
     */
    @Override
    public void addCmt2(String teacherId, String courseId, String starLevel, String content, HttpListener<RequestWrapEntity> loginHttpListener) {
        new AddCmtRequest().addCmt(teacherId, courseId, starLevel, content, loginHttpListener);
    }

    @Override
    public void getMyjoin2(int page, HttpListener<MyjoinEntityListData> loginHttpListener) {
        new ClassesMyjoinRequest().getMyjoin(page, loginHttpListener);
    }

    @Override
    public void feedBack2(String userId, String content, HttpListener<RequestWrapEntity> loginHttpListener) {
        new FeedbackRequest().feedBack(userId, content, loginHttpListener);
    }

    /**
     * The token and imei are passed in by the caller, not read inside this class.
     */
    @Override
    public void getCards2(String token, String imei, HttpListener<CardsEntityData> loginHttpListener) {
        new CourseCardsRequest().getCards(token, imei, loginHttpListener);
    }

    @Override
    public void checkOrder2(String oid, HttpListener<PayStatusEntityData> loginHttpListener) {
        new OrderCheckRequest().checkOrder(oid,loginHttpListener);
    }
}
