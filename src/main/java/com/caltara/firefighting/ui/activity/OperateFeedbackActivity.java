/*
 * Feedback form for a disaster and order whose ids arrive as intent extras. The right-hand "完成"
 * button submits the trimmed text through the view model, and a toast stops the submission when
 * the text is blank.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.InsertFeedbackBean;
import com.caltara.firefighting.databinding.ActivityOperatefeedbackBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

public class OperateFeedbackActivity extends BaseActivity<ActivityOperatefeedbackBinding, ActivityVM> {
    private int disasterId;
    private String orderId;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_operatefeedback);
    }

    @Override
    public void initView() {
        setTitle("反馈");
        setRightTv("完成");
        // Both ids are stored at startup and sent unchanged with the feedback; disasterId defaults
        // to 0 when the extra is missing.
        disasterId = getInt("disasterId", 0);
        orderId = getString("orderId");
    }

    @Override
    public void clickTvRight() {
        String fb = mBinding.etFeedback.getText().toString().trim();
        // Trimming first means input made only of spaces is rejected like an empty field.
        if (StringUtil.isEmpty(fb)) {
            toast("请输入反馈信息");
            return;
        }
        // Whatever happens after submitting, including closing the screen, is left to the view
        // model.
        InsertFeedbackBean b = new InsertFeedbackBean(disasterId, fb, orderId);
        mVM.insertFeedback(b);
    }


    public static void startActivity(int disasterId, String orderId) {
        Intent intent = new Intent(getActivity(), OperateFeedbackActivity.class);
        intent.putExtra("disasterId", disasterId);
        intent.putExtra("orderId", orderId);
        getActivity().startActivity(intent);
    }

    @Override
    public void initData() {

    }
}
