/*
 * Contract that MainVM fulfils: initFragments must run before checkTab switches tabs by index,
 * alongside the message-list and version requests of the main screen.
 */
package com.caltara.firefighting.viewmodel.iviewmodel;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.caltara.base.base.BaseVM;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.MessageTimeBean;

public interface IMainVM extends BaseVM {

    void checkTab(int checkedIndex);

    void initFragments(FragmentManager fragmentManager, Bundle savedInstanceState);

    void getMessageList(MessageTimeBean bean);
    void getVersion(GetUpdateBean bean);
}
