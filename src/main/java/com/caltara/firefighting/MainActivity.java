/*
 * Hosts the main tabbed screen. initView keeps only the tabs the user's role allows, wires each
 * kept tab to its position among the kept tabs, passes fragment setup to MainVM and selects the
 * saved tab or the first one. hideFragments, addFragment and showFragment apply hide, add and show
 * steps to a transaction passed in by the caller. On every resume the screen asks for messages,
 * and initMsg posts their count on EventBus. The last count is kept so fragments added later also
 * get it. initData starts local info loading and a version check, whose result arrives at
 * initVersion.
 */
package com.caltara.firefighting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.bean.MsgCountBean;
import com.caltara.firefighting.databinding.ActivityMainBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.MainVM;
import com.caltara.firefighting.viewmodel.PublicVM;
import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.soldafen.alguojian.appupdate.dialog.UpdateFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Main screen: a bottom tab bar with the tabs of the user's role, driven by MainVM.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {
    /**
     * Stored before super.onCreate runs, so it is already set when initView reads it to restore
     * fragments and the selected tab. It is null on a fresh start.
     */
    private Bundle savedState;
    /**
     * The visible tabs in display order. A tab's index here, not its position in the layout, is
     * what checkTab and the saved "tab" value use.
     */
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index into tabs of the selected tab, written to the saved state under "tab".
     */
    private int current;
    /**
     * Last posted message count. It is null until the first message list arrives.
     */
    private MsgCountBean msgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MainVM createVM() {
        return new MainVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        hideTitle();
        int role = UserUtil.getRole();
        TextView[] all = {mBinding.tvMonitor, mBinding.tvDispatch, mBinding.tvOperate, mBinding.tvVideo, mBinding.tvMine};
        // Example: role 1 keeps monitor, dispatch, video and mine (indices 0 to 3). Role 2 swaps
        // dispatch for operate. Role 3 keeps all five. Any other role keeps three.
        boolean[] shown = {true, role == 1 || role == 3, role == 2 || role == 3, true, true};
        for (int i = 0; i < all.length; i++) {
            if (shown[i]) {
                // Taken before the add, so the first kept tab gets 0, the next 1, and so on. The
                // lambda captures this value, not i.
                int index = tabs.size();
                all[i].setOnClickListener(v -> checkTab(index));
                tabs.add(all[i]);
            } else {
                all[i].setVisibility(View.GONE);
            }
        }
        mVM.initFragments(getSupportFragmentManager(), savedState);
        // Restores the saved index into tabs. This relies on the role, and so the tab list, being
        // the same as when the state was saved.
        checkTab(savedState == null ? 0 : savedState.getInt("tab"));
    }

    @Override
    public void initData() {
        new PublicVM(this, this).getLocalInfo();
        mVM.getVersion(new GetUpdateBean(1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // New messages are those since the last visit of the message screen, or since login.
        MessageTimeBean bean = new MessageTimeBean();
        // A stored message time of 0 counts as unset, so the login time is used instead.
        bean.setStartTime(UserUtil.getMsgTime() == 0 ? UserUtil.getLoginTime() : UserUtil.getMsgTime());
        mVM.getMessageList(bean);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    private void checkTab(int index) {
        current = index;
        // Marks only the chosen tab as selected, then lets the view model switch the content.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        mVM.checkTab(index);
    }

    public void hideFragments(HashMap<Integer, BaseFragment> map, FragmentTransaction transaction) {
        for (BaseFragment fragment : map.values()) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * The fragment's tag is its tab index as a string, for example "2". A null fragment adds
     * nothing.
     */
    public void addFragment(BaseFragment fragment, int index, FragmentTransaction transaction) {
        if (fragment != null) {
            // A tab added after the last count was posted registers on the commit; it gets that count again.
            transaction.add(R.id.fl_main, fragment, "" + index).runOnCommit(() -> {
                if (msgCount != null) {
                    EventBus.getDefault().post(msgCount);
                }
            });
        }
    }

    public void showFragment(BaseFragment fragment, FragmentTransaction transaction) {
        if (fragment != null) {
            transaction.show(fragment);
        }
    }

    public void initMsg(List<MessageBean> list) {
        // A null list counts as zero new messages. The bean is stored before posting so that a tab
        // added later can be sent the same count.
        EventBus.getDefault().post(msgCount = new MsgCountBean(list == null ? 0 : list.size()));
    }

    public void initVersion(UpdateBean bean) {
        // Prompts only when the server's version code is strictly greater than the installed one.
        // A null bean or an equal version does nothing.
        if (bean != null && bean.getVersionCode() > AppHelper.getVersionCode(this)) {
            UpdateFragment.show(this, bean, false);
        }
    }

    /**
     * Closes the main screen when the user logs out.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void logout(String event) {
        // Any other string event on the bus is ignored here.
        if ("logout".equals(event)) {
            finish();
        }
    }
}
