/*
 * Login screen. If a stored user exists it goes straight to MainActivity; otherwise the login
 * button becomes usable only while both the name and the password field are nonblank. Trimmed
 * credentials go to the view model. loginSuccess records the login time, resets the saved message
 * time to 0 and opens MainActivity. The last user name is filled in on every resume, and back
 * closes the app.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.databinding.ActivityLoginBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_login);
    }

    @Override
    public void initView() {
        hideTitle();
        // A stored user skips the form. The rest of initView still runs on this finishing
        // activity.
        if (UserUtil.getUserBean() != null) {
            startActivity(MainActivity.class);
            finish();
        }
        mBinding.tvLogin.setOnClickListener(v -> {
            login();
        });
        mBinding.ivEye.setOnClickListener(v -> {
            changePwdState();
        });
        // One watcher is shared by both fields, so editing either one re-runs check.
        mBinding.etName.addTextChangedListener(textWatcher);
        mBinding.etPwd.addTextChangedListener(textWatcher);
        mBinding.tvLogin.setOnClickListener(v -> {
            login();
        });
        mBinding.tvUser.setOnClickListener(v -> {
            WebViewActivity.startActivity("http://app.example/privacy/service-agreement.html", "用户协议");
        });
        mBinding.tvPrivacy.setOnClickListener(v -> {
            WebViewActivity.startActivity("http://app.example/privacy/privacy-policy.html", "隐私政策");
        });

        // Initial state: the button is neither selected nor clickable until check sees both fields
        // filled, and the eye is unselected to match isVisible being false.
        mBinding.ivEye.setSelected(false);
        mBinding.tvLogin.setSelected(false);
        mBinding.tvLogin.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String user = UserUtil.getUser();
        // Runs after initView, so setText here fires the watcher and check re-evaluates the button
        // with the prefilled name. The cursor is put at the end of the name.
        if (!StringUtil.isEmpty(user)) {
            mBinding.etName.setText(user);
            mBinding.etName.setSelection(user.length());
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };

    /**
     * Text is trimmed first, so a field holding only spaces counts as empty. Selected and
     * clickable always change together.
     */
    private void check() {
        String name = mBinding.etName.getText().toString().trim();
        String pwd = mBinding.etPwd.getText().toString().trim();
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(pwd)) {
            mBinding.tvLogin.setSelected(false);
            mBinding.tvLogin.setClickable(false);
        } else {
            mBinding.tvLogin.setSelected(true);
            mBinding.tvLogin.setClickable(true);
        }
    }

    /**
     * Tracks the eye toggle; false matches the unselected eye set in initView.
     */
    private boolean isVisible = false;

    /**
     * Flips isVisible together with the eye's selected state and switches the password field's
     * input type.
     */
    private void changePwdState() {
        if (isVisible) {
            isVisible = false;
            mBinding.ivEye.setSelected(false);
            mBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isVisible = true;
            mBinding.ivEye.setSelected(true);
            mBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the length of the
        // trimmed text. For example, "abc " puts it at 3.
        String pwd = mBinding.etPwd.getText().toString().trim();
        if (!StringUtil.isEmpty(pwd)) {
            mBinding.etPwd.setSelection(pwd.length());
        }
    }

    private void login() {
        String name = mBinding.etName.getText().toString().trim();
        String pwd = mBinding.etPwd.getText().toString().trim();
        // Both values are trimmed; the request and its outcome are handled by the view model.
        mVM.login(name, pwd);
    }

    @Override
    public void initData() {

    }

    public void loginSuccess() {
        UserUtil.saveLoginTime();
        LogUtil.i(UserUtil.getLoginTime() + "登录时间");
        // A message time of 0 makes MessageActivity.getNewMsg fall back to the login time saved
        // just above.
        UserUtil.saveMsgTime(0l);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the app instead of returning to a previous screen.
        closeApp();
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
