/*
 * Runs the settings screen. On load it asks the view model for version info, and it marks whether
 * a newer build exists. The update row sends a second request only when one does. The other rows
 * open the password screen or two web pages with Chinese titles, or hand logout to the view model.
 * hasNewVersion and initVersion compare a bean's versionCode with the installed one from
 * AppHelper.
 */
package com.caltara.firefighting.ui.activity;

import android.view.View;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.soldafen.alguojian.appupdate.dialog.UpdateFragment;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.databinding.ActivitySettingBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, ActivityVM> {
    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_setting);
    }

    /**
     * Starts false and turns true only in hasNewVersion, when the bean's versionCode is strictly
     * greater than the installed one; while it is false, clickUpdate does nothing.
     */
    private boolean hasNew = false;

    @Override
    public void initView() {
        setTitle("设置");
        mBinding.setActivity(this);
    }

    @Override
    public void initData() {
        // Passes 1 as the second argument, unlike the 2 that clickUpdate passes for the same
        // request.
        mVM.getVersion(new GetUpdateBean(1),1);
    }


    public void clickUpdate(View view){
        if (hasNew){
            mVM.getVersion(new GetUpdateBean(1),2);
        }
    }

    public void clickChangePwd(View view) {
        startActivity(ChangePwdActivity.class);
    }

    public void clickService(View view) {
        WebViewActivity.startActivity("http://app.example/privacy/service-agreement.html","用户协议");
    }

    public void clickPrivacy(View view) {
        WebViewActivity.startActivity("http://app.example/privacy/privacy-policy.html","隐私政策");
    }

    public void clickLogout(View view) {
        mVM.logout();
    }

    /**
     * A null bean and an equal or older version take the same path: the not-new label shows and iv
     * hides. Example: bean code 12 against installed 11 shows tvNew and sets hasNew; 11 against 11
     * takes the not-new branch.
     */
    public void hasNewVersion(UpdateBean bean){
        if (bean != null){
            if (bean.getVersionCode() > AppHelper.getVersionCode(this)) {
                mBinding.tvNew.setVisibility(View.VISIBLE);
                hasNew = true;
            }else{
                mBinding.tvNotnew.setVisibility(View.VISIBLE);
                mBinding.iv.setVisibility(View.GONE);
                hasNew = false;
            }
        }else{
            mBinding.tvNotnew.setVisibility(View.VISIBLE);
            mBinding.iv.setVisibility(View.GONE);
            hasNew = false;
        }
    }

    /**
     * Shows the update dialog only for a strictly newer versionCode; a null bean or an equal or
     * older code returns with no visible change.
     */
    public void initVersion(UpdateBean bean){
        if (bean != null) {
            if (bean.getVersionCode() <= AppHelper.getVersionCode(this)) {
                return;
            }
            UpdateFragment.show(this, bean, false);
        }
    }
}
