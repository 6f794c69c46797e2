/*
 * Builds one shared client over the NetWorkTask endpoints and offers one method per server call,
 * each returning the RxJava Observable that endpoint produces. The base address sits in a static
 * field that the private constructor reads once when it creates the endpoint proxy through
 * RxRetrofitClient, and that constructor runs only on the first getInstance call. Methods that
 * send data turn a bean into JSON with Gson and wrap it as a UTF-8 JSON RequestBody, then hand it
 * to the matching NetWorkTask method. Every call adds the token from UserUtil except login and
 * getVersion.
 */
package com.caltara.firefighting.net;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.google.gson.Gson;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.RxRetrofitClient;
import com.caltara.base.utils.LogUtil;
import com.caltara.firefighting.bean.AddDispatchInfoBean;
import com.caltara.firefighting.bean.AdddisasterBean;
import com.caltara.firefighting.bean.DevInfoBean;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.bean.DispatchDetailBean;
import com.caltara.firefighting.bean.DispatchmsgBean;
import com.caltara.firefighting.bean.EditDisasterBean;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.bean.GetDevInfoBean;
import com.caltara.firefighting.bean.GetPathBean;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.InsertFeedbackBean;
import com.caltara.firefighting.bean.LiveBean;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.bean.PathsBean;
import com.caltara.firefighting.bean.PwdBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarByIdbean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SearchDevBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.bean.SearchVideoBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.bean.UserInfoBean;
import com.caltara.firefighting.bean.VideoListBean;
import com.caltara.firefighting.utils.UserUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 网络工具类
 */
public class NetModel {

    /**
     * Base address that every endpoint path is resolved against. It is read only when the
     * singleton is built, so a later change does not reach an instance that already exists.
     */
    private static String url = "http://dev.firefighting.example:18688/eemd/";
    /**
     * Created by getInstance on its first call and reused by every later call.
     */
    private static NetModel netModel;
    //网络请求
    private final NetWorkTask netWorkTask;

    /**
     * Changes the address only for an instance created after this call. It has to run before the
     * first getInstance, because the constructor captures getUrl() once.
     */
    public static void setUrl(String url) {
        NetModel.url = url;
    }

    private NetModel() {
        // Builds the endpoint proxy for the base address current at this moment. Every method
        // below calls through this one object.
        netWorkTask = RxRetrofitClient.getInstance().getHttpInterface(getUrl(), NetWorkTask.class);
    }

    /**
     * Returns the shared instance, creating it on the first call with whatever address url holds
     * at that point.
     */
    public static NetModel getInstance() {
        if (netModel == null) {
            netModel = new NetModel();
        }
        return netModel;
    }

    public static String getUrl() {
        return url;
    }

    /**
     * app登录
     */
    public Observable<BaseEntity<UserBean>> login(String username, String pwd) {
        // Sends the user name, the password and the fixed type value 2 as query parameters. Unlike
        // most calls, it sends no token.
        return netWorkTask.login(username, pwd, 2);
    }

    /**
     * 获取当前机构执行中的任务列表
     */
    public Observable<BaseEntity<List<DispatchBean>>> getDispatchList() {
        // The token is fetched from UserUtil each time the method runs, not stored in this class,
        // so a token that changes between calls is picked up.
        return netWorkTask.getDispatchList(UserUtil.getToken());
    }

    /**
     * 获取执行中任务详情
     */
    public Observable<BaseEntity<List<DispatchDetailBean>>> getDisasterRecord(String disasterId) {
        // disasterId is a String here but an int in endDisaster and getDisasterInfo; in each case
        // it is sent as a query parameter.
        return netWorkTask.getDisasterRecord(UserUtil.getToken(), disasterId);
    }

    /**
     * 获取我的信息
     */
    public Observable<BaseEntity<UserInfoBean>> getUserInfo() {
        return netWorkTask.getUserInfo(UserUtil.getToken());
    }

    /**
     * 查询可选设备
     */
    public Observable<BaseEntity<List<SelectDeviceBean>>> getDeviceList() {
        return netWorkTask.getDeviceList(UserUtil.getToken());
    }

    /**
     * 更新密码
     */
    public Observable<BaseEntity<Object>> updatePwd(String oldPassword, String newPassword, String confirmPassword) {
        // Packs the three password fields into one bean so that Gson writes them as a single JSON
        // object for the body.
        PwdBean pwdBean = new PwdBean(oldPassword, newPassword, confirmPassword);
        Gson gson = new Gson();
        String bodyStr = gson.toJson(pwdBean);
        // The media type marks the body as UTF-8 JSON. Each method below that sends a bean repeats
        // this wrapping.
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.updatePwd(UserUtil.getToken(), body1);
    }

    /**
     * 申请任务
     */
    public Observable<BaseEntity<Object>> addDispatch(AddDispatchInfoBean addDispatchInfoBean) {
        // A new Gson with default settings is created on each call, so any null fields of the bean
        // are left out of the JSON.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(addDispatchInfoBean);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.addDispatch(UserUtil.getToken(), body1);
    }

    /**
     * 结束任务
     */
    public Observable<BaseEntity<Object>> endDisaster(int disasterId) {
        // The id travels as a query parameter; no body is sent.
        return netWorkTask.endDisaster(UserUtil.getToken(), disasterId);
    }

    /**
     * 查询可用车辆
     */
    public Observable<BaseEntity<List<SearchCarResBean>>> searchCar(SearchCarBean scb) {
        Gson gson = new Gson();
        String bodyStr = gson.toJson(scb);
        // Logs the bean's toString output rather than the JSON that is actually sent, unlike
        // searchDev and the later methods, which log bodyStr.
        LogUtil.i(scb.toString());
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.searchCar(UserUtil.getToken(), body1);
    }


    /**
     * 新增任务
     */
    public Observable<BaseEntity<Object>> addDisaster(AdddisasterBean adddisasterBean) {
        // Same JSON-body steps as addDispatch, posted to the add-disaster endpoint.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(adddisasterBean);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.addDisaster(UserUtil.getToken(), body1);

    }

    /**
     * 修改任务
     */
    public Observable<BaseEntity<Object>> updateDisaster(EditDisasterBean editDisasterBean) {
        // The edited task goes out as a full JSON body, not as separate query fields.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(editDisasterBean);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.updateDisaster(UserUtil.getToken(), body1);
    }

    /**
     * 获取播放地址
     */
    public Observable<BaseEntity<List<LiveBean>>> getPlayUrls(String appName) {
        // appName is forwarded unchanged as a query parameter, and the reply is a list of LiveBean
        // entries.
        return netWorkTask.getPlayUrls(UserUtil.getToken(), appName);
    }

    /**
     * 查询回放地址
     */
    public Observable<BaseEntity<VideoListBean>> getVideos(SearchVideoBean searchVideoBean) {
        // Logging happens before serialization, so the log shows the bean's toString output, not
        // the body.
        LogUtil.i(searchVideoBean.toString());
        Gson gson = new Gson();
        String bodyStr = gson.toJson(searchVideoBean);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.getVideos(UserUtil.getToken(), body1);
    }

    /**
     * 获取推流地址
     */
    public Observable<BaseEntity<String>> getPushUrl(String deviceId, int disasterId) {
        // appName is fixed to "app" here, while deviceId and disasterId come from the caller.
        return netWorkTask.getPushUrl(UserUtil.getToken(), "app", deviceId, disasterId);
    }

    /**
     * 获取各类设备数量
     */
    public Observable<BaseEntity<EquipListBean>> getEquipList() {
        return netWorkTask.getEquipList(UserUtil.getToken());
    }

    /**
     * 根据车牌号,获取设备的实时信息和今日气体统计信息
     */
    public Observable<BaseEntity<DevInfoBean>> getDevInfo(GetDevInfoBean getDevInfoBean) {
        // Logs the bean's toString output before it is converted to JSON.
        LogUtil.i(getDevInfoBean.toString());
        Gson gson = new Gson();
        String bodyStr = gson.toJson(getDevInfoBean);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.getDevInfo(UserUtil.getToken(), body1);
    }

    /**
     * 查询可用设备
     */
    public Observable<BaseEntity<SearchDevResBean>> searchDev(SearchDevBean searchDevBean) {
        Gson gson = new Gson();
        String bodyStr = gson.toJson(searchDevBean);
        // Logs the exact JSON string that becomes the request body.
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.searchDev(UserUtil.getToken(), body1);
    }

    /**
     * 查询可下单的设备
     */
    public Observable<BaseEntity<List<OperateBean>>> getOrderList() {
        // Takes no input besides the token and returns a list of OperateBean entries.
        return netWorkTask.getOrderList(UserUtil.getToken());

    }

    /**
     * 车辆调度生成规程
     */
    public Observable<BaseEntity<Object>> dispatch(DispatchmsgBean dispatchmsgBean) {
        // Serializes the dispatch message bean and logs the resulting JSON before posting it.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(dispatchmsgBean);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.dispatch(UserUtil.getToken(), body1);
    }

    /**
     * 车辆到场操作
     */
    public Observable<BaseEntity<Object>> setArrive(String equipId) {
        // equipId is sent as a query parameter; the reply is untyped Object.
        return netWorkTask.setArrive(UserUtil.getToken(), equipId);
    }

    /**
     * 任务方案
     */
    public Observable<BaseEntity<Object>> getDisasterInfo(int disasterId) {
        // Returns BaseEntity<Object>, so the task details arrive without a typed bean and callers
        // must read them from a generic structure.
        return netWorkTask.getDisasterInfo(UserUtil.getToken(), disasterId);
    }

    /**
     * 填写反馈
     */
    public Observable<BaseEntity<Object>> insertFeedback(InsertFeedbackBean insertFeedback) {
        // Same steps as dispatch: serialize, log the JSON, wrap it and post it with the token.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(insertFeedback);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.insertFeedback(UserUtil.getToken(), body1);
    }

    /**
     * 根据机构查询车牌
     */
    public Observable<BaseEntity<List<SearchCarResBean>>> searchCarById(SearchCarByIdbean searchCar) {
        // Serializes the lookup bean and logs the JSON; the reply has the same list type as
        // searchCar.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(searchCar);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.searchCarById(UserUtil.getToken(), body1);
    }

    /**
     * 查询用户菜单栏权限
     */
    public Observable<BaseEntity<Integer>> getUserMenu() {
        // The menu permission comes back as a single Integer.
        return netWorkTask.getUserMenu(UserUtil.getToken());
    }

    /**
     * 查询用户消息
     */
    public Observable<BaseEntity<List<MessageBean>>> getMessageList(MessageTimeBean messageTimeBean) {
        // The time bean becomes the JSON body, and the reply is a list of MessageBean entries.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(messageTimeBean);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.getMessageList(UserUtil.getToken(), body1);
    }

    /**
     * 退出登录
     */
    public Observable<BaseEntity<Object>> logout() {
        // Only sends the current token. Nothing here clears the token held by UserUtil.
        return netWorkTask.logout(UserUtil.getToken());
    }

    /**
     * 设备轨迹
     */
    public Observable<BaseEntity<PathsBean>> getPath(GetPathBean getPathBean) {
        // Serializes the path query bean and logs the JSON before posting it.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(getPathBean);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.getPath(UserUtil.getToken(), body1);
    }

    /**
     * 查询版本更新
     */
    public Observable<BaseEntity<UpdateBean>> getVersion(GetUpdateBean getUpdateBean) {
        // Builds the JSON body like the other methods, but the request goes out with no token.
        Gson gson = new Gson();
        String bodyStr = gson.toJson(getUpdateBean);
        LogUtil.i(bodyStr);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return netWorkTask.getVersion(body1);
    }
}
