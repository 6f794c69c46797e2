/*
 * Serves fragments the way ActivityVM serves activities. Each method wraps one NetModel call in
 * ObservableProxy and subscribes a DialogSubscriber. On success it casts mView to the one fragment
 * type that uses that call. The dispatch, live and order list calls, plus getVideos, also end
 * their fragment's loading state from onFinish, so that step runs even when the body was null.
 */
package com.caltara.firefighting.viewmodel;

import android.content.Context;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragVMImpl;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.firefighting.bean.DispatchBean;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.LiveBean;
import com.caltara.firefighting.bean.OperateBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SearchVideoBean;
import com.caltara.firefighting.bean.VideoListBean;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.ui.fragment.DispatchFragment;
import com.caltara.firefighting.ui.fragment.LiveListFragment;
import com.caltara.firefighting.ui.fragment.MonitorFragment;
import com.caltara.firefighting.ui.fragment.OperateFragment;
import com.caltara.firefighting.ui.fragment.VideoChildFragment;
import com.caltara.firefighting.viewmodel.iviewmodel.IFragmentVM;

import java.util.List;

public class FragmentVM extends BaseFragVMImpl<BaseFragment> implements IFragmentVM {

    public FragmentVM(BaseFragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    public void getDispatchList(boolean isLoading) {
        ObservableProxy.createProxy(NetModel.getInstance().getDispatchList())
                .subscribe(new DialogSubscriber<List<DispatchBean>>(BaseActivity.getActivity(), true, isLoading) {
                    @Override
                    protected void onCCSuccess(List<DispatchBean> bean) {
                        if (bean != null)
                            ((DispatchFragment) mView).initList(bean);
                    }

                    // Here, and in getPlayUrls and getOrderList, finshLoad runs before the base
                    // onFinish. getVideos does it the other way round.
                    @Override
                    protected void onFinish() {
                        ((DispatchFragment) mView).finshLoad();
                        super.onFinish();
                    }
                });
    }

    @Override
    public void searchCar(SearchCarBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().searchCar(bean))
                .subscribe(new DialogSubscriber<List<SearchCarResBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(List<SearchCarResBean> bean) {
                        // MonitorFragment is the only consumer of this search, and the onFinish
                        // override adds nothing beyond the base class.
                        if (bean != null)
                            ((MonitorFragment) mView).initCarList(bean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getPlayUrls(String appName, boolean loading) {
        ObservableProxy.createProxy(NetModel.getInstance().getPlayUrls(appName))
                .subscribe(new DialogSubscriber<List<LiveBean>>(BaseActivity.getActivity(), true, loading) {
                    @Override
                    protected void onCCSuccess(List<LiveBean> bean) {
                        // A null reply is dropped, but finshLoad still runs from onFinish.
                        if (bean != null)
                            ((LiveListFragment) mView).initLiveList(bean);
                    }

                    @Override
                    protected void onFinish() {
                        ((LiveListFragment) mView).finshLoad();
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getVideos(SearchVideoBean query) {
        ObservableProxy.createProxy(NetModel.getInstance().getVideos(query))
                .subscribe(new DialogSubscriber<VideoListBean>(BaseActivity.getActivity(), true, false) {
                    @Override
                    protected void onCCSuccess(VideoListBean bean) {
                        // initVideos receives the request that produced the reply along with the
                        // reply itself, through the query captured by the callback.
                        if (bean != null)
                            ((VideoChildFragment) mView).initVideos(bean, query);
                    }

                    @Override
                    protected void onFinish() {
                        // The order is reversed here: the base onFinish runs before finishLoad.
                        super.onFinish();
                        ((VideoChildFragment) mView).finishLoad();
                    }
                });
    }

    @Override
    public void getOrderList(boolean isLoading) {
        ObservableProxy.createProxy(NetModel.getInstance().getOrderList())
                .subscribe(new DialogSubscriber<List<OperateBean>>(BaseActivity.getActivity(), true, isLoading) {
                    @Override
                    protected void onCCSuccess(List<OperateBean> bean) {
                        if (bean != null)
                            ((OperateFragment) mView).initList(bean);
                    }

                    @Override
                    protected void onFinish() {
                        ((OperateFragment)mView).finshLoad();
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getVersion(GetUpdateBean bean) {
        // Unlike ActivityVM.getVersion, there is no error override, so a failed check leaves
        // MonitorFragment untouched. The reply is passed on without a null check.
        ObservableProxy.createProxy(NetModel.getInstance().getVersion(bean))
                .subscribe(new DialogSubscriber<UpdateBean>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(UpdateBean updateBean) {
                        ((MonitorFragment) mView).initVersion(updateBean);
                    }
                });
    }
}
