/*
 * Lets the user search for a device by number and keeps a most-recent-first history of up to ten
 * keywords. The history is shown as tags in a flow layout. A search sends a SearchDevBean through
 * the view model, moves the keyword to the front of the history, saves it with UserUtil and
 * redraws the tags. Tapping a tag runs the same search. searchDevRes turns the returned
 * coordinates into a LatLng and opens SearchDevResActivity, passing along the id and disaster
 * extras read in initView.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.SearchHistoryAdapter;
import com.caltara.firefighting.bean.SearchDevBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.databinding.ActivitySearchdevBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备搜索
 */
public class SearchDevActivity extends BaseActivity<ActivitySearchdevBinding, ActivityVM> {

    private String id;
    private String disaster;

    /**
     * In-memory copy of the saved history, newest first. Searches through searchAddressOrDev keep
     * it at ten entries or fewer.
     */
    private ArrayList<String> devHistory = new ArrayList<>();

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_searchdev);
    }

    @Override
    public void initView() {
        hideTitle();
        id = getString("id");
        disaster = getString("disaster");
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mBinding.etSearch.getText().toString().trim();
                if (StringUtil.isEmpty(keyword)) {
                    toast("请输入完整的设备编号");
                    return;
                }
                searchAddressOrDev(keyword);
            }
        });

        getHistory();
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving null under "devHistory" wipes the stored history; getHistory then reloads
                // it and hides the tags and the clear row once nothing comes back.
                SPUtil.saveObjectExt(getActivity(), "devHistory", null);
                getHistory();
            }
        });
    }

    private void getHistory() {
        // The list is cleared and refilled rather than replaced, because the tag adapter and its
        // click handler hold this same list object.
        devHistory.clear();
        if (UserUtil.getDevHistory() != null) {
            devHistory.addAll(UserUtil.getDevHistory());
        }
        if (devHistory != null && devHistory.size() > 0) {
            initHistory(devHistory);
            mBinding.flHistory.setVisibility(View.VISIBLE);
            mBinding.rlClear.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlClear.setVisibility(View.GONE);
            mBinding.flHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到页面都刷新搜索历史
        refresh();
    }

    private void searchAddressOrDev(String keyword) {
        SearchDevBean searchDevBean = new SearchDevBean(keyword);
        mVM.searchDev(searchDevBean);
        // For example, with a full history [a..j] of ten entries, searching k removes index 9 (j)
        // and puts k in front, giving [k, a..i]. Searching c instead moves c to the front and
        // keeps the size at ten. remove(keyword) removes by value; remove(9) removes by index.
        if (devHistory.contains(keyword)) {
            devHistory.remove(keyword);
        } else if (devHistory.size() == 10) {
            devHistory.remove(9);
        }
        devHistory.add(0, keyword);
        // The history is saved right after the request is sent, whether or not the search
        // succeeds, and the tags are redrawn in the new order.
        UserUtil.saveDevHistory(devHistory);
        getHistory();
    }

    public void refresh() {
        getHistory();
    }

    public void searchDevRes(SearchDevResBean searchDevResBean) {
        // LatLng takes latitude first, then longitude.
        LatLng location = new LatLng(searchDevResBean.getLat(), searchDevResBean.getLng());
        SearchDevResActivity.startActivity(searchDevResBean.getDeviceName(), location, 2, id, disaster);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {

    }

    private void initHistory(List<String> beans) {
        // A new adapter is built on every call, so the tags always reflect the current list order.
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(beans, mContext);
        mBinding.flHistory.setAdapter(adapter);
        mBinding.flHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // beans is the same list as devHistory, and searchAddressOrDev reorders it and
                // redraws the tags, so positions stay in step.
                searchAddressOrDev(beans.get(position));
                return false;
            }
        });
    }

    /**
     * id and name of the disaster the found device may be dispatched to.
     */
    public static void startActivity(String id, String disaster) {
        Intent intent = new Intent(getActivity(), SearchDevActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("disaster", disaster);
        getActivity().startActivity(intent);
    }
}
