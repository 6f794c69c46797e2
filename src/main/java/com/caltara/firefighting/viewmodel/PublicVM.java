/*
 * Refreshes locally cached session data with two independent requests, one for user info and one
 * for the device list. Each is subscribed with both DialogSubscriber flags true, unlike the calls
 * in MainVM. The two run with no ordering between them. Each result is written through UserUtil
 * only when it passes its null and emptiness checks, so a failed or empty response leaves the
 * stored value as it was.
 */
package com.caltara.firefighting.viewmodel;

import android.content.Context;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.UserInfoBean;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.iviewmodel.IPublicVM;

import java.util.List;

public class PublicVM extends BaseVMImpl<BaseActivity> implements IPublicVM {
    public PublicVM(BaseActivity view, Context context) {
        super(view, context);
    }


    @Override
    public void getLocalInfo() {
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo()).subscribe(new DialogSubscriber<UserInfoBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(UserInfoBean t) {
                if (t != null) {
                    UserUtil.saveUserInfo(t);
                }
            }
        });
        ObservableProxy.createProxy(NetModel.getInstance().getDeviceList()).subscribe(new DialogSubscriber<List<SelectDeviceBean>>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(List<SelectDeviceBean> devices) {
                // Only the first device is stored, and the rest of the list is dropped.
                if (devices != null&&devices.size()>0&&devices.get(0)!=null) {
                    UserUtil.saveDeviceInfoBean(devices.get(0));
                }
            }
        });
    }
}
