/*
 * Binds each server call from NetModel to the activity that asked for it. Every method wraps a
 * NetModel observable with ObservableProxy.createProxy and subscribes a DialogSubscriber. On
 * success it casts the shared view mView to one activity type and hands it the result; where
 * several screens share a call, instanceof checks pick the target. Login chains into getUserMenu
 * and getLocalInfo, which store the role, the profile and the first device through UserUtil. Add,
 * edit and logout results reach other screens as plain strings posted on the default EventBus.
 */
package com.caltara.firefighting.viewmodel;

import android.content.Context;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.hjq.toast.ToastUtils;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.bean.AddDispatchInfoBean;
import com.caltara.firefighting.bean.AdddisasterBean;
import com.caltara.firefighting.bean.DevInfoBean;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.bean.DispatchDetailBean;
import com.caltara.firefighting.bean.EditDisasterBean;
import com.caltara.firefighting.bean.EquipListBean;
import com.caltara.firefighting.bean.GetDevInfoBean;
import com.caltara.firefighting.bean.GetPathBean;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.InsertFeedbackBean;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.bean.PathsBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarByIdbean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SearchDevBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.bean.UserInfoBean;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.ui.activity.ChangePwdActivity;
import com.caltara.firefighting.ui.activity.DeviceNumActivity;
import com.caltara.firefighting.ui.activity.DisasterDetailActivity;
import com.caltara.firefighting.ui.activity.DisasterListActivity;
import com.caltara.firefighting.ui.activity.DispatchDetailActivity;
import com.caltara.firefighting.ui.activity.EquipActivity;
import com.caltara.firefighting.ui.activity.LiveActivity;
import com.caltara.firefighting.ui.activity.LoginActivity;
import com.caltara.firefighting.ui.activity.MessageActivity;
import com.caltara.firefighting.ui.activity.SearchAddressResActivity;
import com.caltara.firefighting.ui.activity.SearchDevActivity;
import com.caltara.firefighting.ui.activity.SearchDevResActivity;
import com.caltara.firefighting.ui.activity.SearchDeviceActivity;
import com.caltara.firefighting.ui.activity.SettingActivity;
import com.caltara.firefighting.ui.activity.StartActivity;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.iviewmodel.IActivityVM;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Every subscriber reads mView, the view given to the constructor, so each callback's cast fixes
 * which screen may call that method. Where no instanceof guard exists, calling from another screen
 * type throws ClassCastException when the reply arrives.
 */
public class ActivityVM extends BaseVMImpl<BaseActivity> implements IActivityVM {

    public ActivityVM(BaseActivity taskActivity, Context context) {
        super(taskActivity, context);
    }

    @Override
    public void login(String user, String pwd) {
        // On success three steps run in order: save the user bean, save the typed user name, then
        // start two follow-up requests. A null body skips all three, so this path never reaches
        // loginSuccess.
        ObservableProxy.createProxy(NetModel.getInstance().login(user, pwd))
                .subscribe(new DialogSubscriber<UserBean>(BaseActivity.getActivity(), false, true) {
                    @Override
                    protected void onCCSuccess(UserBean bean) {
                        if (bean != null) {
                            UserUtil.saveUserBean(bean);
                            UserUtil.saveUser(user);
                            // Only getUserMenu reports back to the screen, so loginSuccess runs
                            // after the role is saved. Nothing orders getLocalInfo relative to it,
                            // and its results may be stored after the screen has already moved on.
                            getUserMenu();
                            getLocalInfo();
                        }
                    }

                    @Override
                    protected boolean onBizError(BaseEntity baseEntity) {
                        // Each of the four known codes, 41002 to 41005, gets its own toast. Any
                        // other code shows nothing here and is left to super.onBizError, whose
                        // return value is passed on unchanged.
                        switch (baseEntity.code) {
                            case "41002":
                                mView.toast("账号不存在");
                                break;
                            case "41003":
                                mView.toast("账号未激活");
                                break;
                            case "41004":
                                mView.toast("密码错误");
                                break;
                            case "41005":
                                mView.toast("账号或密码错误");
                                break;
                        }
                        return super.onBizError(baseEntity);
                    }
                });
    }

    @Override
    public void getDisasterRecord(String id) {
        // The list goes to DispatchDetailActivity.initListData. A null body is dropped, while an
        // empty list is still passed on.
        ObservableProxy.createProxy(NetModel.getInstance().getDisasterRecord(id))
                .subscribe(new DialogSubscriber<List<DispatchDetailBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<DispatchDetailBean> bean) {
                        if (bean != null)
                            ((DispatchDetailActivity) mView).initListData(bean);
                    }
                });
    }

    @Override
    public void updatePwd(String old, String newPwd, String confirm) {
        // The reply body is ignored, so any successful reply counts as done and updateSuccess runs
        // even when the body is null.
        ObservableProxy.createProxy(NetModel.getInstance().updatePwd(old, newPwd, confirm))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {
                        ((ChangePwdActivity) mView).updateSuccess();
                    }
                });
    }

    @Override
    public void addDispatch(AddDispatchInfoBean bean) {
        // The success handler is empty, so the calling screen gets no callback from this method
        // when the dispatch is added.
        ObservableProxy.createProxy(NetModel.getInstance().addDispatch(bean))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {

                    }
                });
    }

    @Override
    public void addDisaster(AdddisasterBean bean) {
        // On success the toast, the "refreshlist" post and finish run in that order. Any screen
        // subscribed to that string is told to reload while this screen closes.
        ObservableProxy.createProxy(NetModel.getInstance().addDisaster(bean))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {
                        ToastUtils.show("添加成功");
                        EventBus.getDefault().post("refreshlist");
                        mView.finish();
                    }
                });
    }

    @Override
    public void updateDisaster(EditDisasterBean bean) {
        // Uses the same success sequence as addDisaster, so both adding and editing send
        // "refreshlist" to listeners and close the form.
        ObservableProxy.createProxy(NetModel.getInstance().updateDisaster(bean))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {
                        ToastUtils.show("修改成功");
                        EventBus.getDefault().post("refreshlist");
                        mView.finish();
                    }
                });
    }

    @Override
    public void getDisasterList() {
        // Although the method is named getDisasterList, it fetches getDispatchList, the same
        // endpoint FragmentVM.getDispatchList uses. The result goes to
        // DisasterListActivity.initList.
        ObservableProxy.createProxy(NetModel.getInstance().getDispatchList())
                .subscribe(new DialogSubscriber<List<DispatchBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<DispatchBean> bean) {
                        if (bean != null)
                            ((DisasterListActivity) mView).initList(bean);
                    }
                });

    }

    @Override
    public void getPushUrl(String deviceId, int disasterId) {
        ObservableProxy.createProxy(NetModel.getInstance().getPushUrl(deviceId, disasterId))
                .subscribe(new DialogSubscriber<String>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(String bean) {
                        // Only a URL that StringUtil.isEmpty rejects as empty reaches
                        // LiveActivity.initPushUrl. An empty reply is dropped with no message.
                        if (!StringUtil.isEmpty(bean)) {
                            ((LiveActivity) mView).initPushUrl(bean);
                        }
                    }
                });
    }

    @Override
    public void getEquipList() {
        ObservableProxy.createProxy(NetModel.getInstance().getEquipList())
                .subscribe(new DialogSubscriber<EquipListBean>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(EquipListBean bean) {
                        // Only the child list of the reply is shown. A reply whose child list is
                        // null is dropped silently.
                        if (bean != null && bean.getChild() != null) {
                            ((EquipActivity) mView).initList(bean.getChild());
                        }
                    }
                });
    }

    @Override
    public void getDevInfo(GetDevInfoBean infoBean, boolean loading) {
        // The caller's loading flag is forwarded as the subscriber's third constructor argument;
        // most other calls here pass true in that position.
        ObservableProxy.createProxy(NetModel.getInstance().getDevInfo(infoBean))
                .subscribe(new DialogSubscriber<DevInfoBean>(BaseActivity.getActivity(), true, loading) {
                    @Override
                    protected void onCCSuccess(DevInfoBean bean) {
                        // The instanceof guard lets any screen issue this call, but only
                        // DeviceNumActivity consumes the reply. The car type comes from the
                        // request bean captured by the callback, not from the reply.
                        if (bean != null && mView instanceof DeviceNumActivity) {
                            ((DeviceNumActivity) mView).initDeviceInfo(bean, infoBean.getCarType());
                        }
                    }
                });
    }

    @Override
    public void searchDev(SearchDevBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().searchDev(bean))
                .subscribe(new DialogSubscriber<SearchDevResBean>(BaseActivity.getActivity(), false, true) {
                    @Override
                    protected void onCCSuccess(SearchDevResBean bean) {
                        if (bean != null) {
                            // Three screens share this search, and each gets the result through
                            // its own searchDevRes. On any other screen the result is ignored.
                            if (mView instanceof SearchDeviceActivity)
                                ((SearchDeviceActivity) mView).searchDevRes(bean);
                            else if (mView instanceof SearchDevResActivity)
                                ((SearchDevResActivity) mView).searchDevRes(bean);
                            else if (mView instanceof SearchDevActivity)
                                ((SearchDevActivity) mView).searchDevRes(bean);
                        }
                    }

                    @Override
                    protected boolean onBizError(BaseEntity baseEntity) {
                        // Every business error is shown as the same no-device toast, whatever its
                        // code. SearchDeviceActivity and SearchDevActivity are also refreshed,
                        // while SearchDevResActivity gets only the toast.
                        mView.toast("搜索不到相关设备");
                        if (mView instanceof SearchDeviceActivity)
                            ((SearchDeviceActivity) mView).refresh();
                        else if (mView instanceof SearchDevActivity)
                            ((SearchDevActivity) mView).refresh();
                        return super.onBizError(baseEntity);
                    }
                });
    }

    @Override
    public void searchCar(SearchCarBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().searchCar(bean))
                .subscribe(new DialogSubscriber<List<SearchCarResBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<SearchCarResBean> bean) {
                        if (bean != null) {
                            // Sends the car list to whichever of the two screens made the call. A
                            // null body, or any other screen type, is ignored.
                            if (mView instanceof SearchAddressResActivity)
                                ((SearchAddressResActivity) mView).initCarList(bean);
                            else if (mView instanceof DisasterDetailActivity)
                                ((DisasterDetailActivity) mView).initCarList(bean);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void insertFeedback(InsertFeedbackBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().insertFeedback(bean))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {
                        // The feedback screen closes only after a successful submit, right after
                        // the confirmation toast.
                        mView.toast("反馈成功");
                        mView.finish();
                    }
                });
    }

    @Override
    public void searchCarById(SearchCarByIdbean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().searchCarById(bean))
                .subscribe(new DialogSubscriber<List<SearchCarResBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<SearchCarResBean> bean) {
                        // Only DisasterDetailActivity consumes this lookup. The guard makes the
                        // call a no-op on other screens.
                        if (bean != null && mView instanceof DisasterDetailActivity)
                            ((DisasterDetailActivity) mView).initCarList(bean);
                    }
                });
    }

    @Override
    public void getUserMenu() {
        ObservableProxy.createProxy(NetModel.getInstance().getUserMenu())
                .subscribe(new DialogSubscriber<Integer>(BaseActivity.getActivity(), true, false) {
                    @Override
                    protected void onCCSuccess(Integer bean) {
                        UserUtil.saveRole(bean);
                        ((LoginActivity) mView).loginSuccess();
                    }
                });
    }

    @Override
    public void getMessageList(MessageTimeBean bean, int type) {
        ObservableProxy.createProxy(NetModel.getInstance().getMessageList(bean))
                .subscribe(new DialogSubscriber<List<MessageBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<MessageBean> bean) {
                        // A type of 1 loads the list through initMessage, and any other value, for
                        // example 2, goes to initNewMsg. The else binds to the inner if, so a null
                        // list reaches neither method.
                        if (bean != null)
                            if (type == 1)
                                ((MessageActivity) mView).initMessage(bean);
                            else
                                ((MessageActivity) mView).initNewMsg(bean);
                    }
                });
    }

    @Override
    public void logout() {
        ObservableProxy.createProxy(NetModel.getInstance().logout())
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, true) {
                    @Override
                    protected void onCCSuccess(Object bean) {
                    }

                    @Override
                    protected void onFinish() {
                        // The cleanup sits in onFinish rather than in the empty success handler.
                        // It clears the stored user bean, opens the login screen, finishes this
                        // one and posts "logout" for other listeners, all before the base onFinish
                        // runs.
                        UserUtil.saveUserBean(null);
                        mView.startActivity(LoginActivity.class);
                        mView.finish();
                        EventBus.getDefault().post("logout");
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getLocalInfo() {
        // Two independent requests are started with no order between them. Each saves its result
        // through UserUtil, and neither updates the screen.
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo())
                .subscribe(new DialogSubscriber<UserInfoBean>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(UserInfoBean bean) {
                        if (bean != null)
                            UserUtil.saveUserInfo(bean);
                    }
                });
        ObservableProxy.createProxy(NetModel.getInstance().getDeviceList())
                .subscribe(new DialogSubscriber<List<SelectDeviceBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<SelectDeviceBean> bean) {
                        // Only the first device is kept. An empty list, or a null first entry,
                        // leaves whatever device was stored before.
                        if (bean != null && bean.size() > 0 && bean.get(0) != null) {
                            UserUtil.saveDeviceInfoBean(bean.get(0));
                        }
                    }
                });
    }

    @Override
    public void getPath(GetPathBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().getPath(bean))
                .subscribe(new DialogSubscriber<PathsBean>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(PathsBean bean) {
                        // The path reaches DisasterDetailActivity only when history has at least
                        // one entry, so initPath never receives an empty or null list.
                        if (bean != null && bean.getHistory() != null && bean.getHistory().size() > 0)
                            ((DisasterDetailActivity) mView).initPath(bean.getHistory());
                    }
                });
    }

    @Override
    public void getVersion(GetUpdateBean bean, int type) {
        ObservableProxy.createProxy(NetModel.getInstance().getVersion(bean))
                .subscribe(new DialogSubscriber<UpdateBean>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(UpdateBean updateBean) {
                        // The launch screen routes on the answer.
                        if (mView instanceof StartActivity)
                            ((StartActivity) mView).initVersion(updateBean);
                        // type 1 is the check on opening settings, through hasNewVersion; other
                        // values come from tapping update, where initVersion offers the new build.
                        else if (type == 1)
                            ((SettingActivity) mView).hasNewVersion(updateBean);
                        else
                            ((SettingActivity) mView).initVersion(updateBean);
                    }

                    // A failed check still routes the launch screen.
                    @Override
                    protected boolean onBizError(BaseEntity baseEntity) {
                        if (mView instanceof StartActivity)
                            ((StartActivity) mView).checkLogin();
                        return super.onBizError(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the stream arrive here instead of in onBizError. That
                        // is why both handlers call checkLogin so the launch screen can continue,
                        // and here the base handling runs first.
                        super.onError(e);
                        if (mView instanceof StartActivity)
                            ((StartActivity) mView).checkLogin();
                    }
                });
    }
}
