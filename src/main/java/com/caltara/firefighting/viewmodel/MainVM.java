/*
 * Drives the main screen's bottom-tab fragments and its two background requests. The tab set
 * depends on UserUtil.getRole(): role 0 has three tabs (Monitor, Video, Mine), roles 1 and 2 have
 * four with Dispatch or Operate in slot 1, and role 3 has five with both. initFragments must run
 * first: it stores the FragmentManager and, after a recreation, rebuilds the index-to-fragment map
 * from fragments the manager restored. checkTab then hides every mapped fragment and shows or
 * lazily creates the chosen one in one transaction, calling back into MainActivity for the hide,
 * add and show steps. The network calls pass their results to the activity's initMsg and
 * initVersion.
 */
package com.caltara.firefighting.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.ui.fragment.DispatchFragment;
import com.caltara.firefighting.ui.fragment.MineFragment;
import com.caltara.firefighting.ui.fragment.MonitorFragment;
import com.caltara.firefighting.ui.fragment.OperateFragment;
import com.caltara.firefighting.ui.fragment.VideoFragment;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.iviewmodel.IMainVM;

import java.util.HashMap;
import java.util.List;

public class MainVM extends BaseVMImpl<MainActivity> implements IMainVM {
    /**
     * Set only by initFragments, so initFragments must run before any checkTab call.
     */
    FragmentManager manager;
    /**
     * Maps tab index to fragment, one entry per tab opened so far. checkTab adds entries one at a
     * time, and initFragments adds them in bulk on restore. On restore, a tab never opened before
     * the recreation gets a null value, which checkTab treats the same as a missing key.
     */
    HashMap<Integer, BaseFragment> fragmentHashMap = new HashMap<>();

    public MainVM(MainActivity view, Context context) {
        super(view, context);
    }

    @Override
    public void initFragments(FragmentManager manager, Bundle savedInstanceState) {
        this.manager = manager;
        // With no saved state the map stays empty and each tab is built on its first selection.
        // With saved state the manager has already re-added the old fragments, and reusing them
        // keeps checkTab from adding a second instance under the same tag.
        if (savedInstanceState != null) {
            // Each case must list the same classes at the same indexes as the matching case in
            // checkTab, because the casts assume that layout. An unknown role restores nothing.
            switch (UserUtil.getRole()) {
                case 0:
                    // Lookup tags are the tab index, the tag addFragment gives each fragment.
                    fragmentHashMap.put(0, (MonitorFragment) manager.findFragmentByTag("" + 0));
                    fragmentHashMap.put(1, (VideoFragment) manager.findFragmentByTag("" + 1));
                    fragmentHashMap.put(2, (MineFragment) manager.findFragmentByTag("" + 2));
                    break;
                case 1:
                    fragmentHashMap.put(0, (MonitorFragment) manager.findFragmentByTag("" + 0));
                    fragmentHashMap.put(1, (DispatchFragment) manager.findFragmentByTag("" + 1));
                    fragmentHashMap.put(2, (VideoFragment) manager.findFragmentByTag("" + 2));
                    fragmentHashMap.put(3, (MineFragment) manager.findFragmentByTag("" + 3));
                    break;
                case 2:
                    fragmentHashMap.put(0, (MonitorFragment) manager.findFragmentByTag("" + 0));
                    fragmentHashMap.put(1, (OperateFragment) manager.findFragmentByTag("" + 1));
                    fragmentHashMap.put(2, (VideoFragment) manager.findFragmentByTag("" + 2));
                    fragmentHashMap.put(3, (MineFragment) manager.findFragmentByTag("" + 3));
                    break;
                case 3:
                    fragmentHashMap.put(0, (MonitorFragment) manager.findFragmentByTag("" + 0));
                    fragmentHashMap.put(1, (DispatchFragment) manager.findFragmentByTag("" + 1));
                    fragmentHashMap.put(2, (OperateFragment) manager.findFragmentByTag("" + 2));
                    fragmentHashMap.put(3, (VideoFragment) manager.findFragmentByTag("" + 3));
                    fragmentHashMap.put(4, (MineFragment) manager.findFragmentByTag("" + 4));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void checkTab(int checkedIndex) {
        // One transaction carries the hide of every tab plus the add or show, so the whole switch
        // is applied by the single commit at the end.
        FragmentTransaction transaction = manager.beginTransaction();
        mView.hideFragments(fragmentHashMap, transaction);
        // Example: role 1 selecting index 2 for the first time finds nothing, builds a
        // VideoFragment, stores it under key 2 and adds it with tag 2. Selecting 2 again later
        // takes the else branch and only shows the stored instance.
        BaseFragment targetFragment = fragmentHashMap.get(checkedIndex);
        if (targetFragment == null) {
            switch (UserUtil.getRole()) {
                case 0:
                    switch (checkedIndex) {
                        case 0:
                            targetFragment = new MonitorFragment();//监控
                            break;
                        case 1:
                            targetFragment = new VideoFragment();//视频
                            break;
                        case 2:
                            targetFragment = new MineFragment();//我的
                            break;
                    }
                    break;
                case 1:
                    switch (checkedIndex) {
                        case 0:
                            targetFragment = new MonitorFragment();//监控
                            break;
                        case 1:
                            targetFragment = new DispatchFragment();//调度
                            break;
                        case 2:
                            targetFragment = new VideoFragment();//视频
                            break;
                        case 3:
                            targetFragment = new MineFragment();//我的
                            break;
                    }
                    break;
                case 2:
                    switch (checkedIndex) {
                        case 0:
                            targetFragment = new MonitorFragment();//监控
                            break;
                        case 1:
                            targetFragment = new OperateFragment();//操控
                            break;
                        case 2:
                            targetFragment = new VideoFragment();//视频
                            break;
                        case 3:
                            targetFragment = new MineFragment();//我的
                            break;
                    }
                    break;
                case 3:
                    switch (checkedIndex) {
                        case 0:
                            targetFragment = new MonitorFragment();//监控
                            break;
                        case 1:
                            targetFragment = new DispatchFragment();//调度
                            break;
                        case 2:
                            targetFragment = new OperateFragment();//操控
                            break;
                        case 3:
                            targetFragment = new VideoFragment();//视频
                            break;
                        case 4:
                            targetFragment = new MineFragment();//我的
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Caching the new fragment here means a later selection of the same index reuses this
            // instance instead of creating another.
            fragmentHashMap.put(checkedIndex, targetFragment);
            mView.addFragment(targetFragment, checkedIndex, transaction);
        } else {
            mView.showFragment(targetFragment, transaction);
        }
        transaction.commit();
    }

    /**
     * Fetches messages with neither a dialog nor an error toast, and passes the list to
     * the activity on success. Nothing is handled here on failure.
     */
    @Override
    public void getMessageList(MessageTimeBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().getMessageList(bean)).subscribe(new DialogSubscriber<List<MessageBean>>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(List<MessageBean> t) {
                mView.initMsg(t);
            }
        });
    }

    /**
     * Uses the same subscriber flags as getMessageList. On success the UpdateBean goes straight to
     * the activity's initVersion, and nothing is handled here on failure.
     */
    @Override
    public void getVersion(GetUpdateBean bean) {
        ObservableProxy.createProxy(NetModel.getInstance().getVersion(bean)).subscribe(new DialogSubscriber<UpdateBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(UpdateBean t) {
                mView.initVersion(t);
            }
        });
    }
}
