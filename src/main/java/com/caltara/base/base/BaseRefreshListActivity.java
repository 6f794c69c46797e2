/*
 * List screen built on a pull-to-refresh layout around a RecyclerView, with paging kept in page
 * and type. initData, onRefresh and onLoadMore each set type and page before calling getData.
 * initList then replaces or extends the list, shows or hides the empty panel, notifies the adapter
 * and stops both spinners. The view model comes from createFVM, and mVM stays null.
 */
package com.caltara.base.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity twin of BaseRefreshListFragment: subclasses load a page in getData and hand results to
 * initList, which also stops the spinners. Load more is off unless a subclass pages its data.
 */
public abstract class BaseRefreshListActivity<T, A extends BaseAdapter, FVM extends BaseVM> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * initList changes this list in place without replacing it, so an adapter that holds it sees
     * each update.
     */
    protected List<T> list = new ArrayList<>();
    protected int page = 1;
    // 0 = initial load, 1 = pull to refresh, 2 = load more
    protected int type = 0;
    /**
     * Read once in initView after initMyView, so they must be set before or inside initMyView to
     * take effect.
     */
    protected boolean isRefresh = true;
    protected boolean isLoadMore = false;
    private SmartRefreshLayout smart;
    protected A adapter;
    protected FVM mFVM;

    protected abstract FVM createFVM();

    protected abstract void initMyView();

    protected abstract A initAdapter();

    public abstract void getData(int page, boolean init);

    @Override
    protected BaseVM createVM() {
        mFVM = createFVM();
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_base_refreshlist);
    }

    @Override
    public void initView() {
        // Runs first so a subclass can change isRefresh and isLoadMore before they are applied.
        initMyView();
        smart = contentView.findViewById(R.id.smart);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        smart.setEnableLoadMore(isLoadMore);
        smart.setEnableRefresh(isRefresh);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        smart.setEnableAutoLoadMore(true);
        // Load more does not trigger while the rows do not fill the screen.
        smart.setEnableLoadMoreWhenContentNotFull(false);
        recyclerView.setLayoutManager(getVertiaclManager());
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        type = 0;
        page = 1;
        getData(page, true);
    }

    public void initList(List<T> list) {
        // Types 0 and 1 replace the list and type 2 appends to it. Example: 20 rows plus a page of
        // 10 gives 30 on load more, but 10 on refresh.
        if (type != 2) {
            this.list.clear();
        }
        this.list.addAll(list);
        // Empty means after merging, so an empty later page does not show the panel while earlier
        // rows remain.
        if (this.list.size() == 0) {
            showError(R.mipmap.data_empty, "暂无数据");
        } else {
            hideError();
        }
        adapter.notifyDataSetChanged();
        finishLoad();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        type = 1;
        // Refresh starts again from page 1.
        page = 1;
        getData(page, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        type = 2;
        page++;
        getData(page, false);
    }

    public void finishLoad() {
        // smart is null until initView runs.
        if (smart != null) {
            smart.finishRefresh();
            smart.finishLoadMore();
        }
    }
}
