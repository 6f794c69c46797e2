/*
 * Feedback form with four fixed category chips shown in a four-column grid and a free-text field.
 * The submit button starts out not clickable. check runs after every text change and every chip
 * tap, and enables and highlights the button only when the trimmed text is non-empty and at least
 * one category is selected. Tapping submit shows a toast and closes the screen.
 */
package com.caltara.firefighting.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.FeedbackAdapter;
import com.caltara.firefighting.databinding.ActivityFeedbackBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

import java.util.Arrays;
import java.util.List;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, ActivityVM> {

    private FeedbackAdapter adapter;

    /**
     * Four labels, matching the four grid columns set in initType.
     */
    private String types[] = {"调度问题", "轨迹问题", "功能建议", "其他"};

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        setTitle("问题反馈");
        // initType must run before the text watcher can fire, because check reads the adapter it
        // creates.
        initType();
        mBinding.etFeedback.addTextChangedListener(new TextWatcher() {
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
        });
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("反馈成功");
                finish();
            }
        });
        // Starts disabled so submit cannot be tapped before check has seen valid input.
        mBinding.tvSubmit.setClickable(false);
    }

    private void check() {
        String feedback = mBinding.etFeedback.getText().toString().trim();
        List<String> select = adapter.getSelect();
        // Both conditions are needed: text with no category, or a category with blank text, leaves
        // the button disabled and unhighlighted.
        if (!StringUtil.isEmpty(feedback) && select.size() > 0) {
            mBinding.tvSubmit.setSelected(true);
            mBinding.tvSubmit.setClickable(true);
        } else {
            mBinding.tvSubmit.setClickable(false);
            mBinding.tvSubmit.setSelected(false);
        }

    }

    private void initType() {
        mBinding.rvType.setLayoutManager(getGridManager(4));
        List<String> list = Arrays.asList(types);
        adapter = new FeedbackAdapter(mContext, list);
        mBinding.rvType.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selection is tracked by the adapter; check is called again so the button
                // reflects the new choice.
                adapter.setSelect(position);
                check();
            }
        });
    }

    @Override
    public void initData() {

    }
}
