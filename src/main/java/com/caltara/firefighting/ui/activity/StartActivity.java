/*
 * Acts as the launch screen. It requests version info on load, then routes to MainActivity or
 * LoginActivity by whether UserUtil holds a user bean. initVersion decides between routing on and
 * showing the update dialog, and each routing branch finishes this activity.
 */
package com.caltara.firefighting.ui.activity;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.soldafen.alguojian.appupdate.dialog.UpdateFragment;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.databinding.ActivityStartBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class StartActivity extends BaseActivity<ActivityStartBinding, ActivityVM> {
    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_start);
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @Override
    public void initData() {
        mVM.getVersion(new GetUpdateBean(1), 1);
    }

    public void checkLogin(){
        if (UserUtil.getUserBean() != null){
            startActivity(MainActivity.class);
            // Finishing after each start takes this screen off the back stack, so back never
            // returns to it.
            finish();
        }else{
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Example: server code 5, installed 4 and force true shows the dialog without routing. The
     * same codes with force false, or any code not above 4, call checkLogin.
     */
    public void initVersion(UpdateBean bean){
        // With no version bean there is nothing to compare, so routing goes ahead at once.
        if (bean == null){
            checkLogin();
            return;
        }
        // A forced newer version holds this screen with the update dialog; an optional one routes on and the main screen offers it.
        if (bean.getVersionCode() > AppHelper.getVersionCode(this) && bean.isForce()) {
            UpdateFragment.show(this, bean, false);
        } else {
            checkLogin();
        }
    }
}
