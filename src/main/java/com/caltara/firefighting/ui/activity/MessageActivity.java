/*
 * Loads messages in two chained requests and shows them in a list. getNewMsg asks for messages
 * since the last viewing, or since login if none was recorded. initNewMsg collects their ids into
 * ids and then calls getMsg, which asks for messages from one day before login. initMessage builds
 * the adapter with that list and the collected ids, then stamps the current time as the last
 * viewing.
 */
package com.caltara.firefighting.ui.activity;

import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.MessageAdapter;
import com.caltara.firefighting.bean.MessageBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.databinding.ActivityMessageBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, ActivityVM> {

    /**
     * Ids of the newer messages, filled by initNewMsg before getMsg runs and handed to
     * MessageAdapter.
     */
    List<String> ids = new ArrayList<>();

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_message);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.ivLeft.setOnClickListener(v -> {
            MessageActivity.this.finish();
        });
        mBinding.rvMsg.setLayoutManager(getVertiaclManager());
    }

    @Override
    public void initData() {
        getNewMsg();
    }

    public void getNewMsg() {
        MessageTimeBean b = new MessageTimeBean();
        long msg = UserUtil.getMsgTime();
        // 0 is the value loginSuccess stores, so the first viewing after a login starts from the
        // login time.
        if (msg == 0l) {
            b.setStartTime(UserUtil.getLoginTime());
        } else {
            b.setStartTime(msg);
        }
        mVM.getMessageList(b, 2);
    }

    public void getMsg() {
        MessageTimeBean b = new MessageTimeBean();
        // 24*3600*1000 = 86,400,000 ms, one day; a login at time T gives a start time of T −
        // 86,400,000.
        b.setStartTime(UserUtil.getLoginTime() - 24*3600*1000L);
        mVM.getMessageList(b, 1);
    }

    public void initNewMsg(List<MessageBean> messageBeans) {
        for (int i = 0; i < messageBeans.size(); i++) {
            ids.add(messageBeans.get(i).getId());
        }
        getMsg();
    }

    public void initMessage(List<MessageBean> messageBeans) {
        // An empty result shows the empty-state view; the adapter is still set with the empty
        // list.
        if (messageBeans.size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
        MessageAdapter messageAdapter = new MessageAdapter(mContext, messageBeans, ids);
        mBinding.rvMsg.setAdapter(messageAdapter);
        // Saved only after the list is shown, so the next getNewMsg treats messages from this
        // moment on as new.
        UserUtil.saveMsgTime(System.currentTimeMillis());
    }

}
