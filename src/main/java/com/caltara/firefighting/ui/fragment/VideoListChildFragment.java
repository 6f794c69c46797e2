/*
 * List page that fills itself with ten blank VideoBean items on every load and hands them to the
 * base class's initList; the page number and the load-more flag are ignored.
 */
package com.caltara.firefighting.ui.fragment;

import com.caltara.base.base.BaseRefreshListFragment;
import com.caltara.firefighting.adapter.VideoAdapter;
import com.caltara.firefighting.bean.VideoBean;
import com.caltara.firefighting.viewmodel.FragmentVM;

import java.util.ArrayList;
import java.util.List;

public class VideoListChildFragment extends BaseRefreshListFragment<VideoBean, VideoAdapter, FragmentVM> {

    @Override
    protected FragmentVM createFVM() {
        return new FragmentVM(this, mContext);
    }

    @Override
    protected VideoAdapter initAdapter() {
        return new VideoAdapter(mContext, list);
    }

    @Override
    protected void getData(int page, boolean onloadmore) {
        // This local list shadows the inherited list field that the adapter was built with.
        List<VideoBean> list = new ArrayList<>();
        VideoBean videoVO;
        for (int i = 0; i < 10; i++) {
            videoVO = new VideoBean();
            list.add(videoVO);
        }
        initList(list);
    }

}
