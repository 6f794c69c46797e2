/*
 * Profile tab: shows the signed-in user's name, opens the settings, message, feedback, product and
 * about screens from click methods reached through the layout, and keeps a message-count badge
 * updated from MsgCountBean events on the main thread.
 */
package com.caltara.firefighting.ui.fragment;

import android.view.View;

import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.MsgCountBean;
import com.caltara.firefighting.databinding.FragmentMineBinding;
import com.caltara.firefighting.ui.activity.AboutUsActivity;
import com.caltara.firefighting.ui.activity.FeedbackActivity;
import com.caltara.firefighting.ui.activity.MessageActivity;
import com.caltara.firefighting.ui.activity.ProductActivity;
import com.caltara.firefighting.ui.activity.SettingActivity;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding, FragmentVM> {

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this,mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_mine);
    }

    @Override
    protected void initView() {
        // Passing the fragment to the binding lets the layout call the click methods below.
        mBinding.setFragment(this);
    }

    @Override
    protected void initData() {
        // The name is set only when UserUtil returns user info; otherwise the layout's own text
        // stays.
        if(UserUtil.getUserInfo()!=null)
        {
            mBinding.tvName.setText(""+ UserUtil.getUserInfo().getUser().getUserName());

        }
    }

    public void clickAbout(View view)
    {
        startActivity(AboutUsActivity.class);
    }

    public void clickProduct(View view)
    {
        startActivity(ProductActivity.class);
    }

    public void clickFeedback(View view)
    {
        startActivity(FeedbackActivity.class);
    }

    public void clickHelp(View view)
    {

    }

    public void clickSetting(View view)
    {
        startActivity(SettingActivity.class);
    }

    public void clickMsg(View view)
    {
        startActivity(MessageActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void msg(MsgCountBean msgCountBean)
    {
        // A count of 0 hides the badge; any other value, for example 5, is shown as the text "5".
        if(msgCountBean.getCount()==0)
        {
            mBinding.tvCount.setVisibility(View.GONE);
        }
        else
        {
            mBinding.tvCount.setText(""+msgCountBean.getCount());
            mBinding.tvCount.setVisibility(View.VISIBLE);
        }
    }

}
