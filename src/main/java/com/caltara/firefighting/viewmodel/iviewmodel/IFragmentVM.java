/*
 * Declares the requests a tab fragment's view model serves: video lists and play addresses, car
 * search, order and dispatch lists, and the update check.
 */
package com.caltara.firefighting.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchVideoBean;

public interface IFragmentVM extends BaseVM {
    void getVideos(SearchVideoBean bean);
    void getPlayUrls(String appName,boolean showDialog);
    void searchCar(SearchCarBean carBean);

    void getOrderList(boolean showLoading);

    void getDispatchList(boolean showLoading);
    void getVersion(GetUpdateBean bean);
}
