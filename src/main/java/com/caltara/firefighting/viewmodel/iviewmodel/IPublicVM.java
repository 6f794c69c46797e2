/*
 * Single request PublicVM runs to cache user and device data.
 */
package com.caltara.firefighting.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;

public interface IPublicVM extends BaseVM {

    void getLocalInfo();
}
