/*
 * Success page shown after a password change; the login button, the title-bar back button and the
 * system back key all open LoginActivity. No view model is created for it.
 */
package com.caltara.firefighting.ui.activity;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVM;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityChangepwdsucceedBinding;

public class ChangePwdSucceedActivity extends BaseActivity<ActivityChangepwdsucceedBinding, BaseVM> {

    @Override
    protected BaseVM createVM() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_changepwdsucceed);
    }

    @Override
    public void initView() {
        setTitle("修改密码成功");
        mBinding.tvLogin.setOnClickListener(v -> LoginActivity.startActivity());
    }

    @Override
    public void clickIvLeft() {
        super.clickIvLeft();
        LoginActivity.startActivity();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour is replaced by opening the login
        // screen.
        LoginActivity.startActivity();
    }
}
