package com.telsavik.facade;

import com.library.network.other.HttpListener;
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
 * Each method is void. The type argument of its HttpListener fixes the result entity, and listener
 * parameter names do not always match that type. Most names end in 2, but login,
 * getMyLessonsCourse and uploadImage do not. Parameter names may differ from the implementation's,
 * because Java matches them only by position.
 */
public interface RequestFacade {

    /**
     * 登录
     * @param userName 账号
     * @param pwd 密码
     * @param loginType 类型
     * @param loginHttpListener 返回
     */
    void login(boolean isThird,String userName, String pwd, String loginType,String idcard, HttpListener<LoginDataEntity> loginHttpListener);
    /**
     * 课程分类
     */
    void getClassificationList2(  HttpListener<ClassificationParentEntity> loginHttpListener);
    /**
     * 获取验证码
     * @param phone 电话号码
     * @param registerType
     */
    void getSMSCode2(String phone, int registerType,  HttpListener<RequestWrapEntity> loginHttpListener);

    /**
     * 老师详情
     * @param uid
     * @param loginHttpListener
     */
    void getTeacherDetils2(String uid,  HttpListener<TeacherEntity> loginHttpListener);
    /**
     * 老师的课程
     */
    void getTeachersCourseList2( int page,String teacherId,  HttpListener<TeachersDetilsListCourseData> loginHttpListener);
    /**
     * 我的课程
     * @param paystatus
     * @param type
     * @param loginHttpListener
     */
    void getMyLessonsCourse( int paystatus,int type,  HttpListener<MyLessonsCourseEntityData> loginHttpListener);
    /*
     *  支付
     */
    void getAiPay2(String token, String oid, int operatingSystem, HttpListener<AiAndWxPayEntityData> loginHttpListener);
    /*
    *课程表
    */
    void getScheduleList2( String month, HttpListener<ScheduleEntityData> loginHttpListener);

    /**
     * 优惠券列表
     * @param type
     * @param loginHttpListener
     */
    void getCouponList2(int type, HttpListener<ConsumerCouponListDataEntity> loginHttpListener);
    /**
     * 第三方登陆
     * @param id
     * @param loginType
     * @param loginHttpListener
     */
    void getThirdLogin2(String id, String loginType,  HttpListener<ThirdLoginEntity> loginHttpListener);

    /**
     * 家长课程列表
     * @param page
     * @param loginHttpListener
     */
    void getCourstList2(int page, HttpListener<StudentCourstListData> loginHttpListener);

    /**
     * 检测课程是否付过款
     * @param cid
     * @param loginHttpListener
     */
    void checkCourseState2(String cid, HttpListener<CourseCheckTotalDataEntity> loginHttpListener);

    /**
     * 老师标签
     * @param loginHttpListener
     */
    void getTeachersTags2(HttpListener<TeachersTagsDataEntity> loginHttpListener);

    /**
     * 上传图片
     * @param fileName
     * @param loginHttpListener
     */
    void uploadImage(String fileName, HttpListener<UploadFileDataEntity> loginHttpListener);
    /**
     * 修改信息
     * @param headImage
     * @param type
     * @param value
     * @param loginHttpListener
     */
    void modifyInfo2(String headImage, int type,String value,String other, HttpListener<ModifyEntity> loginHttpListener);

    /**
     * 学生信息
     * @param loginHttpListener
     */
    void getStudentInfo2(HttpListener<StudentInfoDataEntity> loginHttpListener);

    /**
     * 组列表
     * @param page
     * @param latitude
     * @param longitude
     * @param grade
     * @param subject
     * @param loginHttpListener
     */
    void getParentGroup2(int page, String latitude, String longitude, String grade, String subject, HttpListener<ParentGroupDataEntity> loginHttpListener);
    /**
     * 我的班级
     * @param page
     * @param loginHttpListener
     */
    void getMyClass2(int page, HttpListener<MyClassDataEntity> loginHttpListener);

    /**
     * 获取城市
     * @param id
     * @param loginHttpListener
     */
    void getCitys2(String id, HttpListener<CitysDataEntity> loginHttpListener);

    /**
     * 我的班级 学生端
     * @param classId
     * @param loginHttpListener
     */
    void getStudentClassDataDetails2(String classId, HttpListener<StudentClassDataEntity> loginHttpListener);

    /**
     * 好评老师列表
     */
    void getGoodTeachers2(int page ,String cityId,  HttpListener<GoodTeacherDataEntity> loginHttpListener);
    /*
    *作业
    */
    void getHomeWork2( int type,   HttpListener<HomeworkDataEntity> loginHttpListener) ;

    /**
     * 老师评论列表
     * @param page
     * @param freaturelist
     * @param loginHttpListener
     */
    void getAllCommentsList2(int page, String freaturelist, HttpListener<TeachersComment> loginHttpListener);

    /**
     * 老师图片或者视频
     * @param teacherId
     * @param loginHttpListener
     */
    void getPhotoOrViedeo2(String teacherId, HttpListener<TeachersPhotoOrVideoData> loginHttpListener);

    /**
     * 获取删除成员列表
     * @param classid
     * @param loginHttpListener
     */
    void getDelteList2(String classid, HttpListener<DeleteMemberDataEntity> loginHttpListener);

    /**
     * 删除成员
     * @param userId
     * @param classid
     * @param loginHttpListener
     */
    void removeList2(String userId, String classid, HttpListener<RequestWrapEntity> loginHttpListener);

    /**
     * 搜索群列表
     * @param page
     * @param keyword
     * @param lat
     * @param log
     * @param loginHttpListener
     */
    void getSearchList2(int page, String keyword, String lat, String log, HttpListener<ParentGroupDataEntity> loginHttpListener);

    /**
     * 搜索老师列表
     * @param page
     * @param keyword
     * @param loginHttpListener
     */
    void getSeachrGoodTeacher2(int page, String keyword, HttpListener<GoodTeacherDataEntity> loginHttpListener);

    /**
     * 新建班级
     * @param className   班级名称
     * @param subject   课程科目
     * @param grade  年级
     * @param facultyName   行政区
     * @param address  地址
     * @param contact  联系人
     * @param maxPeople    最大人数
     * @param classImage   班级图片
     * @param latitude  纬度
     * @param longitude 经度
     * @param departmentNameId
     * @param profile  简介
     * @param loginHttpListener
     */
    void newGroup2(String className, String subject, String grade, String facultyName, String address,
                   String contact, String maxPeople, String classImage, String latitude, String longitude
            , String departmentNameId, String profile, HttpListener<RequestWrapEntity> loginHttpListener);
    /*
    *获取订单详细
    */
   void getOrderDetils2(String orderId, HttpListener<OrderDetailsDataEntity> loginHttpListener);

    /**
     * Takes the order id oid, the same key used by getAiPay2 and checkOrder2. The result is the
     * generic RequestWrapEntity, which removeList2, quitClass2 and other write calls also return.
     */
    void cancleOrder2(String oid,HttpListener<RequestWrapEntity> loginHttpListener);

    /**
     * Four Strings in the order classid, remark, innercode, name. Only their position keeps them
     * apart.
     */
    void joinGroup2(String classid, String remark, String innercode, String name, HttpListener<RequestWrapEntity> loginHttpListener);

    /**
     * Takes only the class id, whereas removeList2 also takes a userId.
     */
    void  quitClass2(String classid, HttpListener<RequestWrapEntity> loginHttpListener);

    /**
     * The listener is named requestWrapEntityHttpListener, but its type is what counts: it
     * receives a VersionDataInFo.
     */
    void upDate2( HttpListener<VersionDataInFo> requestWrapEntityHttpListener);

    /**
     * The listener is named versionDataInFoHttpListener, but by type it receives a
     * RequestWrapEntity. starLevel is a String.
     */
    void addCmt2(String teacherId, String courseId, String starLevel, String content, HttpListener<RequestWrapEntity> versionDataInFoHttpListener);

    /**
     * Paged by an int page, like getMyClass2, with its own result type MyjoinEntityListData.
     */
    void getMyjoin2(int page, HttpListener<MyjoinEntityListData> loginHttpListener);

    /**
     * userId is passed explicitly. Despite its name, the listener receives a RequestWrapEntity.
     */
    void feedBack2(String userId, String content, HttpListener<RequestWrapEntity> versionDataInFoHttpListener);

    /**
     * Both the token and imei come from the caller.
     */
    void getCards2(String token, String imei, HttpListener<CardsEntityData> cardsEntityHttpListener);

    /**
     * Answers with PayStatusEntityData for the same oid that getAiPay2 and cancleOrder2 take.
     */
    void checkOrder2(String oid, HttpListener<PayStatusEntityData> loginHttpListener);
}
