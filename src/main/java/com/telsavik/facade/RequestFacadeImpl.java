/*
 * Implements the request facade by handing each call to a fresh request object from the api
 * package. Every method builds a new request instance, calls one method on it with the arguments
 * in the order received plus the listener, and returns nothing. The result or failure reaches the
 * caller only through that listener. The class has no fields, so calls share no state here and
 * this layer imposes no call order. A new endpoint needs a method on RequestFacade and a matching
 * one-line forward here.
 */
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
 * Since no method keeps anything between calls, one instance can be shared by any number of
 * callers through the RequestFacade interface.
 */
public class RequestFacadeImpl implements RequestFacade{

    /**
     * isThird goes to LoginRequest.login with the other arguments, and this layer never branches on
     * it, so how third-party and password logins differ is decided in LoginRequest. getThirdLogin
     * is a separate call with its own result type.
     */
    @Override
    public void login(boolean isThird,String phone, String code, String openId, String openType, HttpListener<LoginDataEntity> listener) {
        // The five arguments go through in their declared order; phone, code, openId and openType
        // are all Strings, so a swap among them still compiles.
        new LoginRequest().login(isThird,phone, code, openId, openType, listener);
    }

    @Override
    public void getClassificationList( HttpListener<ClassificationParentEntity> listener) {
        // A new ClassificationRequest is built per call, so two overlapping calls each get their
        // own request object and their own listener.
        new ClassificationRequest().getClassificationList(listener);
    }

    @Override
    public void getSMSCode(String phone, int registerType, HttpListener<RequestWrapEntity> listener) {
        // registerType is forwarded as an int without any check here, so whatever value the caller
        // chose reaches SMSRequest unchanged.
        new SMSRequest().getSMSCode(phone, registerType, listener);
    }

    @Override
    public void getTeacherDetils(String teacherId, HttpListener<TeacherEntity> listener) {
        // Only teacherId selects the teacher; getTeachersCourseList, getAllCommentsList and
        // getPhotoOrViedeo take the same teacherId for that teacher's other data.
        new TecherDetilsRequest().getTeacherDetils(teacherId, listener);
    }

    @Override
    public void getTeachersCourseList( int page, String teacherId, HttpListener<TeachersDetilsListCourseData> listener) {
        // page comes before teacherId here and in getAllCommentsList, and the order is kept as-is
        // for TeachersCourseListRequest.
        new TeachersCourseListRequest().getTeachersCourseList(page,teacherId,listener);
    }

    /**
     * Calls getOrderLists, not a method named after this one. type and page are both int, so
     * passing them in swapped order would still compile.
     */
    @Override
    public void getMyLessonsCourse( int type, int page, HttpListener<MyLessonsCourseEntityData> listener) {
        new MyLessonsCourseRequest().getOrderLists(type,page,listener);
    }

    /**
     * The same orderId also keys checkOrder and cancleOrder.
     */
    @Override
    public void getAiPay(String orderId, String couponId, int payType, HttpListener<AiAndWxPayEntityData> listener) {
        // payType is an int forwarded unchanged; which payment path each value selects is decided
        // in AiPayRequest, while the listener type AiAndWxPayEntityData is the same for every
        // value.
        new AiPayRequest().getAiPay(orderId, couponId, payType, listener);
    }

    @Override
    public void getScheduleList(String courseId, HttpListener<ScheduleEntityData> listener) {
        // courseId is the same kind of key that checkCourseState takes, so one course id serves
        // both the schedule and the paid-state check.
        new ScheduleRequest().getScheduleList(courseId, listener);
    }

    @Override
    public void getCouponList( int page, HttpListener<ConsumerCouponListDataEntity> listener) {
        // Paged by an int page like getCourstList and getHomeWork; no lower or upper bound is
        // applied to page at this layer.
        new CouponRequest().getCouponList(page, listener);
    }

    @Override
    public void getThirdLogin(String openId, String openType, HttpListener<ThirdLoginEntity> listener) {
        // Takes only openId and openType, with no isThird flag, and answers with ThirdLoginEntity
        // rather than the LoginDataEntity that login delivers.
        new ThirdLoginRequest().getThirdLogin(openId,openType,listener);
    }

    @Override
    public void getCourstList(int page, HttpListener<StudentCourstListData> listener) {
        new StudentCourstListRequest().getCourstList(page,listener);
    }

    @Override
    public void checkCourseState(String courseId, HttpListener<CourseCheckTotalDataEntity> listener) {
        new PaidCourseStateRequest().checkCourseState(courseId,listener);
    }

    @Override
    public void getTeachersTags(HttpListener<TeachersTagsDataEntity> listener) {
        new TeacherTagsRequest().getTeachersTags(listener);
    }

    /**
     * Only the file name string is forwarded. Opening and reading the file happen in
     * StudentAvatarRequest.uploadImage.
     */
    @Override
    public void uploadImage(String fileName, HttpListener<UploadFileDataEntity> listener) {
        // The request object is StudentAvatarRequest, whose name differs from this method's, so
        // searching for uploadImage by class name will not find it.
        new StudentAvatarRequest().uploadImage(fileName,listener);
    }

    /**
     * name, childPhone and code are all Strings, so their order is the only thing keeping them
     * apart.
     */
    @Override
    public void modifyInfo(String name, int sex, String childPhone, String code, HttpListener<ModifyEntity> listener) {
        new ModifyRequest().modifyInfo(name,sex,childPhone,code,listener);
    }

    @Override
    public void getStudentInfo(HttpListener<StudentInfoDataEntity> listener) {
        new StudentInfoRequest().getStudentInfo(listener);
    }

    /**
     * Latitude and longitude stay Strings and are neither parsed nor range-checked here. Latitude
     * always comes before longitude. getSearchList returns the same ParentGroupDataEntity.
     */
    @Override
    public void getParentGroup(int page, String catId, String areaId, String latitude, String longitude, HttpListener<ParentGroupDataEntity> listener) {
        // All five values and the listener pass straight through; catId and areaId are Strings
        // like the coordinates, so only position separates them.
        new GroupRequest().getParentGroup(page,catId,areaId,latitude,longitude,listener);
    }

    @Override
    public void getMyClass(int page, HttpListener<MyClassDataEntity> listener) {
        new MyClassRequest().getMyClass(page,listener);
    }

    @Override
    public void getCitys(String areaId, HttpListener<CitysDataEntity> listener) {
        new CitysRequest().getCitys(areaId,listener);
    }

    @Override
    public void getStudentClassDataDetails(String classId, HttpListener<StudentClassDataEntity> listener) {
        new StudentClassDataDetailsRequest().getStudentClassDataDetails(classId,listener);
    }

    @Override
    public void getGoodTeachers(int page, String catId, HttpListener<GoodTeacherDataEntity> listener) {
        new GoodTeachersRequest().getGoodTeachers(page,catId,listener);
    }

    @Override
    public void getHomeWork(int page, HttpListener<HomeworkDataEntity> listener) {
        new HomeworkRequest().getHomeWork(page,listener);
    }

    @Override
    public void getAllCommentsList(int page, String teacherId, HttpListener<TeachersComment> listener) {
        new AllCommentRequest().getAllCommentsList(page, teacherId, listener);
    }

    @Override
    public void getPhotoOrViedeo(String teacherId, HttpListener<TeachersPhotoOrVideoData> listener) {
        new PhotoAndVideoRequest().getPhotoOrViedeo(teacherId, listener);
    }

    @Override
    public void getDelteList(String classid, HttpListener<DeleteMemberDataEntity> listener) {
        // Reads the members of classid; removeList is the call that changes membership, and it is
        // keyed by a courseId instead of a classid.
        new DeleteMemberRequest().getDelteList(classid,listener);
    }

    @Override
    public void removeList(String courseId, String stuIds, HttpListener<RequestWrapEntity> listener) {
        // stuIds is a single String, so several student ids must already be combined by the caller
        // before they reach RemoveRequest.
        new RemoveRequest().removeList(courseId,stuIds,listener);
    }

    @Override
    public void getSearchList(int page, String keyword, String latitude, String longitude, HttpListener<ParentGroupDataEntity> listener) {
        // Delivers the same ParentGroupDataEntity as getParentGroup, so one listener type handles
        // both; keyword takes the place of catId and areaId.
        new SearchRequest().getSearchList(page,keyword,latitude,longitude,listener);
    }

    @Override
    public void getSeachrGoodTeacher(int page, String keyword, HttpListener<GoodTeacherDataEntity> listener) {
        // Mirrors getGoodTeachers with keyword in place of catId; both hand a
        // GoodTeacherDataEntity to the listener.
        new TeacherSearchRequest().getSeachrGoodTeacher(page,keyword,listener);
    }

    /**
     * All twelve values are Strings, including limitQty. The compiler
     * cannot catch two of them passed in the wrong positions, so this order must match
     * ClassesCreateRequest.newGroup exactly.
     */
    @Override
    public void newGroup(String catId, String areaId, String limitQty, String stuName, String startTime, String endTime, String schoolName, String grade, String condition, String confirmTchId, String education, String tchBackground, HttpListener<RequestWrapEntity> listener) {
        new ClassesCreateRequest().newGroup(catId,areaId,limitQty,stuName,startTime,endTime,schoolName,grade,condition,confirmTchId,education,tchBackground,listener);
    }

    @Override
    public void getOrderDetils(String orderId, HttpListener<OrderDetailsDataEntity> listener) {
        // This method names its key orderId while cancleOrder and checkOrder name it oid; all
        // three forward the value untouched.
        new OrderDetailsRequest().getOrderDetils(orderId,listener);
    }

    @Override
    public void cancleOrder(String oid, HttpListener<RequestWrapEntity> listener) {
        new OrderCancelRequest().cancleOrder(oid,listener);
    }

    @Override
    public void joinGroup(String classid, String stuName, String schoolName, String grade, HttpListener<RequestWrapEntity> listener) {
        // stuName, schoolName and grade also appear in newGroup, but there they sit at positions
        // 4, 7 and 8 of twelve Strings, so the two calls cannot share an argument list by
        // position.
        new JoinGroupClassRequest().joinGroup(classid,stuName,schoolName,grade,listener);
    }

    @Override
    public void quitClass(String classid, HttpListener<RequestWrapEntity> listener) {
        new QuitRequest().quitClass(classid,listener);
    }

    @Override
    public void upDate( HttpListener<VersionDataInFo> listener) {
        // Only the listener is passed, so any version information sent with the check comes from
        // UpgradeRequest and not from the caller.
        new UpgradeRequest().upDate(listener);
    }

    /**
     * lessonId is passed as a String, not a number.
     */
    @Override
    public void addCmt(String tagIds, String comment, String lessonId, String courseId, HttpListener<RequestWrapEntity> listener) {
        // tagIds is one String, so several tag ids reach AddCmtRequest already combined by the
        // caller.
        new AddCmtRequest().addCmt(tagIds, comment, lessonId, courseId, listener);
    }

    @Override
    public void getMyjoin(int page, HttpListener<MyjoinEntityListData> listener) {
        // The request class is ClassesMyjoinRequest; page goes through unchanged, with no bound
        // applied at this layer.
        new ClassesMyjoinRequest().getMyjoin(page, listener);
    }

    @Override
    public void feedBack(String suggest, String contact, HttpListener<RequestWrapEntity> listener) {
        // contact is forwarded as given, with no format or emptiness check at this layer.
        new FeedbackRequest().feedBack(suggest, contact, listener);
    }

    /**
     * The lessonId and action are passed in by the caller, not read inside this class.
     */
    @Override
    public void getCards(String lessonId, String action, HttpListener<CardsEntityData> listener) {
        // The request class is CourseCardsRequest; lessonId and action go through in the order
        // received.
        new CourseCardsRequest().getCards(lessonId, action, listener);
    }

    @Override
    public void checkOrder(String oid, HttpListener<PayStatusEntityData> listener) {
        // Each call sends one status check; nothing here repeats it, so checking again after
        // getAiPay is left to the caller.
        new OrderCheckRequest().checkOrder(oid,listener);
    }
}
