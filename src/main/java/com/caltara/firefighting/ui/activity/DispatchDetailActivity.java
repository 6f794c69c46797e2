/*
 * Shows the dispatch history of one disaster record as a vertical list. startActivity puts the
 * record id into the intent, initView reads it back and initData hands it to the view model's
 * getDisasterRecord. The loaded records come in through initListData. For each record it builds
 * label/value rows: a first row with the operation and its time, then rows parsed from the
 * record's JSON content according to its operation module. It attaches the rows to the record and
 * gives all records to DispatchDetailAdapter.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.DispatchDetailAdapter;
import com.caltara.firefighting.bean.DdclBean;
import com.caltara.firefighting.bean.DispatchDetailBean;
import com.caltara.firefighting.bean.DispatchDetailChildBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.TypeBean;
import com.caltara.firefighting.bean.XjddBean;
import com.caltara.firefighting.bean.XqfkBean;
import com.caltara.firefighting.bean.XzzqBean;
import com.caltara.firefighting.databinding.ActivityDispatchdetailBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DispatchDetailActivity extends BaseActivity<ActivityDispatchdetailBinding, ActivityVM> {

    /**
     * Filled from the "id" extra in initView and read in initData, so initView has to run first.
     */
    private String id;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_dispatchdetail);
    }

    @Override
    public void initView() {
        setTitle("调度详情");
        id = getString("id");
        mBinding.rvDisaster.setLayoutManager(getVertiaclManager());
    }

    @Override
    public void initData() {
        mVM.getDisasterRecord(id);
    }

    /**
     * Builds each record's child rows in place and then shows the whole list. Device names are
     * resolved through the id-keyed map from UserUtil.getHashMap(), following each entry's pid to
     * reach its parent type.
     */
    public void initListData(List<DispatchDetailBean> data) {
        for (int i = 0; i < data.size(); i++) {
            DispatchDetailBean bean = data.get(i);
            // Every record gets at least this first row: the operation text and its time formatted
            // as yyyy-MM-dd HH:mm:ss.
            List<DispatchDetailChildBean> list = new ArrayList<>();
            list.add(new DispatchDetailChildBean(bean.getOperation(), DateUtil.getStringByFormat(bean.getOperationTime(), "yyyy-MM-dd HH:mm:ss")));
            // A new Gson instance is made for each record.
            Gson gson = new Gson();
            // Only modules 0 to 3 add extra rows; any other value leaves just the operation/time
            // row.
            switch (bean.getOperationModule()) {
                // 详细信息
                case 0:
                    XzzqBean xZzqBean = gson.fromJson(bean.getOperationContent(), XzzqBean.class);
                    // Blank fields are skipped, so a record only shows the rows it actually has
                    // values for.
                    if (!StringUtil.isEmpty(xZzqBean.getName()))
                        list.add(new DispatchDetailChildBean("灾情名称", xZzqBean.getName()));

                    if (!StringUtil.isEmpty(xZzqBean.getAddress()))
                        list.add(new DispatchDetailChildBean("灾情地址", xZzqBean.getAddress()));

                    if (!StringUtil.isEmpty(xZzqBean.getCategory()))
                        list.add(new DispatchDetailChildBean("灾情类别", xZzqBean.getCategory()));

                    if (!StringUtil.isEmpty(xZzqBean.getComment()))
                        list.add(new DispatchDetailChildBean("灾情备注", xZzqBean.getComment()));

                    if (!StringUtil.isEmpty(xZzqBean.getContactInformation()))
                        list.add(new DispatchDetailChildBean("现场联系\n人信息", xZzqBean.getContactInformation()));
                    break;
                // 调度处理
                case 1:
                    DdclBean ddclBean = gson.fromJson(bean.getOperationContent(), DdclBean.class);
                    HashMap<Integer, SelectDeviceBean> mapCar = UserUtil.getHashMap();
                    LogUtil.i(ddclBean.getCarType() + "");
                    // The car type's own name and its parent's name are joined as "parent-child"
                    // for the device type row.
                    String nameCar = mapCar.get(ddclBean.getCarType()).getType();
                    String namePpid = mapCar.get(mapCar.get(ddclBean.getCarType()).getPid()).getType();
                    list.add(new DispatchDetailChildBean("设备类型", namePpid + "-" + nameCar));
                    list.add(new DispatchDetailChildBean("设备编号", ddclBean.getDevice_name()));

                    // The time-taken row only appears when the server sent a value.
                    if (!StringUtil.isEmpty(ddclBean.getConsumeTime())) {
                        list.add(new DispatchDetailChildBean("耗时", ddclBean.getConsumeTime()));
                    }
                    break;

                case 2:
                    XjddBean xjddBean = gson.fromJson(bean.getOperationContent(), XjddBean.class);

                    // dispatch_msg is itself a JSON array held in a string field, so it needs a
                    // second parse into TypeBean objects.
                    TypeBean typeBeans[] = gson.fromJson(xjddBean.getDispatch_msg(), TypeBean[].class);
                    LogUtil.i(typeBeans.length + "长度");

                    // The expected time is shown in hours by appending the unit to the raw value.
                    list.add(new DispatchDetailChildBean("期望用时", xjddBean.getEstimateTime() + "小时"));

                    String strDev = "";
                    // Each requested device becomes "grandparent-parent-child  N辆", found by
                    // walking pid twice from smailType. Lines are joined with "\n" and the last
                    // has no separator, so two entries give "A-B-C  2辆\nD-E-F  1辆".
                    for (int j = 0; j < typeBeans.length; j++) {
                        int smailType = typeBeans[j].getSmailType();
                        HashMap<Integer, SelectDeviceBean> map = UserUtil.getHashMap();
                        String nameSmall = map.get(smailType).getType();
                        String namePid = map.get(map.get(smailType).getPid()).getType();
                        String namePpPid = map.get(map.get(map.get(smailType).getPid()).getPid()).getType();

                        if (j == typeBeans.length - 1) {
                            strDev += namePpPid + "-" + namePid + "-" + nameSmall + "  " + typeBeans[j].getNumber() + "辆";
                        } else {
                            strDev += namePpPid + "-" + namePid + "-" + nameSmall + "  " + typeBeans[j].getNumber() + "辆\n";
                        }
                    }

                    list.add(new DispatchDetailChildBean("需求设备", strDev));
                    if (!StringUtil.isEmpty(xjddBean.getRemarks()))
                        list.add(new DispatchDetailChildBean("其他要求", xjddBean.getRemarks()));

                    if (!StringUtil.isEmpty(xjddBean.getSanYiContacter()))
                        list.add(new DispatchDetailChildBean("第一责任\n人信息", xjddBean.getSanYiContacter()));
                    break;

                // 需求反馈
                case 3:
                    XqfkBean xqfkBean =
                            gson.fromJson(bean.getOperationContent(), XqfkBean.class);

                    // Gson returns null for empty content, so the feedback row is skipped both for
                    // a missing object and for a blank feedback.
                    if (xqfkBean != null && !StringUtil.isEmpty(xqfkBean.getFeedback())) {
                        list.add(new DispatchDetailChildBean("反馈内容", xqfkBean.getFeedback()));
                    }
                    break;
            }

            bean.setChildList(list);
        }

        // A new adapter is created on each call, replacing any list already shown.
        DispatchDetailAdapter adapter = new DispatchDetailAdapter(mContext, data);
        mBinding.rvDisaster.setAdapter(adapter);
    }


    /**
     * Opens this screen from the activity returned by getActivity(), passing the record id that
     * initView reads back.
     */
    public static void startActivity(String id) {
        Intent intent = new Intent(getActivity(), DispatchDetailActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }
}
