/*
 * Drives a paged list screen in which a pull-to-refresh layout wraps a vertical RecyclerView. The
 * first load, a pull-down refresh and a load-more each set the mode and page, then call the
 * subclass's getData. Results come back through initList, which replaces or appends rows depending
 * on that mode, and finishLoad stops the layout's refresh and load-more indicators.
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

public abstract class BaseRefreshListFragment<T,A extends BaseAdapter,FVM extends BaseVM> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    protected List<T> list = new ArrayList<>();
    protected T t;
    protected int page = 1;
    // 0 = initial load, 1 = pull to refresh, 2 = load more
    protected int type = 0;
    protected boolean isRefresh = true;
    protected boolean isLoadMore = true;
    private SmartRefreshLayout smart;
    protected A adapter;
    protected FVM mFVM;

    protected abstract FVM createFVM();

    @Override
    protected BaseVM createVM() {
        // The subclass's view model is kept in mFVM, and null is returned to the base fragment.
        mFVM = createFVM();
        return null;
    }

    protected abstract void getData(int page, boolean init);
    protected abstract A initAdapter();

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_base_refreshlist);
    }

    @Override
    protected void initView() {
        smart = contentView.findViewById(R.id.smart);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);

        // These flags are read only here, so a subclass has to set them before initView runs.
        smart.setEnableLoadMore(isLoadMore);
        smart.setEnableRefresh(isRefresh);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        smart.setEnableAutoLoadMore(true);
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

    public void initList(List<T> list){
        // Only load-more (type 2) appends to the list; the first load and a refresh replace it, so
        // page 3 adds to the rows of pages 1 and 2.
        if (type != 2) {
            this.list.clear();
        }
        this.list.addAll(list);

        // The empty state is judged on the combined list, so an empty later page does not show it.
        if (this.list.size() == 0) {
            showError(R.mipmap.data_empty, "暂无数据");
        } else {
            hideError();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        type = 1;
        page = 1;
        getData(page, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        type = 2;
        // The page advances before the fetch, for example from 1 to 2.
        page++;
        getData(page, false);
    }

    public void finishLoad(){
        // smart stays null until initView runs.
        if (smart != null) {
            smart.finishRefresh();
            smart.finishLoadMore();
        }
    }

}
