package com.caltara.firefighting.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;
import com.caltara.firefighting.bean.AddDispatchInfoBean;
import com.caltara.firefighting.bean.AdddisasterBean;
import com.caltara.firefighting.bean.EditDisasterBean;
import com.caltara.firefighting.bean.GetDevInfoBean;
import com.caltara.firefighting.bean.GetPathBean;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.InsertFeedbackBean;
import com.caltara.firefighting.bean.MessageTimeBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarByIdbean;
import com.caltara.firefighting.bean.SearchDevBean;

/**
 * Requests available to activity screens. Each implementation delivers its results back through
 * its own view.
 */
public interface IActivityVM extends BaseVM {


    void login(String username,String password);


    void getDisasterList();


    void getDisasterRecord(String id);

    void getEquipList();

    /**
     * disasterId names the task whose stream address is requested for the device.
     */
    void getPushUrl(String deviceId,int disasterId);

    void updatePwd(String oldPwd,String newPwd,String rePwd);

    void addDisaster(AdddisasterBean bean);
    void updateDisaster(EditDisasterBean bean);
    void getPath(GetPathBean bean);
    /**
     * showDialog controls whether a loading dialog is shown, which allows quiet refreshes.
     */
    void getDevInfo(GetDevInfoBean devInfoBean,boolean showDialog);

    void addDispatch(AddDispatchInfoBean bean);

    /**
     * type 1 shows the answer as the whole list; other values mark its messages as new.
     */
    void getMessageList(MessageTimeBean bean,int type);

    void searchDev(SearchDevBean bean);

    void searchCar(SearchCarBean bean);

    void searchCarById(SearchCarByIdbean bean);

    void getLocalInfo();
    void getUserMenu();
    /**
     * type 1 is the quiet check that only marks a newer build; other values offer it to the user.
     */
    void getVersion(GetUpdateBean bean,int type);
    void logout();
    void insertFeedback(InsertFeedbackBean bean);
}
