/*
 * Declares the server endpoints as Retrofit-annotated methods, each returning an RxJava Observable
 * of a BaseEntity wrapping the expected result type. NetModel builds the implementation once and
 * supplies the token and, for POST calls that carry data, a prebuilt JSON RequestBody. The paths
 * carry no leading slash, so they resolve under the path of the base address that NetModel holds.
 * @Query values are appended to the URL, so the token travels in the query string; every @Body
 * method also has a @Headers block adding JSON Content-Type and Accept headers.
 */
package com.caltara.firefighting.net;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.firefighting.bean.DevInfoBean;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.bean.DispatchDetailBean;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.bean.LiveBean;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.bean.PathsBean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.bean.UserInfoBean;
import com.caltara.firefighting.bean.VideoListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * login is a POST that carries its three values as query parameters with no body. getVersion is
 * the one endpoint with no token parameter, and every other method takes the token as its first
 * argument.
 */
public interface NetWorkTask {


    /**
     * app登录
     */
    @POST("login")
    Observable<BaseEntity<UserBean>> login(@Query("username") String name, @Query("password") String password, @Query("type") int type);

    /**
     * 是否有执行中的任务
     */
    @GET("disaster/find-current-disaster")
    Observable<BaseEntity<List<DispatchBean>>> getDispatchList(@Query("token") String token);


    /**
     * 获取执行中的任务详情
     */
    @GET("disaster/find-disasterRecord")
    Observable<BaseEntity<List<DispatchDetailBean>>> getDisasterRecord(@Query("token") String token, @Query("disasterId") String id);

    /**
     * 获取用户信息
     */
    @GET("user/info")
    Observable<BaseEntity<UserInfoBean>> getUserInfo(@Query("token") String token);

    /**
     * 查询可选设备
     */
    @GET("dispatch/selectCarType")
    Observable<BaseEntity<List<SelectDeviceBean>>> getDeviceList(@Query("token") String token);


    /**
     * 修改密码
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("user/updatePwd")
    Observable<BaseEntity<Object>> updatePwd(@Query("token") String token, @Body RequestBody body);



    /**
     * 申请任务
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("order/add-order")
    Observable<BaseEntity<Object>> addDispatch(@Query("token") String token, @Body RequestBody body);


    /**
     * 结束任务
     */
    @GET("disaster/end-disaster")
    Observable<BaseEntity<Object>> endDisaster(@Query("token") String token, @Query("disasterId") int disasterId);


    /**
     * 查询可用车辆
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("dispatch/region-find-car-app")
    Observable<BaseEntity<List<SearchCarResBean>>> searchCar(@Query("token") String token, @Body RequestBody body);

    /**
     * 新增任务
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("disaster/add-disaster")
    Observable<BaseEntity<Object>> addDisaster(@Query("token") String token, @Body RequestBody body);

    /**
     * 更新任务
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("disaster/update-disaster")
    Observable<BaseEntity<Object>> updateDisaster(@Query("token") String token, @Body RequestBody body);

    /**
     * 播放地址
     */
    @GET("live/getPlayUrl")
    Observable<BaseEntity<List<LiveBean>>> getPlayUrls(@Query("token") String token, @Query("appName") String appName);


    /**
     * 查询回放地址
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("video/getVideo")

    Observable<BaseEntity<VideoListBean>> getVideos(@Query("token") String token, @Body RequestBody body);



    /**
     * 查询推流地址
     */
    @GET("live/getPushUrl")
    Observable<BaseEntity<String>> getPushUrl(@Query("token") String token,@Query("appName") String appName, @Query("deviceId") String deviceId, @Query("disasterId") int disasterId);


    /**
     * 查询各类设备数量
     */
    @GET("province/find-device-number-app")
    Observable<BaseEntity<EquipListBean>> getEquipList( @Query("token") String token);

    /**
     * 根据车牌号,获取设备的实时信息和今日气体统计信息
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("device/findFireCondition")
    Observable<BaseEntity<DevInfoBean>> getDevInfo(@Query("token") String token, @Body RequestBody body);

    /**
     * 查询可用设备
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("dispatch/find-car-msg")
    Observable<BaseEntity<SearchDevResBean>> searchDev(@Query("token") String token, @Body RequestBody body);

    /**
     * 查询可下单设备
     */
    @GET("order/select-orderForApp")
    Observable<BaseEntity<List<OperateBean>>> getOrderList(@Query("token") String token);


    /**
     * 车辆调度，生成规程
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("dispatch/add-dispatchmsg")
    Observable<BaseEntity<Object>> dispatch(@Query("token") String token, @Body RequestBody body);


    /**
     * 车辆到场操作
     */
    @GET("dispatch/change-arriveStatus")
    Observable<BaseEntity<Object>> setArrive(@Query("token") String token, @Query("equipId") String equipId);


    /**
     * 任务详情
     */
    @GET("disaster/find-disasterMessage")
    Observable<BaseEntity<Object>> getDisasterInfo(@Query("token") String token, @Query("disasterId") int disasterId);


    /**
     * 填写反馈
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("order/insertFeedback")
    Observable<BaseEntity<Object>> insertFeedback(@Query("token") String token, @Body RequestBody body);


    /**
     * 根据机构ID查询车牌
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("dispatch/find-Carid")
    Observable<BaseEntity<List<SearchCarResBean>>> searchCarById(@Query("token") String token, @Body RequestBody body);


    /**
     * 查询用户菜单
     */
    @GET("roles/appSelectUserMenu")
    Observable<BaseEntity<Integer>> getUserMenu(@Query("token") String token);



    /**
     * 查询用户消息
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("message/findMessage")
    Observable<BaseEntity<List<MessageBean>>> getMessageList(@Query("token") String token, @Body RequestBody body);

    /**
     * 退出登录
     */
    @GET("logout")
    Observable<BaseEntity<Object>> logout(@Query("token") String token);

    /**
     * 轨迹
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("device/historyInfo")
    Observable<BaseEntity<PathsBean>> getPath(@Query("token") String token, @Body RequestBody body);

    /**
     * 查询版本更新
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("app/findVersion")
    Observable<BaseEntity<UpdateBean>> getVersion(@Body RequestBody body);
}
