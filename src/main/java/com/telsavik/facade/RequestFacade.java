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
 * Each method is void. The type argument of its HttpListener fixes the result entity. Most names
 * end in 2, but login, getMyLessonsCourse and uploadImage do not.
 */
public interface RequestFacade {

    /**
     * 登录
     * @param phone 账号
     * @param code 密码
     * @param openId 类型
     * @param listener 返回
     */
    void login(boolean isThird,String phone, String code, String openId,String openType, HttpListener<LoginDataEntity> listener);
    /**
     * 课程分类
     */
    void getClassificationList(  HttpListener<ClassificationParentEntity> listener);
    /**
     * 获取验证码
     * @param phone 电话号码
     * @param registerType
     */
    void getSMSCode(String phone, int registerType,  HttpListener<RequestWrapEntity> listener);

    /**
     * 老师详情
     * @param teacherId
     * @param listener
     */
    void getTeacherDetils(String teacherId,  HttpListener<TeacherEntity> listener);
    /**
     * 老师的课程
     */
    void getTeachersCourseList( int page,String teacherId,  HttpListener<TeachersDetilsListCourseData> listener);
    /**
     * 我的课程
     * @param type
     * @param page
     * @param listener
     */
    void getMyLessonsCourse( int type,int page,  HttpListener<MyLessonsCourseEntityData> listener);
    /*
     *  支付
     */
    void getAiPay(String orderId, String couponId, int payType, HttpListener<AiAndWxPayEntityData> listener);
    /*
    *课程表
    */
    void getScheduleList( String courseId, HttpListener<ScheduleEntityData> listener);

    /**
     * 优惠券列表
     * @param page
     * @param listener
     */
    void getCouponList(int page, HttpListener<ConsumerCouponListDataEntity> listener);
    /**
     * 第三方登陆
     * @param openId
     * @param openType
     * @param listener
     */
    void getThirdLogin(String openId, String openType,  HttpListener<ThirdLoginEntity> listener);

    /**
     * 家长课程列表
     * @param page
     * @param listener
     */
    void getCourstList(int page, HttpListener<StudentCourstListData> listener);

    /**
     * 检测课程是否付过款
     * @param courseId
     * @param listener
     */
    void checkCourseState(String courseId, HttpListener<CourseCheckTotalDataEntity> listener);

    /**
     * 老师标签
     * @param listener
     */
    void getTeachersTags(HttpListener<TeachersTagsDataEntity> listener);

    /**
     * 上传图片
     * @param fileName
     * @param listener
     */
    void uploadImage(String fileName, HttpListener<UploadFileDataEntity> listener);
    /**
     * 修改信息
     * @param name
     * @param sex
     * @param childPhone
     * @param listener
     */
    void modifyInfo(String name, int sex,String childPhone,String code, HttpListener<ModifyEntity> listener);

    /**
     * 学生信息
     * @param listener
     */
    void getStudentInfo(HttpListener<StudentInfoDataEntity> listener);

    /**
     * 组列表
     * @param page
     * @param catId
     * @param areaId
     * @param latitude
     * @param longitude
     * @param listener
     */
    void getParentGroup(int page, String catId, String areaId, String latitude, String longitude, HttpListener<ParentGroupDataEntity> listener);
    /**
     * 我的班级
     * @param page
     * @param listener
     */
    void getMyClass(int page, HttpListener<MyClassDataEntity> listener);

    /**
     * 获取城市
     * @param areaId
     * @param listener
     */
    void getCitys(String areaId, HttpListener<CitysDataEntity> listener);

    /**
     * 我的班级 学生端
     * @param classId
     * @param listener
     */
    void getStudentClassDataDetails(String classId, HttpListener<StudentClassDataEntity> listener);

    /**
     * 好评老师列表
     */
    void getGoodTeachers(int page ,String catId,  HttpListener<GoodTeacherDataEntity> listener);
    /*
    *作业
    */
    void getHomeWork( int page,   HttpListener<HomeworkDataEntity> listener) ;

    /**
     * 老师评论列表
     * @param page
     * @param teacherId
     * @param listener
     */
    void getAllCommentsList(int page, String teacherId, HttpListener<TeachersComment> listener);

    /**
     * 老师图片或者视频
     * @param teacherId
     * @param listener
     */
    void getPhotoOrViedeo(String teacherId, HttpListener<TeachersPhotoOrVideoData> listener);

    /**
     * 获取删除成员列表
     * @param classid
     * @param listener
     */
    void getDelteList(String classid, HttpListener<DeleteMemberDataEntity> listener);

    /**
     * 删除成员
     * @param courseId
     * @param stuIds
     * @param listener
     */
    void removeList(String courseId, String stuIds, HttpListener<RequestWrapEntity> listener);

    /**
     * 搜索群列表
     * @param page
     * @param keyword
     * @param latitude
     * @param longitude
     * @param listener
     */
    void getSearchList(int page, String keyword, String latitude, String longitude, HttpListener<ParentGroupDataEntity> listener);

    /**
     * 搜索老师列表
     * @param page
     * @param keyword
     * @param listener
     */
    void getSeachrGoodTeacher(int page, String keyword, HttpListener<GoodTeacherDataEntity> listener);

    /**
     * 新建班级
     * @param catId   班级名称
     * @param areaId   课程科目
     * @param limitQty  年级
     * @param stuName   行政区
     * @param startTime  地址
     * @param endTime  联系人
     * @param schoolName    最大人数
     * @param grade   班级图片
     * @param condition  纬度
     * @param confirmTchId 经度
     * @param education
     * @param tchBackground  简介
     * @param listener
     */
    void newGroup(String catId, String areaId, String limitQty, String stuName, String startTime,
                   String endTime, String schoolName, String grade, String condition, String confirmTchId
            , String education, String tchBackground, HttpListener<RequestWrapEntity> listener);
    /*
    *获取订单详细
    */
   void getOrderDetils(String orderId, HttpListener<OrderDetailsDataEntity> listener);

    /**
     * Takes the order id oid, the same key used by getAiPay and checkOrder. The result is the
     * generic RequestWrapEntity, which removeList, quitClass and other write calls also return.
     */
    void cancleOrder(String oid,HttpListener<RequestWrapEntity> listener);

    /**
     * Four Strings in the order classid, stuName, schoolName, grade. Only their position keeps them
     * apart.
     */
    void joinGroup(String classid, String stuName, String schoolName, String grade, HttpListener<RequestWrapEntity> listener);

    /**
     * Takes only the class id, whereas removeList also takes stuIds.
     */
    void  quitClass(String classid, HttpListener<RequestWrapEntity> listener);

    /**
     * The listener receives a VersionDataInFo.
     */
    void upDate( HttpListener<VersionDataInFo> listener);

    /**
     * The listener receives a RequestWrapEntity. lessonId is a String.
     */
    void addCmt(String tagIds, String comment, String lessonId, String courseId, HttpListener<RequestWrapEntity> listener);

    /**
     * Paged by an int page, like getMyClass, with its own result type MyjoinEntityListData.
     */
    void getMyjoin(int page, HttpListener<MyjoinEntityListData> listener);

    /**
     * suggest is passed explicitly. The listener receives a RequestWrapEntity.
     */
    void feedBack(String suggest, String contact, HttpListener<RequestWrapEntity> listener);

    /**
     * Both the lessonId and action come from the caller.
     */
    void getCards(String lessonId, String action, HttpListener<CardsEntityData> listener);

    /**
     * Answers with PayStatusEntityData for the same oid that getAiPay and cancleOrder take.
     */
    void checkOrder(String oid, HttpListener<PayStatusEntityData> listener);
}
