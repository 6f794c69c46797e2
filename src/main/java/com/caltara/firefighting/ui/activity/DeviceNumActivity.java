/*
 * Shows live readings for one device as a list of titled sections, and the list's layout depends
 * on a numeric car type. startActivity packs deviceId, thingId, name and carType into the launch
 * intent. initView reads those values back to build the request bean and initData makes the first
 * fetch through the view model. A handler task then repeats the fetch every second while the
 * screen is in the foreground: onResume starts it after a delay and onPause cancels it.
 * initDeviceInfo turns one DevInfoBean into DeviceInfoBean sections of label and value rows, and
 * installs a new adapter on every call.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.LogUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.DeviceInfoAdapter;
import com.caltara.firefighting.bean.DevInfoBean;
import com.caltara.firefighting.bean.DeviceInfoBean;
import com.caltara.firefighting.bean.DeviceInfoChildBean;
import com.caltara.firefighting.bean.GetDevInfoBean;
import com.caltara.firefighting.databinding.ActivityDevicenumBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.List;

public class DeviceNumActivity extends BaseActivity<ActivityDevicenumBinding, ActivityVM> {
    /**
     * Created in initHandler. The no-argument constructor binds it to the looper of the thread
     * that calls initHandler, so every posted run executes on that thread.
     */
    private Handler handler;
    /**
     * The repeating fetch task. onPause removes it by identity, so this same instance must be the
     * one posted in onResume and reposted from inside run.
     */
    private Runnable runnable;
    /**
     * Built once in initView and never rebuilt afterwards. The same instance goes to the first
     * fetch and to every periodic refresh, so the polled device stays fixed for the life of the
     * activity.
     */
    private GetDevInfoBean getDevInfoBean;

    /**
     * Section headings for car type 3. Entry i titles the section built when the loop counter
     * equals i. The array must therefore have at least as many entries as the loop bound (7), or
     * the title lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] titlesForJGPSXFC = new String[]{"系统参数", "水泵、发动机信息", "液压系统及油温", "支腿长度", "臂架幅度及高度", "整车倾斜角度", "臂架角度"};

    /**
     * Row labels for section 0 of car type 3, paired by position: index 0 goes with getWorkTime, 1
     * with getSysVoltAge and 2 with getWaterFlow.
     */
    private static final String[] systemStrForJGPSXFC = new String[]{"工作时间", "系统电压", "水炮流量"};
    private static final String[] infoStrForJGPSXFC = new String[]{"水泵转速", "水泵出口压力", "发动机转速"};
    private static final String[] oilStrForJGPSXFC = new String[]{"液压系统压力", "分动箱油温", "液压油油温"};
    /**
     * Four labels for section 3 of car type 3. The first two rows take metre values and the last
     * two take degree values, matching the suffixes appended in initDeviceInfo.
     */
    private static final String[] lengthStrForJGPSXFC = new String[]{"左前支腿位移", "右前支腿位移", "左后支腿角度", "右后支腿角度"};
    private static final String[] heightStrForJGPSXFC = new String[]{"臂架末端幅度", "臂架末端高度"};
    private static final String[] angleStrForJGPSXFC =new String[]{"x轴", "y轴"};
    /**
     * Seven labels for section 6 of car type 3. Index 0 pairs with getBoomRotationAngle, and
     * indices 1 to 6 pair with getBoomOneAngle through getBoomSixAngle.
     */
    private static final String[] armStrForJGPSXFC =new String[]{"臂架旋转角度", "臂架一角度", "臂架二角度", "臂架三角度", "臂架四角度", "臂架五角度", "臂架六角度"};

    /**
     * Eight headings for car type 60, the only layout with eight sections; the loop bound in its
     * branch is 8 to match.
     */
    private static final String[] titleForDGPTXFC = new String[]{"系统参数", "水泵、发动机信息", "油温及发动机", "整车倾斜角度", "平台及风速", "工作斗及跨度", "臂架角度","臂架长度"};
    private static final String[] systemStrForDGPTXFC = new String[]{"泵送计时", "主系统压力", "实际流量"};
    private static final String[] infoStrForDGPTXFC = new String[]{"水泵转速", "水泵入口压力", "水泵出口压力"};
    private static final String[] oilEngineForDGPTXFC = new String[]{"液压油油温", "分动箱油温", "发动机转速"};
    private static final String[] angleStrForDGPTXFC =new String[]{"x轴", "y轴"};
    /**
     * Labels for section 4 of car type 60, paired in order with platform height in m, platform
     * weight in kg and wind speed in m/s.
     */
    private static final String[] plantFormWindForDGPTXFC =new String[]{"平台高度", "平台重量", "风速"};
    private static final String[] plantFormForDGPTXFC =new String[]{"工作斗旋转角度", "工作斗俯仰角度", "跨度"};
    private static final String[] armAngleForDGPTXFC =new String[]{"臂架一角度", "臂架二角度", "臂架三角度", "转台角度"};
    private static final String[] armLengthForDGPTXFC =new String[]{"臂架一长度", "臂架二长度"};

    /**
     * Headings for car type 4. There are seven sections, matching the loop bound of 7 in its
     * branch.
     */
    private static final String[] titleForPCXFC = new String[]{"系统参数", "水泵、发动机信息", "油温及电压", "倾斜角度及电流", "臂架角度", "臂架幅度及高度", "臂架末端"};
    private static final String[] systemStrForPCXFC = new String[]{"泵送计时", "主系统压力", "实际流量"};
    private static final String[] infoStrForPCXFC = new String[]{"水泵转速", "水泵出口压力", "发动机转速"};
    private static final String[] oilVbattForPCXFC = new String[]{"液压油油温", "分动箱油温", "电池电压"};
    /**
     * Labels for section 3 of car type 4, which mixes units: two tilt angles in degrees and one
     * current in mA.
     */
    private static final String[] angleDOTForPCXFC = new String[]{"x轴", "y轴", "DOT比例阀电流"};
    /**
     * Six labels. Indices 0 to 3 pair with the four boom angle getters, index 4 with
     * getBoomRotationAngle and index 5 with getConnectingRodAngle.
     */
    private static final String[] armAngleForPCXFC = new String[]{"臂架一角度", "臂架二角度", "臂架三角度", "臂架四角度", "旋转角度", "连杆角度"};
    private static final String[] heightStrForPCXFC = new String[]{"臂架末端幅度", "臂架末端高度" };
    /**
     * Single-label array for section 6 of car type 4, paired with getBoomLongestDistance in
     * metres.
     */
    private static final String[] longestStrForPCXFC = new String[]{"可展开最远距离"};


    /**
     * Headings for car type 57. There are six sections, and each holds two or three rows.
     */
    private static final String[] titleForZXQX = new String[]{"系统参数", "电压、电流", "发动机、液压信息", "整车倾斜角度", "臂架角度", "臂架长度、幅度及高度"};
    private static final String[] systemStrForZXQX = new String[]{"泵送计时", "主系统压力"};
    private static final String[] electricForZXQX = new String[]{"电池电压", "DOT比例阀电流"};
    private static final String[] engineHydraulicForZXQX= new String[]{"液压油油温","发动机转速"};
    private static final String[] angleStrForZXQX =new String[]{"x轴", "y轴"};
    private static final String[] armAngleForZXQX = new String[]{"臂架一角度", "臂架二角度", "旋转角度"};
    /**
     * Labels for section 5 of car type 57, paired in order with getBoomTwoLength,
     * getBoomEndAmplitude and getBoomEndHeight, all in metres.
     */
    private static final String[] armStrForZXQX =new String[]{"臂架二长度", "臂架末端幅度","臂架末端高度"};


    /**
     * Headings for car type 59, the shortest layout: two sections of three rows each.
     */
    private static final String[] titleForCSZZ = new String[]{"系统参数", "发动机信息"};
    /**
     * Section 0 of car type 59 holds, in index order, a time in hours, a voltage in V and a
     * pressure in Mpa.
     */
    private static final String[] systemStrForCSZZ = new String[]{"水泵计时", "电池电压","水泵出口压力"};
    private static final String[] engineForCSZZ = new String[]{"发动机转速", "发动机冷却液温度","发动机机油温度"};



    /**
     * Headings for car type 58. The seven-section shape matches car type 4, but section 3 here
     * holds only the two tilt rows.
     */
    private static final String[] titleForDBDG = new String[]{"系统参数", "水泵、发动机信息", "油温及电压", "整车倾斜角度", "臂架角度", "臂架幅度及高度", "臂架末端"};
    private static final String[] systemStrForDBDG = new String[]{"工作时间", "主系统压力", "实际流量"};
    private static final String[] pumpEngineForDBDG = new String[]{"水泵转速", "水泵出口压力", "发动机转速"};
    private static final String[] oilVbattForDBDG = new String[]{"液压油油温", "分动箱油温", "电池电压"};
    private static final String[] angleStrForDBDG = new String[]{"x轴", "y轴"};
    private static final String[] armAngleForDBDG = new String[]{"臂架一角度","臂架二角度", "臂架三角度"};
    private static final String[] armStrForDBDG = new String[]{"臂架末端幅度", "臂架末端高度" };
    /**
     * Single label for section 6 of car type 58, paired with getBoomLongestDistance.
     */
    private static final String[] armEndForDBDG = new String[]{"可展开最远距离"};


    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        // Selects activity_devicenum as the layout. The ActivityDevicenumBinding generated from it
        // supplies the rvInfo, tv, tv1 and tv2 views used in initDeviceInfo.
        setContentLayout(R.layout.activity_devicenum);
    }

    @Override
    public void initView() {
        // The keys read here must match the extras written by startActivity: name, deviceId,
        // thingId and carType. A mismatch would silently build the request from the wrong or
        // absent values.
        setTitle(getString("name"));
        // carType travels here as a string, whereas initDeviceInfo branches on an int value.
        getDevInfoBean = new GetDevInfoBean(getString("deviceId"), getString("thingId"), getString("carType"));
        // The layout manager is set once here. Later updates only replace the adapter, so the
        // sections always render in a vertical list.
        mBinding.rvInfo.setLayoutManager(getVertiaclManager());
        // Only builds the handler and the task; nothing is posted until onResume.
        initHandler();
    }

    /**
     * Builds the handler and the self-repeating refresh task, which onResume posts and onPause
     * removes.
     */
    public void initHandler() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Passes false, unlike the initial load in initData, which passes true. The
                // outcome of getDevInfo is not checked before reposting, so a fetch that returns
                // normally without data does not stop the polling.
                mVM.getDevInfo(getDevInfoBean, false);
                // Reposting this same Runnable keeps a single instance in the queue, which is what
                // lets removeCallbacks(runnable) in onPause break the chain. The 1000 ms gap is
                // counted from the end of this run, not from the start of the previous one.
                handler.postDelayed(this, 1000);
            }
        };
    }

    /**
     * The first periodic refresh waits ten seconds each time the screen is shown, so the initial
     * load from initData runs alone first; after that the runnable reposts itself every second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // handler and runnable stay null until initHandler runs, so initView must have happened
        // before the first onResume or this call throws NullPointerException.
        handler.postDelayed(runnable, 10000);
    }

    @Override
    public void initData() {
        // The first fetch, made with true; the repeating task uses false for every later fetch.
        mVM.getDevInfo(getDevInfoBean, true);
    }

    /**
     * Rebuilds the whole section list from one DevInfoBean and installs a fresh adapter, so each
     * refresh replaces the rows rather than updating them in place. Car types other than 3, 60, 4,
     * 57, 59 and 58 get an empty list, and the level strip is hidden for every type except 3, 58
     * and 59. Each value is the getter result joined as text with a unit suffix.
     */
    public void initDeviceInfo(DevInfoBean devInfoBean, int carType) {
        LogUtil.i(devInfoBean.toString());
        // bubble and water levels are only shown for car types 3, 58 and 59
        if(carType == 3 || carType == 58|| carType == 59){
            // Visibility is set on every call in both branches, so the strip follows the car type
            // passed most recently. For example, carType 58 shows the strip, and a bubble level of
            // 40 is displayed as 40%.
            mBinding.tv.setVisibility(View.VISIBLE);
            mBinding.tv1.setText(devInfoBean.getBubbleLevel()+"%");
            mBinding.tv2.setText(devInfoBean.getWaterLevel()+"%");
        }else{
            mBinding.tv.setVisibility(View.GONE);
        }
        // Starts empty and stays empty for an unmatched car type. In that case the RecyclerView is
        // given an adapter with no sections and shows nothing.
        List<DeviceInfoBean> list = new ArrayList<>();
        // Every branch follows the same pattern: count runs over the section indices, the switch
        // fills that section's rows, and the heading comes from the title array at the same index.
        // Adding a section means raising the loop bound and adding both a case and a heading. A
        // count with no matching case still gets its heading, with no rows under it.
        if (carType == 3) {
            for (int count = 0; count < 7; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        // Labels and getters are paired only by array position. The value text is
                        // the getter result followed by a unit, so a work time of 12.5 renders as
                        // 12.5 followed by the hours suffix.
                        childList.add(new DeviceInfoChildBean(systemStrForJGPSXFC[0], devInfoBean.getWorkTime() + "小时"));
                        childList.add(new DeviceInfoChildBean(systemStrForJGPSXFC[1], devInfoBean.getSysVoltAge() + "V"));
                        childList.add(new DeviceInfoChildBean(systemStrForJGPSXFC[2], devInfoBean.getWaterFlow() + "升/分钟"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(infoStrForJGPSXFC[0], devInfoBean.getPumpSpeed() + "rpm"));
                        childList.add(new DeviceInfoChildBean(infoStrForJGPSXFC[1], devInfoBean.getPumpOutletPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(infoStrForJGPSXFC[2], devInfoBean.getEngineSpeed() + "rpm"));
                        break;
                    case 2:
                        childList.add(new DeviceInfoChildBean(oilStrForJGPSXFC[0], devInfoBean.getHydraulicSysPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(oilStrForJGPSXFC[1], devInfoBean.getOilTemperatureOfGearbox() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilStrForJGPSXFC[2], devInfoBean.getHydraulicOilTemperature() + "℃"));
                        break;
                    case 3:
                        childList.add(new DeviceInfoChildBean(lengthStrForJGPSXFC[0], devInfoBean.getLeftAnteriorLegDisplacement() + "m"));
                        childList.add(new DeviceInfoChildBean(lengthStrForJGPSXFC[1], devInfoBean.getRightAnteriorLegDisplacement() + "m"));
                        childList.add(new DeviceInfoChildBean(lengthStrForJGPSXFC[2], devInfoBean.getLeftBackLegAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(lengthStrForJGPSXFC[3], devInfoBean.getRightBackLegAngle() + "°"));
                        break;
                    case 4:
                        childList.add(new DeviceInfoChildBean(heightStrForJGPSXFC[0], devInfoBean.getBoomEndAmplitude() + "m"));
                        childList.add(new DeviceInfoChildBean(heightStrForJGPSXFC[1], devInfoBean.getBoomEndHeight() + "m"));
                        break;
                    case 5:
                        childList.add(new DeviceInfoChildBean(angleStrForJGPSXFC[0], devInfoBean.getXaxisTilt() + "°"));
                        childList.add(new DeviceInfoChildBean(angleStrForJGPSXFC[1], devInfoBean.getYaxisTilt() + "°"));
                        break;
                    case 6:
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[0], devInfoBean.getBoomRotationAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[1], devInfoBean.getBoomOneAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[2], devInfoBean.getBoomTwoAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[3], devInfoBean.getBoomThreeAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[4], devInfoBean.getBoomFourAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[5], devInfoBean.getBoomFiveAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armStrForJGPSXFC[6], devInfoBean.getBoomSixAngle() + "°"));
                        break;
                }
                // Built after the switch for every value of count, so a section is added even when
                // its case added no rows.
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titlesForJGPSXFC[count]);
                item.setList(childList);
                list.add(item);
            }

        }else if(carType == 60){
            for (int count = 0; count < 8; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        childList.add(new DeviceInfoChildBean(systemStrForDGPTXFC[0], devInfoBean.getWorkTime() + "小时"));
                        // Car types 60, 4 and 58 read getMainSysPressure and getActualFlow in
                        // section 0, where car type 3 reads getSysVoltAge and getWaterFlow.
                        childList.add(new DeviceInfoChildBean(systemStrForDGPTXFC[1], devInfoBean.getMainSysPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(systemStrForDGPTXFC[2], devInfoBean.getActualFlow() + "升/分钟"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(infoStrForDGPTXFC[0], devInfoBean.getPumpSpeed() + "rpm"));
                        // Only this layout shows the pump inlet pressure, alongside the outlet
                        // pressure in the same section.
                        childList.add(new DeviceInfoChildBean(infoStrForDGPTXFC[1], devInfoBean.getPumpInletPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(infoStrForDGPTXFC[2], devInfoBean.getPumpOutletPressure() + "Mpa"));
                        break;
                    case 2:
                        childList.add(new DeviceInfoChildBean(oilEngineForDGPTXFC[0], devInfoBean.getHydraulicOilTemperature() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilEngineForDGPTXFC[1], devInfoBean.getOilTemperatureOfGearbox() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilEngineForDGPTXFC[2], devInfoBean.getEngineSpeed() + "rpm"));
                        break;
                    case 3:
                        childList.add(new DeviceInfoChildBean(angleStrForDGPTXFC[0], devInfoBean.getXaxisTilt() + "°"));
                        childList.add(new DeviceInfoChildBean(angleStrForDGPTXFC[1], devInfoBean.getYaxisTilt() + "°"));
                        break;

                    case 4:
                        childList.add(new DeviceInfoChildBean(plantFormWindForDGPTXFC[0], devInfoBean.getPlantformHeight() + "m"));
                        childList.add(new DeviceInfoChildBean(plantFormWindForDGPTXFC[1], devInfoBean.getPlantformWeight() + "kg"));
                        childList.add(new DeviceInfoChildBean(plantFormWindForDGPTXFC[2], devInfoBean.getWindSpeed() + "m/s"));
                        break;
                    case 5:
                        childList.add(new DeviceInfoChildBean(plantFormForDGPTXFC[0], devInfoBean.getPlantformRotationAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(plantFormForDGPTXFC[1], devInfoBean.getPlantformPitchingAngle() + "°"));
                        // Span is shown in metres, next to two values in degrees in the same
                        // section.
                        childList.add(new DeviceInfoChildBean(plantFormForDGPTXFC[2], devInfoBean.getSpan() + "m"));
                        break;
                    case 6:
                        childList.add(new DeviceInfoChildBean(armAngleForDGPTXFC[0], devInfoBean.getBoomOneAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForDGPTXFC[1], devInfoBean.getBoomTwoAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForDGPTXFC[2], devInfoBean.getBoomThreeAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForDGPTXFC[3], devInfoBean.getBoomFourAngle() + "°"));
                        break;
                    case 7:
                        childList.add(new DeviceInfoChildBean(armLengthForDGPTXFC[0], devInfoBean.getBoomOneLength() + "m"));
                        childList.add(new DeviceInfoChildBean(armLengthForDGPTXFC[1], devInfoBean.getBoomTwoLength() + "m"));
                        break;
                }
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titleForDGPTXFC[count]);
                item.setList(childList);
                list.add(item);
            }
        }else if (carType == 4) {
            // Seven sections, matching the seven headings in titleForPCXFC.
            for (int count = 0; count < 7; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        childList.add(new DeviceInfoChildBean(systemStrForPCXFC[0], devInfoBean.getWorkTime() + "小时"));
                        childList.add(new DeviceInfoChildBean(systemStrForPCXFC[1], devInfoBean.getMainSysPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(systemStrForPCXFC[2], devInfoBean.getActualFlow() + "升/分钟"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(infoStrForPCXFC[0], devInfoBean.getPumpSpeed() + "rpm"));
                        childList.add(new DeviceInfoChildBean(infoStrForPCXFC[1], devInfoBean.getPumpOutletPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(infoStrForPCXFC[2], devInfoBean.getEngineSpeed() + "rpm"));
                        break;
                    case 2:
                        childList.add(new DeviceInfoChildBean(oilVbattForPCXFC[0], devInfoBean.getHydraulicOilTemperature() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilVbattForPCXFC[1], devInfoBean.getOilTemperatureOfGearbox() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilVbattForPCXFC[2], devInfoBean.getVbatt() + "V"));
                        break;

                    case 3:
                        childList.add(new DeviceInfoChildBean(angleDOTForPCXFC[0], devInfoBean.getXaxisTilt() + "°"));
                        childList.add(new DeviceInfoChildBean(angleDOTForPCXFC[1], devInfoBean.getYaxisTilt() + "°"));
                        // Pairs angleDOTForPCXFC[2] with getDtoProportionalValveCurrent, suffixed
                        // mA, so this section mixes degrees and milliamps.
                        childList.add(new DeviceInfoChildBean(angleDOTForPCXFC[2], devInfoBean.getDtoProportionalValveCurrent() + "mA"));
                        break;
                    case 4:
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[0], devInfoBean.getBoomOneAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[1], devInfoBean.getBoomTwoAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[2], devInfoBean.getBoomThreeAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[3], devInfoBean.getBoomFourAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[4], devInfoBean.getBoomRotationAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForPCXFC[5], devInfoBean.getConnectingRodAngle() + "°"));
                        break;
                    case 5:
                        childList.add(new DeviceInfoChildBean(heightStrForPCXFC[0], devInfoBean.getBoomEndAmplitude() + "m"));
                        childList.add(new DeviceInfoChildBean(heightStrForPCXFC[1], devInfoBean.getBoomEndHeight() + "m"));
                        break;
                    case 6:
                        // Single-row section; the loop still wraps it under its own heading.
                        childList.add(new DeviceInfoChildBean(longestStrForPCXFC[0], devInfoBean.getBoomLongestDistance() + "m"));
                        break;
                }
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titleForPCXFC[count]);
                item.setList(childList);
                list.add(item);
            }
        }else if (carType == 57) {
            // Six sections of two or three rows each, so the label arrays for this type are
            // shorter than those of car type 3.
            for (int count = 0; count < 6; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        childList.add(new DeviceInfoChildBean(systemStrForZXQX[0], devInfoBean.getWorkTime() + "小时"));
                        childList.add(new DeviceInfoChildBean(systemStrForZXQX[1], devInfoBean.getMainSysPressure() + "Mpa"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(electricForZXQX[0], devInfoBean.getVbatt() + "V"));
                        childList.add(new DeviceInfoChildBean(electricForZXQX[1], devInfoBean.getDtoProportionalValveCurrent()  + "mA"));
                        break;
                    case 2:
                        childList.add(new DeviceInfoChildBean(engineHydraulicForZXQX[0], devInfoBean.getHydraulicOilTemperature() + "℃"));
                        childList.add(new DeviceInfoChildBean(engineHydraulicForZXQX[1], devInfoBean.getEngineSpeed()  + "rpm"));
                        break;
                    case 3:
                        childList.add(new DeviceInfoChildBean(angleStrForZXQX[0], devInfoBean.getXaxisTilt() + "°"));
                        childList.add(new DeviceInfoChildBean(angleStrForZXQX[1], devInfoBean.getYaxisTilt() + "°"));
                        break;

                    case 4:
                        childList.add(new DeviceInfoChildBean(armAngleForZXQX[0], devInfoBean.getBoomOneAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForZXQX[1], devInfoBean.getBoomTwoAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForZXQX[2], devInfoBean.getBoomRotationAngle() + "°"));
                        break;

                    case 5:
                        // This type shows only boom two's length, from getBoomTwoLength, before
                        // the end amplitude and height.
                        childList.add(new DeviceInfoChildBean(armStrForZXQX[0], devInfoBean.getBoomTwoLength() + "m"));
                        childList.add(new DeviceInfoChildBean(armStrForZXQX[1], devInfoBean.getBoomEndAmplitude()  + "m"));
                        childList.add(new DeviceInfoChildBean(armStrForZXQX[2], devInfoBean.getBoomEndHeight() + "m"));
                        break;
                }
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titleForZXQX[count]);
                item.setList(childList);
                list.add(item);
            }
        }else if (carType == 59) {
            // Only two sections. This type also shows the level strip, because 59 is among the
            // types checked at the top of the method.
            for (int count = 0; count < 2; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        childList.add(new DeviceInfoChildBean(systemStrForCSZZ[0], devInfoBean.getWorkTime() + "小时"));
                        childList.add(new DeviceInfoChildBean(systemStrForCSZZ[1], devInfoBean.getVbatt() + "V"));
                        childList.add(new DeviceInfoChildBean(systemStrForCSZZ[2], devInfoBean.getPumpOutletPressure() + "Mpa"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(engineForCSZZ[0], devInfoBean.getEngineSpeed() + "rpm"));
                        // Coolant and engine oil temperatures appear only in this branch; no other
                        // layout reads these two getters.
                        childList.add(new DeviceInfoChildBean(engineForCSZZ[1], devInfoBean.getEngineCoolantTemperature() + "℃"));
                        childList.add(new DeviceInfoChildBean(engineForCSZZ[2], devInfoBean.getEngineOilTemperature() + "℃"));
                        break;
                }
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titleForCSZZ[count]);
                item.setList(childList);
                list.add(item);
            }
        }else if(carType == 58){
            // Follows the car type 4 layout, except that section 3 has no current row and section
            // 4 has three boom angles instead of six.
            for (int count = 0; count < 7; count++) {
                List<DeviceInfoChildBean> childList = new ArrayList<>();
                switch (count) {
                    case 0:
                        childList.add(new DeviceInfoChildBean(systemStrForDBDG[0], devInfoBean.getWorkTime() + "小时"));
                        childList.add(new DeviceInfoChildBean(systemStrForDBDG[1], devInfoBean.getMainSysPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(systemStrForDBDG[2], devInfoBean.getActualFlow() + "升/分钟"));
                        break;
                    case 1:
                        childList.add(new DeviceInfoChildBean(pumpEngineForDBDG[0], devInfoBean.getPumpSpeed() + "rpm"));
                        childList.add(new DeviceInfoChildBean(pumpEngineForDBDG[1], devInfoBean.getPumpOutletPressure() + "Mpa"));
                        childList.add(new DeviceInfoChildBean(pumpEngineForDBDG[2], devInfoBean.getEngineSpeed() + "rpm"));
                        break;
                    case 2:
                        childList.add(new DeviceInfoChildBean(oilVbattForDBDG[0], devInfoBean.getHydraulicOilTemperature() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilVbattForDBDG[1], devInfoBean.getOilTemperatureOfGearbox() + "℃"));
                        childList.add(new DeviceInfoChildBean(oilVbattForDBDG[2], devInfoBean.getVbatt() + "V"));
                        break;
                    case 3:
                        childList.add(new DeviceInfoChildBean(angleStrForDBDG[0], devInfoBean.getXaxisTilt() + "°"));
                        childList.add(new DeviceInfoChildBean(angleStrForDBDG[1], devInfoBean.getYaxisTilt() + "°"));
                        break;
                    case 4:
                        childList.add(new DeviceInfoChildBean(armAngleForDBDG[0], devInfoBean.getBoomOneAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForDBDG[1], devInfoBean.getBoomTwoAngle() + "°"));
                        childList.add(new DeviceInfoChildBean(armAngleForDBDG[2], devInfoBean.getBoomThreeAngle() + "°"));
                        break;
                    case 5:
                        childList.add(new DeviceInfoChildBean(armStrForDBDG[0], devInfoBean.getBoomEndAmplitude() + "m"));
                        childList.add(new DeviceInfoChildBean(armStrForDBDG[1], devInfoBean.getBoomEndHeight() + "m"));
                        break;
                    case 6:
                        // The last section, a single row using the same getter and unit as section
                        // 6 of car type 4.
                        childList.add(new DeviceInfoChildBean(armEndForDBDG[0], devInfoBean.getBoomLongestDistance() + "m"));
                        break;
                }
                DeviceInfoBean item = new DeviceInfoBean();
                item.setTitle(titleForDBDG[count]);
                item.setList(childList);
                list.add(item);
            }
        }
        // A new adapter is created on every call and holds the list built above. Any earlier
        // adapter is dropped when the RecyclerView takes this one.
        DeviceInfoAdapter adapter = new DeviceInfoAdapter(mContext, list);
        mBinding.rvInfo.setAdapter(adapter);
    }


    /**
     * Static entry point: packs the four strings under the keys that initView reads back, then
     * launches from the activity returned by getActivity().
     */
    public static void startActivity(String deviceId, String thingId, String name, String carType) {
        Intent intent = new Intent(getActivity(), DeviceNumActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("thingId", thingId);
        intent.putExtra("name", name);
        intent.putExtra("carType", carType);
        // Launched for a result; the calling activity can recognise the returned result by request
        // code 666.
        getActivity().startActivityForResult(intent, 666);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending post of runnable, so no fetch runs while the screen is paused.
        // onResume then schedules a fresh first run, so each pause and resume cycle restarts with
        // the ten-second delay instead of stacking a second chain.
        handler.removeCallbacks(runnable);
    }
}
