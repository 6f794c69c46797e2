/*
 * Password change form with three fields: current, new and repeated. One shared watcher re-reads
 * all three after every edit and enables confirm only when none is empty. Confirm checks that the
 * new and repeated values match before calling mVM.updatePwd. updateSuccess clears the saved user
 * and opens the success page.
 */
package com.caltara.firefighting.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityChangepwdBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class ChangePwdActivity extends BaseActivity<ActivityChangepwdBinding, ActivityVM> {

    /**
     * Trimmed values from the last watcher run; changePwd reads these fields rather than the
     * inputs.
     */
    private String pwd;
    private String newpwd;
    private String repwd;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_changepwd);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
        mBinding.tvConfirm.setOnClickListener(v -> changePwd());
        // These calls come after setOnClickListener, which makes a view clickable, so confirm
        // starts disabled.
        mBinding.tvConfirm.setSelected(false);
        mBinding.tvConfirm.setClickable(false);
        mBinding.etPwd.addTextChangedListener(textWatcher);
        mBinding.etNewpwd.addTextChangedListener(textWatcher);
        mBinding.etRepwd.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher serves all three fields, so an edit to any of them re-checks the whole form.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            pwd = mBinding.etPwd.getText().toString().trim();
            newpwd = mBinding.etNewpwd.getText().toString().trim();
            repwd = mBinding.etRepwd.getText().toString().trim();
            if (StringUtil.isEmpty(pwd) || StringUtil.isEmpty(newpwd) || StringUtil.isEmpty(repwd)) {
                mBinding.tvConfirm.setSelected(false);
                mBinding.tvConfirm.setClickable(false);
            } else {
                mBinding.tvConfirm.setSelected(true);
                mBinding.tvConfirm.setClickable(true);
            }
        }
    };

    private void changePwd() {
        // The comparison uses trimmed text, so "abc " and "abc" count as equal.
        if (!newpwd.equals(repwd)) {
            toast("新密码和确认密码不一致请重新输入");
            return;
        }
        mVM.updatePwd(pwd, newpwd, repwd);
    }

    /**
     * Replaces this screen with the success page so back does not return to the form; the saved
     * login ends, so the login screen shows its form.
     */
    public void updateSuccess() {
        toast("修改成功");
        UserUtil.saveUserBean(null);
        startActivity(ChangePwdSucceedActivity.class);
        finish();
    }
}
