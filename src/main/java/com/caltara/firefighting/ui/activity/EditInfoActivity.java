/*
 * Single-field text editor shared by the disaster-edit rows. The caller passes a type code from 1
 * to 4 and the current text; the code picks the title. On save, non-empty trimmed text is posted
 * on EventBus as an EditInfoBean carrying the same code, and the screen closes.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.EditInfoBean;
import com.caltara.firefighting.databinding.ActivityEditinfoBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

import de.greenrobot.event.EventBus;

public class EditInfoActivity extends BaseActivity<ActivityEditinfoBinding, ActivityVM> {

    private int type;
    private String info;

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_editinfo);
    }

    @Override
    public void initView() {
        // The type defaults to 1 (remarks) when no extra is given.
        type = getInt("type", 1);
        info = getString("info");
        if (!StringUtil.isEmpty(info)) {
            mBinding.etInfo.setText(info);
            // Puts the cursor after the prefilled text.
            mBinding.etInfo.setSelection(info.length());
        }
        setRightTv("保存");
        switch (type) {
            case 1:
                setTitle("修改灾情备注");
                break;
            case 2:
                setTitle("修改联系人姓名");
                break;
            case 3:
                setTitle("修改联系人电话");
                break;
            case 4:
                setTitle("修改联系人职务");
                break;
        }
    }

    @Override
    protected ActivityVM createVM() {
        // No view model is created; this screen only uses the EventBus post.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void clickTvRight() {
        String info = mBinding.etInfo.getText().toString().trim();
        // Empty or whitespace-only input is rejected with a toast and nothing is posted.
        if (StringUtil.isEmpty(info)) {
            toast("请输入要修改的信息");
            return;
        }
        EditInfoBean editInfoBean = new EditInfoBean(type, info);
        EventBus.getDefault().post(editInfoBean);
        // The event is posted before finish so the listening screen gets the value as this one
        // closes.
        finish();
    }

    public static void startActivity(int type, String info) {
        Intent intent = new Intent(getActivity(), EditInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("info", info);
        getActivity().startActivity(intent);
    }
}
