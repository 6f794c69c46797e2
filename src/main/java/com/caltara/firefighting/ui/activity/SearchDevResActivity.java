/*
 * Shows one searched device on a Baidu map and lets the user dispatch it or mark it arrived. The
 * static startActivity packs name, point, type, id and disaster into the Intent, and initView
 * reads them back and wires the layer and refresh buttons. initData builds the map and geocoder
 * and then asks the view model to search by name. searchDevRes takes a result, recentres the map,
 * labels the device, starts a reverse geocode whose callback fills the address, and rebuilds the
 * info card. The refresh button and a "refreshcar" bus event both repeat the search.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.DispatchmsgBean;
import com.caltara.firefighting.bean.SearchDevBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ActivitySearchdevresBinding;
import com.caltara.firefighting.ui.fragment.DisasterDispatchFragment;
import com.caltara.firefighting.ui.fragment.DispatchArriveFragment;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

/**
 * The fields hold the Intent extras and the map state shared by the click handlers, the geocoder
 * callback and searchDevRes.
 */
public class SearchDevResActivity extends BaseActivity<ActivitySearchdevresBinding, ActivityVM> {

    private String name;
    private LatLng point;
    private BaiduMap mBaiduMap;
    /**
     * The two flags mirror the map layers. isTraffic starts true because initMap turns traffic on.
     */
    private boolean isSatellite = false;
    private boolean isTraffic = true;
    private GeoCoder mCoder;
    /**
     * Value 1 hides the contact row. Value 2 turns on the dispatch and arrive buttons in
     * searchDevRes.
     */
    private int myType;
    private String id;
    /**
     * Stays null when the four-argument startActivity was used.
     */
    private String disaster;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_searchdevres);
    }

    @Override
    public void initView() {
        // 1 is passed as the fallback when no "type" extra is present.
        myType = getInt("type", 1);
        name = getString("name");
        id = getString("id");
        disaster = getString("disaster");
        // This is the start point that initMap centres on, so it must be read here before initData
        // runs.
        point = getIntent().getParcelableExtra("point");
        // For example, type 1 gives GONE and type 2 gives VISIBLE.
        mBinding.llContact.setVisibility(myType == 1 ? View.GONE : View.VISIBLE);
        setTitle(name);
        mBinding.fabRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDevInfo();
            }
        });
        // Each toggle flips the map layer, its flag and the icon's selected state together, so the
        // three stay in step.
        mBinding.llSatellite.setOnClickListener(view -> clickSatellite(view));
        mBinding.llTraffic.setOnClickListener(view -> clickTraffic(view));
    }

    public void clickSatellite(View view) {
        if (isSatellite) {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mBinding.ivSatellite.setSelected(false);
            isSatellite = false;
        } else {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); //卫星地图
            isSatellite = true;
            mBinding.ivSatellite.setSelected(true);
        }
    }

    public void clickTraffic(View view) {
        // The icon's selected state is inverted here. Turning traffic off selects the icon and
        // turning it on clears it, which is the reverse of the satellite toggle.
        if (isTraffic) {
            mBaiduMap.setTrafficEnabled(false);//关闭交通图
            isTraffic = false;
            mBinding.ivTraffic.setSelected(true);
        } else {
            mBaiduMap.setTrafficEnabled(true);//打开交通图
            mBinding.ivTraffic.setSelected(false);
            isTraffic = true;
        }
    }


    /**
     * Runs on the main thread for every String posted on the bus, but only "refreshcar" triggers a
     * new search.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void netChangeBus(String name) {
        if ("refreshcar".equals(name)) { //刷新车
            initDevInfo();
        }
    }

    /**
     * Called with each search result. It clears the marker and window of the previous result,
     * recentres the map, rebuilds the card and adds a new marker.
     */
    public void searchDevRes(SearchDevResBean search) {
        // The local point declared next shadows the field, so the field keeps the start point
        // while the map moves to the device's reported position.
        mBaiduMap.clear();
        //移到对应的位置
        LatLng point = new LatLng(search.getLat(), search.getLng());
        //设置状态
        MapStatus.Builder mapstatus = new MapStatus.Builder();
        mapstatus.target(point).zoom(16);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus.build()));
        makeInfoWindow(point, search.getDeviceName());
        //编号
        HashMap<Integer, SelectDeviceBean> hashMap = UserUtil.getHashMap();
        mBinding.tvNo.setText(search.getDeviceName());
        // Only these car types (3, 4 and 57 to 60) show the info link that opens
        // DeviceNumActivity.
        if (search.getCarType() == 3 || search.getCarType() == 4 || search.getCarType() == 57 || search.getCarType() == 58
                || search.getCarType() == 59 || search.getCarType() == 60) {
            mBinding.tvInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvInfo.setVisibility(View.GONE);
        }
        // The listeners are set again on each result, so they capture this search and replace the
        // ones from the previous result.
        mBinding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceNumActivity.startActivity(search.getEquipId(), search.getThingId(), search.getDeviceName(), Integer.toString(search.getCarType()));
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cvInfo.setVisibility(View.GONE);
            }
        });
        // An empty year is shown as zero, for example "年限：0年".
        String year = StringUtil.isEmpty(search.getYear()) ? "0" : search.getYear();
        mBinding.tvYear.setText("年限：" + year + "年");
        // When contact or phone is empty the text view is left untouched, so a value from an
        // earlier result can remain.
        if (!StringUtil.isEmpty(search.getContact())) {
            mBinding.tvContact.setText(search.getContact()); //联系人
        }
        if (!StringUtil.isEmpty(search.getContactPhone())) {
            mBinding.tvPhone.setText(search.getContactPhone()); //号码
        }
        // UserUtil's map is keyed by car type. The device's entry gives its own type name and its
        // pid, and the pid is then looked up in the same map for the parent's name.
        SelectDeviceBean selectDeviceBean = hashMap.get(search.getCarType());
        String type = selectDeviceBean.getType();
        //获取父类名称
        SelectDeviceBean selectDevice = hashMap.get(selectDeviceBean.getPid());
        String parentType = selectDevice.getType();
        // For example, a parent "A" and a child "B" display as "A-B".
        mBinding.tvName.setText(parentType + "-" + type);
        mBinding.tvTime.setText(DateUtil.getStringByFormat(search.getGpsTime(), "yyyy-MM-dd HH:mm:ss"));
        // The marker icon comes from the device type's image key, not from the device itself.
        createMaker(point, selectDeviceBean.getImage());
        mBinding.tvDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car type is turned into a String by concatenation. The id extra travels
                // along with the device fields to the dispatch dialog.
                DispatchmsgBean dispatchmsgBean = new DispatchmsgBean(search.getCarType() + "", search.getDeviceCode()
                        , search.getDeviceName(), id, search.getEquipId(), search.getThingId());
                DisasterDispatchFragment.show(mContext, disaster, dispatchmsgBean);
            }
        });
        mBinding.tvArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchArriveFragment.show(mContext, search.getEquipId());
            }
        });
        // Buttons change only for type 2. Status 0 shows a clickable "调度". Any other status shows
        // a disabled "已调度" plus the arrive button, which is clickable only while isArrive is 0.
        if (myType == 2) {
            if (search.getStatus() == 0) { //待调度
                mBinding.tvDispatch.setText("调度");
                mBinding.tvDispatch.setVisibility(View.VISIBLE);
                mBinding.tvDispatch.setSelected(true);
                mBinding.tvDispatch.setClickable(true);
                mBinding.tvArrive.setVisibility(View.GONE);
            } else {
                mBinding.tvDispatch.setText("已调度");
                mBinding.tvDispatch.setVisibility(View.VISIBLE);
                mBinding.tvDispatch.setSelected(false);
                mBinding.tvArrive.setVisibility(View.VISIBLE);
                mBinding.tvDispatch.setClickable(false);
                if (search.getIsArrive() == 0) {
                    mBinding.tvArrive.setText("到达");
                    mBinding.tvArrive.setSelected(true);
                    mBinding.tvArrive.setClickable(true);
                } else {
                    mBinding.tvArrive.setText("已到达");
                    mBinding.tvArrive.setSelected(false);
                    mBinding.tvArrive.setClickable(false);
                }
            }
        }
    }

    /**
     * Maps an image key to a drawable and adds one marker. Empty or unknown keys add no marker, so
     * the info card can then only be shown by the rebuild itself.
     */
    private void createMaker(LatLng point, String image) {
        if (StringUtil.isEmpty(image)) {
            return;
        }
        LogUtil.i(image + "车的图");
        int image1 = 0;
        // Cases without break fall through. For example, "chengshizhuzhan" runs into the pingdiji
        // branch and "crane-01" shares the qizhongji drawable.
        switch (image) {
            case "chengshizhuzhan": //城市主战
                //平底机
            case "pingdiji":
                image1 = R.mipmap.pingdiji;
                break;
            case "qizhongji":
                //起重机
            case "crane-01":
                image1 = R.mipmap.qizhongji;
                break;
            case "bengche":
                image1 = R.mipmap.bengche;
                break;
            case "wajueji":
                //挖掘机
            case "excavator-01":
                image1 = R.mipmap.wajueji;
                break;
            case "xiaofangche":
                image1 = R.mipmap.xiaofangche;
                break;
            case "jiaobanche":
                image1 = R.mipmap.jiaobanche;
                break;
            case "xuanwazuan":
                image1 = R.mipmap.xuanwazuan;
                break;
            case "suichediao":
                image1 = R.mipmap.suichediao;
                break;
            case "wajueji-R":
                image1 = R.mipmap.wajueji_r;
                break;
            case "qizhongji-R":
                image1 = R.mipmap.qizhongji_r;
                break;
            case "pingdiji-R":
                image1 = R.mipmap.pingdiji_r;
                break;
            case "bengche-R":
                image1 = R.mipmap.bengche_r;
                break;
            case "jiaobanche-R":
                image1 = R.mipmap.jiaobanche_r;
                break;
            case "xuanwazuan-R":
                image1 = R.mipmap.xuanwazuan_r;
                break;
            case "suichediao-R":
                image1 = R.mipmap.suichediao_r;
                break;
        }
        // A value of 0 means no case matched, because resource ids are non-zero.
        if (image1 == 0) {
            return;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(image1);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // One listener serves the whole map and is replaced on each call. Any marker click reopens
        // the card, and returning false leaves the map's own click handling in place.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mBinding.cvInfo.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * 创建InfoWindow展示View
     */
    private void makeInfoWindow(LatLng latLng, String no) {
        //创建InfoWindow展示的view
        Button button = new Button(getActivity());
        // The Button becomes the InfoWindow's view, labelled with the device name and drawn 50
        // pixels above the point by the negative y offset.
        button.setBackgroundResource(R.mipmap.bg_deviceno);
        button.setText(no);
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(button, latLng, -50);
        //逆地址解析
        searchAddressByLant(latLng);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Registered on mCoder in initMap. Only reverse results are used, and forward geocode results
     * are ignored.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 通过地址信息检索结果的回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        // 通过经纬度信息检索结果的回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed result leaves the previous address text on screen.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            String strInfo = result.getAddress();
            LogUtil.i(strInfo + "根据坐标检索到的地址");
            mBinding.tvAddress.setText(strInfo);
            // cityCode is read but not used in the shown code.
            String cityCode = result.getCityCode();
        }
    };

    /**
     * 逆地址解析
     * @param point  坐标信息
     */
    public void searchAddressByLant(LatLng point) {
        // 发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // Looks up the address within a radius of 500 around the point. The answer arrives later
        // through the listener, not as a return value.
        reverseGeoCodeOption.location(point).radius(500);
        // mCoder is created in initMap, so searchAddressByLant only works after initData has run.
        mCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void initData() {
        // The map and geocoder must exist before the search, because searchDevRes uses both
        // mBaiduMap and mCoder.
        initMap();
        initDevInfo();
    }

    @Override
    protected void onDestroy() {
        // mCoder is null if initMap never ran, and destroying it releases the geocoder before the
        // activity goes away.
        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }

    public void initDevInfo() {
        // The search is by device name only. type, id and point are not sent.
        SearchDevBean searchDevBean = new SearchDevBean(name);
        mVM.searchDev(searchDevBean);
    }

    private void initMap() {
        mBaiduMap = mBinding.bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //普通地图
        mBaiduMap.setMyLocationEnabled(true); //开启定位图层
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
        // The client gets a one-shot, high-accuracy, GCJ-02 configuration with address, POI list
        // and heading. The shown code never calls start on it.
        LocationClient client = new LocationClient(getActivity());
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("gcj02");//返回的定位结果坐标类型为gcj02
        mOption.setScanSpan(0);//间隔为0，只定位一次
        mOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mOption.setIsNeedLocationDescribe(true);//返回的定位结果包含地址描述
        mOption.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        mOption.setLocationNotify(false);
        //可选，stop时不杀死定位SDK的服务进程
        mOption.setIgnoreKillProcess(true);
        mOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        mOption.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息
        mOption.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        mOption.setOpenGps(true);//可选，默认false，设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息
        // Traffic is turned on here, which matches the initial value of isTraffic.
        client.setLocOption(mOption);
        //开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //设置状态
        MapStatus.Builder mapstatus = new MapStatus.Builder();
        // The map first centres on the start point at zoom 16. Each later result then recentres it
        // on the reported position.
        mapstatus.target(point).zoom(16);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus.build()));
    }

    /**
     * Delegates with a null disaster, which suits callers that do not dispatch.
     */
    public static void startActivity(String name, LatLng point, int type, String id) {
        startActivity(name, point, type, id, null);
    }

    /**
     * disaster: the name of the disaster a type-2 device is dispatched to.
     */
    public static void startActivity(String name, LatLng point, int type, String id, String disaster) {
        Intent intent = new Intent(getActivity(), SearchDevResActivity.class);
        intent.putExtra("disaster", disaster);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        // LatLng is Parcelable, which is why initView reads it back with getParcelableExtra.
        intent.putExtra("point", point);
        getActivity().startActivity(intent);
    }

}
