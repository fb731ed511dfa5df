/*
 * Declares the server's HTTP endpoints as Retrofit methods, each returning an RxJava Observable of
 * a BaseEntity that wraps the typed payload. RetrofitHelper builds the implementation, and callers
 * pass each Observable to RxHelper.HttpRequest, which checks the wrapper's code and hands the
 * payload to a NetCallback. All endpoints send their arguments as URL query parameters on GET
 * requests, except uploadimg, which posts a multipart body. Methods with no parameters, such as
 * getMyInfo and haveMgrRight, rely on whatever the shared OkHttp client adds to each request.
 */
package com.alberia.xinfang.http;

import com.alberia.xinfang.bean.BaseEntity;
import com.alberia.xinfang.bean.FaceEntity;
import com.alberia.xinfang.bean.ImgEntity;
import com.alberia.xinfang.bean.LoginEntity;
import com.alberia.xinfang.bean.MyInfoEntity;
import com.alberia.xinfang.bean.RoomInfo;
import com.alberia.xinfang.bean.VersionEntity;
import com.alberia.xinfang.bean.VideoEntity;
import com.alberia.xinfang.bean.VideoRoom;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ReceptionInterface {

    /**
     * 获取验证码
     */
    @GET("yxApi/user/sendSMSVerCode")
    Observable<BaseEntity<Boolean>> getVerificationCode(@Query("phone") String phone);

    /**
     * 登录
     */
    @GET("yxApi/user/doLogin")
    Observable<BaseEntity<LoginEntity>> loginMethod(@Query("phone") String phone, @Query("smsCode") String smsCode, @Query("deviceToken") String token);

    /**
     * 获取版本信息
     */
    @GET("yxApi/version/get")
    Observable<BaseEntity<VersionEntity>> getVersion(@Query("iosOrAndroid") String aos);

    /**
     * 查询个人信用信息
     */
    @GET("yxApi/face/face")
    Observable<BaseEntity<FaceEntity>> getFace(@Query("idNo") String idNo, @Query("name") String name);

    /**
     * 首页上传邀请
     */
    @GET("yxApi/mail/send?")
    Observable<BaseEntity<Boolean>> send(@Query("attachments") String attachments, @Query("content") String content, @Query("idNo") String idNo, @Query("name") String name);

    /**
     * 上传附件
     */
    @Multipart
    @POST("yxApi/mail/upload")
    Observable<BaseEntity<ImgEntity>> uploadimg(@Part MultipartBody.Part attachments);

    /**
     * 首页接访视频列表
     */
    @GET("yxApi/article/paginateByCategoryId")
    Observable<BaseEntity<VideoEntity>> getHomeList(@Query("categoryId") String categoryId);

    /**
     * 获取个人信息
     */
    @GET("yxApi/ucenter/myInfo")
    Observable<BaseEntity<MyInfoEntity>> getMyInfo();

    /**
     * 保存用户个人信息
     *String nickname, String gender,String birthday,String QQ,String address
     */
    @GET("yxApi/ucenter/doSaveUser")
    Observable<BaseEntity<Boolean>> saveMyInfo(@Query("nickname") String nickname,@Query("gender")  String gender,@Query("birthday") String birthday,@Query("QQ") String QQ,@Query("address") String adress);

    /**
     * 记录反馈
     */
    @GET("yxApi/feedback/postFeedback")
    Observable<BaseEntity<Boolean>> setFeedBack(@Query("articleId") String articleId, @Query("content") String content);

    /**
     * 创建视频会议房间
     */
    @GET("yxApi/xfRoom/add")
    Observable<BaseEntity<Boolean>> addRoom(@Query("roomDesc") String roomDesc, @Query("roomName") String roomName, @Query("roomPwd") String pwd, @Query("roomType") String roomType);

    /**
     * 获取房间列表
     */
    @GET("yxApi/xfRoom/loadRoomByType")
    Observable<BaseEntity<List<VideoRoom>>> getVideoRoomList(@Query("roomType") String roomType);

    /**
     * 判断当前用户是否为管理员
     */
    @GET("yxApi/xfRoom/haveMgrRight")
    Observable<BaseEntity<Boolean>> haveMgrRight();

    /**
     * 获取房间加入信息信息
     */
    @GET("yxApi/aliRtc/getToken")
    Observable<BaseEntity<RoomInfo>> getToken(@Query("channelId")String channelId,@Query("roomPwd") String roomPwd);

    /**
     * The payload is a bare String rather than an entity class, so a caller passing this to
     * RxHelper should use a NetCallback<String>. RxHelper's raw types do not check this.
     */
    @GET("yxApi/version/getKuaiShouUrl")
    Observable<BaseEntity<String>> getKuaishou();


}
