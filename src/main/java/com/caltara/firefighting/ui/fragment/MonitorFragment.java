/*
 * Shows a map that locates the user, asks for vehicles inside the visible area for the selected
 * device types, and draws one icon marker per vehicle with a matching swipeable detail banner.
 * Once location permission is granted, initMap sets up the map, a location client, a reverse
 * geocoder and the filter popup, and building the popup picks the default types and runs the first
 * searchCars. initCarList takes a vehicle list, and getPoint thins dense vehicles by geohash
 * before createMakers adds markers and fills pointList and carList, so a marker, its pointList
 * index and its banner page share one index. Tapping a marker opens the banner at that index, and
 * page changes show an info window and reverse-geocode the point into the address view stored
 * under curPos. Map moves hide the banner and search again when the centre has shifted 5000 or
 * more, as PointUtil.getDistance measures it, from the previous settled centre.
 */
package com.caltara.firefighting.ui.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldafen.alguojian.appupdate.bean.UpdateBean;
import com.soldafen.alguojian.appupdate.dialog.UpdateFragment;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.github.davidmoten.geo.GeoHash;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.TriangleDrawable;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.DeviceTitleAdapter;
import com.caltara.firefighting.bean.GetUpdateBean;
import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.bean.MsgCountBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.FragmentMonitorBinding;
import com.caltara.firefighting.ui.activity.DeviceNumActivity;
import com.caltara.firefighting.ui.activity.EquipActivity;
import com.caltara.firefighting.ui.activity.MessageActivity;
import com.caltara.firefighting.ui.activity.SearchDeviceActivity;
import com.caltara.firefighting.utils.ConstantsUtil;
import com.caltara.firefighting.utils.GCJ02_WGS84;
import com.caltara.firefighting.utils.PointUtil;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.FragmentVM;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorFragment extends BaseFragment<FragmentMonitorBinding, FragmentVM>
        implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Null until permission is granted and initMap builds it, which is why clickScreen checks it
     * first.
     */
    private EasyPopup screenPop;
    /**
     * Created in initScreenData only when UserUtil.getDeviceInfo returns a value, and its selected
     * ids become carType.
     */
    private DeviceTitleAdapter adapter;
    private RecyclerView deviceRv;
    private TextView tvAll, tvConfirm;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener locationListener;
    /**
     * Marker positions in the same order as carList and the banner pages, rebuilt by each
     * createMakers call, so one index addresses all three.
     */
    private List<LatLng> pointList;
    private List<SearchCarResBean> carList;

    /**
     * Selected type ids from the adapter with the last character removed. Empty means nothing is
     * selected, and searchCars then clears the map instead of querying.
     */
    private String carType = "";
    /**
     * True while the banner is open after a marker tap. onPageSelected ignores page changes while
     * it is false.
     */
    private boolean isBannerShow = false;
    /**
     * Banner index whose address view gets the next reverse-geocode result. It also lets a marker
     * tap's programmatic page jump be matched in onPageSelected.
     */
    private int curPos = 0;
    /**
     * Address TextView for each banner position, filled as XBanner binds pages. A rebound page
     * overwrites its entry.
     */
    private HashMap<Integer, TextView> textViewHashMap = new HashMap<>();

    private GeoCoder mCoder;// 地理编码/逆地理编码查询模块

    /**
     * Set by a marker tap so the page change caused by the jump is handled once. It is cleared
     * there, on banner close and on map moves.
     */
    private boolean isClick = false;//点击标记点  若不是点击不处理

    private boolean isSatellite = false;// 卫星
    /**
     * Starts true to match setTrafficEnabled(true) in initMap.
     */
    private boolean isTraffic = true;//交通

    /**
     * Latest fix from MyLocationListener. clickLocation does nothing while it is null.
     */
    private LatLng myLocation = null;
    /**
     * Number of child device types. refresh compares it with the selected count to pick the
     * select-all label.
     */
    private int devCount = 0;
    /**
     * Makes initCarList request the version check only for the first vehicle list.
     */
    private boolean isShowNewVersion = false;
    /**
     * Last settled map centre. While it is null, the first onMapStatusChangeFinish always
     * searches.
     */
    private LatLng centerLatlng = null;//中心点

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, mContext);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_monitor);
    }

    @Override
    protected void initView() {
        mBinding.setFragment(this);
        // Permission is requested each time the view is created. If it is refused, only a toast is
        // shown, and the map, popup and geocoder stay null.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        initMap();
                    } else {
                        toast("请打开定位权限");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * 点击筛选
     *
     * @param view
     */
    public void clickScreen(View view) {
        // Shifts the popup sideways so its arrow, 20dp in from the edge, lines up with the centre
        // of the tapped view. It is also centred vertically against fabScreen. Without the location
        // permission there is no popup.
        if (screenPop == null) return;
        int offsetX = AppHelper.dip2px(20) - view.getWidth() / 2;
        int offsetY = (mBinding.fabScreen.getHeight() - view.getHeight()) / 2;
        screenPop.showAtAnchorView(view, 2, 4, offsetX, offsetY);
    }

    /**
     * 刷新
     *
     * @param view
     */
    public void clickRef(View view) {
        // Hides the prompt card shown after a short map move, then queries the current region.
        mBinding.cv.setVisibility(View.GONE);
        searchCars();
    }

    /**
     * 点击卫星图
     *
     * @param view
     */
    public void clickSatellite(View view) {
        // The map is null until permission is granted. isSatellite mirrors both the map type and
        // the icon's selected state.
        if (mBaiduMap == null) return;
        if (isSatellite) {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mBinding.ivSatellite.setSelected(false);
            isSatellite = false;
        } else {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            isSatellite = true;
            mBinding.ivSatellite.setSelected(true);
        }
    }

    /**
     * 点击交通
     *
     * @param view
     */
    public void clickTraffic(View view) {
        if (mBaiduMap == null) return;
        // ivTraffic is selected while traffic is off and unselected while it is on.
        if (isTraffic) {
            mBaiduMap.setTrafficEnabled(false);
            isTraffic = false;
            mBinding.ivTraffic.setSelected(true);
        } else {
            mBaiduMap.setTrafficEnabled(true);
            mBinding.ivTraffic.setSelected(false);
            isTraffic = true;
        }
    }

    /**
     * 定位
     *
     * @param view
     */
    public void clickLocation(View view) {
        // Zooms to 16 on the saved fix, slightly closer than the 15 used when the fix first
        // arrives.
        if (myLocation != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(myLocation).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Turns an icon name from the device table into a drawable marker. For an empty or unlisted
     * name it adds nothing, though createMakers still records the point in pointList.
     */
    private void createMaker(LatLng point, String carType) {
        if (StringUtil.isEmpty(carType)) {
            return;
        }
        LogUtil.i(carType +"车的图");
        // 0 stays the no-match value, because Android resource ids are nonzero.
        int smallImageId = 0;

        // The plain names and the "-01" names share one icon for two types, and each "-R" name has
        // its own drawable.
        switch (carType) {
            case "wajueji":
                     case "excavator-01":
                smallImageId = R.mipmap.wajueji;
                break;
            case "qizhongji":
                                  case "crane-01":
                smallImageId = R.mipmap.qizhongji;
                break;
            case "xiaofangche":
                smallImageId = R.mipmap.xiaofangche;
                break;
            case "chengshizhuzhan":
                smallImageId = R.mipmap.chengshizhuzhan;
                break;
            case "pingdiji":
                smallImageId = R.mipmap.pingdiji;
                break;
            case "bengche":
                smallImageId = R.mipmap.bengche;
                break;
            case "jiaobanche":

                smallImageId = R.mipmap.jiaobanche;
                break;
            case "xuanwazuan":

                smallImageId = R.mipmap.xuanwazuan;
                break;
            case "suichediao":

                smallImageId = R.mipmap.suichediao;
                break;
            case "wajueji-R":

                smallImageId = R.mipmap.wajueji_r;
                break;
            case "qizhongji-R":

                smallImageId = R.mipmap.qizhongji_r;
                break;

            case "pingdiji-R":

                smallImageId = R.mipmap.pingdiji_r;
                break;
            case "bengche-R":

                smallImageId = R.mipmap.bengche_r;
                break;
            case "jiaobanche-R":

                smallImageId = R.mipmap.jiaobanche_r;
                break;
            case "xuanwazuan-R":

                smallImageId = R.mipmap.xuanwazuan_r;
                break;
            case "suichediao-R":

                smallImageId = R.mipmap.suichediao_r;
                break;

            default:
                break;
        }
        // Unknown names end here, so no marker is drawn for them.
        if (smallImageId == 0) return;
        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(smallImageId);

        //在地图上添加Marker，并显示
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(options);
    }

    /**
     * 点击消息
     *
     * @param view
     */
    public void clickMsg(View view) {
        startActivity(MessageActivity.class);
    }

    /**
     * 点击搜索
     *
     * @param view
     */
    public void clickSearch(View view) {
        startActivity(SearchDeviceActivity.class);
    }

    /**
     * 初始化筛选pop
     */
    private void initScreenPop() {
        // The listeners below need tvAll, tvConfirm and the adapter, which initViews assigns while
        // apply() builds the popup.
        screenPop = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_monitor_screen)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        // Draws the upward arrow that clickScreen lines up with the tapped button.
                        view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, Color.parseColor("#F5F5F5")));
                        deviceRv = view.findViewById(R.id.rv_device);
                        tvAll = view.findViewById(R.id.tv_all);
                        tvConfirm = view.findViewById(R.id.tv_confirm);
                        initScreenData();
                    }
                })
                .setWidth(AppHelper.dip2px(170))
                .setHeight(AppHelper.dip2px(350))
                .setFocusAndOutsideEnable(true)
                .apply();

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself stores the toggle state, switching between select-all and
                // cancel-all.
                if ("全选".equals(tvAll.getText().toString())) {
                    adapter.selectAll(true);
                    tvAll.setText("取消全选");
                } else {
                    adapter.selectAll(false);
                    tvAll.setText("全选");
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last character of getSelectId is stripped here, the same way initScreenData
                // does it, before the ids become carType.
                String types = adapter.getSelectId();
                LogUtil.i("选中的" + types);
                if (!StringUtil.isEmpty(types)) {
                    types = types.substring(0, types.length() - 1);
                }
                carType = types;
                // An empty selection just clears the markers without a query.
                if(StringUtil.isEmpty(carType)){
                    mBaiduMap.clear();
                }else {
                    searchCars();
                }
                screenPop.dismiss();
            }
        });
    }

    /**
     * Sends a region query built from two inset corners from PointUtil.limitRegion (50dp each way)
     * and two screen corners from getSite (3 is top-right, 2 is bottom-left). It returns quietly
     * while the map projection is not ready.
     */
    public void searchCars() {
        if (StringUtil.isEmpty(carType)) {
            mBaiduMap.clear();
        } else {
            LatLng point1 = getSite(3);
            LatLng point2 = getSite(2);
            if (point1 == null || point2 == null) return;
            // limitRegion can return null, so it is checked before the repeated calls below index
            // into it.
            if (mBaiduMap == null || PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50), AppHelper.dip2px(50)) == null) {
                return;
            }
            // Every coordinate is written as "longitude,latitude", longitude first.
            SearchCarBean bean = new SearchCarBean(carType, //车的type
                    PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50), AppHelper.dip2px(50)).get(0).longitude + "," + PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50), AppHelper.dip2px(50)).get(0).latitude,
                    PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50), AppHelper.dip2px(50)).get(1).longitude + "," + PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50), AppHelper.dip2px(50)).get(1).latitude,
                    point1.longitude + "," + point1.latitude,
                    point2.longitude + "," + point2.latitude);
            mVM.searchCar(bean);
        }

    }

    /**
     * Runs from the popup's initViews. With no stored device info it does nothing, so no default
     * search happens and the adapter stays null.
     */
    private void initScreenData() {
        deviceRv.setLayoutManager(getVertiaclManager());
        SelectDeviceBean bean = UserUtil.getDeviceInfo();
        if (bean != null) {
            List<SelectDeviceBean> titles = bean.getChildren();
            devCount = titles.size();
            adapter = new DeviceTitleAdapter(mContext, titles);
            deviceRv.setAdapter(adapter);
            // setDef applies the adapter's default selection, from which the first carType and the
            // first search are taken.
            adapter.setDef();
            tvAll.setText("全选");
            carType = adapter.getSelectId();
            if (!StringUtil.isEmpty(carType)) {
                carType = carType.substring(0, carType.length() - 1);
            }
            searchCars();
        }

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mBinding.bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //普通模式
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(this);


        // Reverse-geocode results go to the listener field, not to MyLocationListener's empty
        // geocoder methods.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);

        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes come in GCJ-02 and are passed to the map as they are, while getSite converts
        // screen points to WGS-84 for queries.
        option.setCoorType("gcj02");
        // A scan span of 0 asks for a single fix per start. The listener stops the client once a
        // fix carries an address.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        mLocationClient.setLocOption(option);
        mBaiduMap.setTrafficEnabled(true);
        locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();

        // The marker listener is attached once the map has loaded, and createMakers sets it again
        // after every redraw.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

            }
        });

        // Built last because building it triggers initScreenData and the first searchCars, which
        // need the map.
        initScreenPop();
    }

    /**
     * One page per vehicle in pointList order. An empty list returns early and leaves the old
     * banner data in place.
     */
    private void initDeviceBanner(List<SearchCarResBean> urls) {
        if (urls.size() == 0) return;
        mBinding.bannerDevice.setBannerData(R.layout.layout_devicebanner, urls);
        mBinding.bannerDevice.setPageTransformer(Transformer.Default);
        mBinding.bannerDevice.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv_close = view.findViewById(R.id.iv_close);
                TextView tvNo = view.findViewById(R.id.tv_no);
                TextView tvYear = view.findViewById(R.id.tv_year);
                View lineView = view.findViewById(R.id.view_line);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvAddress = view.findViewById(R.id.tv_address);
                // The geocoder callback writes into this view through curPos.
                textViewHashMap.put(position, tvAddress);
                TextView tvInfo = view.findViewById(R.id.tv_info);
                // The info button appears only for the type codes listed here.
                if (urls.get(position).getCarType() == 3 ||
                        urls.get(position).getCarType() == 4 ||
                        urls.get(position).getCarType() == 57 ||
                        urls.get(position).getCarType() == 58 ||
                        urls.get(position).getCarType() == 59 ||
                        urls.get(position).getCarType() == 60) {
                    tvInfo.setVisibility(View.VISIBLE);
                } else {
                    tvInfo.setVisibility(View.GONE);
                }
                // Looks up the vehicle's type and then its parent type by pid to show
                // "parent-type". Both ids must be present in the table.
                HashMap<Integer, SelectDeviceBean> hashMap = UserUtil.getHashMap();
                String typeStr = hashMap.get(urls.get(position).getCarType()).getType();
                int pid = hashMap.get(urls.get(position).getCarType()).getPid();
                String parentTypeStr = hashMap.get(pid).getType();
                tvName.setText(parentTypeStr + "-" + typeStr);
                tvNo.setText(urls.get(position).getDeviceName());
                tvYear.setText("年限：" + urls.get(position).getYear() + "年");
                //目前没有 需要隐藏
                tvYear.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                tvTime.setText(DateUtil.getStringByFormat(urls.get(position).getGpsTime(), "yyyy-MM-dd HH:mm:ss"));

                // Closing the banner restores the location button and clears both flags, so later
                // page changes are ignored.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //信息弹窗非显示状态
                        mBinding.bannerDevice.setVisibility(View.GONE);
                        mBinding.fabLocation.show();
                        isClick = false;
                        isBannerShow = false;

                    }
                });
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the type code as a string, along with the equipment id, thing id
                        // and name.
                        DeviceNumActivity.startActivity(urls.get(position).getEquipId(),
                                urls.get(position).getThingId(), urls.get(position).getDeviceName(), Integer.toString(urls.get(position).getCarType()));
                    }
                });
            }
        });

        mBinding.bannerDevice.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //点击了banner
            }
        });

        mBinding.bannerDevice.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("选中的" + position);
                // Example: tapping marker 3 sets curPos=3 and isClick, then
                // setBannerCurrentItem(3) lands here, so the info window for point 3 is shown and
                // isClick clears. A swipe to 4 then sets curPos=4 and shows that point's window.
                // Each info window also reverse-geocodes its point.
                if (isBannerShow) {
                    if (isClick) {
                        if (curPos == position) {
                            makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());//使用InfoWindow
                            isClick = false;
                        }
                    } else {
                        curPos = position;
                        makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());//使用InfoWindow
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles location fixes. Its geocoder methods are empty because mCoder reports to the
     * listener field.
     */
    public class MyLocationListener extends BDAbstractLocationListener
            implements OnGetGeoCoderResultListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtil.i("定位回调");
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mBinding.bmapView == null) {
                return;
            }
            double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            double accuracy = location.getRadius();//定位精准度
            String coorType = location.getCoorType();//坐标类型
            int errorCode = location.getLocType();//定位类型

            LogUtil.i(latitude + "---" + longitude);

            if (location == null || mBinding.bmapView == null) {
                return;
            }
            // Direction from the fix rotates the own-location arrow, clockwise 0 to 360.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);//在地图上设置自己定位的位置
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Kept for clickLocation.
            myLocation = ll;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(15.0f);
            // Recentring at zoom 15 ends in onMapStatusChangeFinish, which runs searchCars for the
            // new view.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LogUtil.i(location.getAddress().address);
            if (!StringUtil.isEmpty(location.getAddress().address)) {
                // Without an address the client is not stopped here.
                mLocationClient.stop();//获取到定位停止定位
            }
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        }
    }

    /**
     * Writes a found address into the banner view stored under curPos.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed or empty result leaves the address text unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 没有检测到结果
            } else {
                String addressStr = result.getAddress();
                LogUtil.i(addressStr + "根据坐标检索到的地址");
                // Uses curPos when the result arrives, so a swipe made during the request sends
                // the address to the newer page.
                textViewHashMap.get(curPos).setText(addressStr);
                String cityName = result.getCityCode();
            }
        }

        // 地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }
    };

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Hides the refresh prompt as soon as the map starts moving.
        mBinding.cv.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //信息弹窗非显示状态
        mBinding.bannerDevice.setVisibility(View.GONE);
        mBinding.fabLocation.show();
        isClick = false;
        isBannerShow = false;
        // Example: a move of 3000 shows the prompt and does not search, while a move of 6000
        // searches. Because centerLatlng updates after every move, two 3000 moves never add up to
        // a search.
        LatLng currentLatlng = mapStatus.target;
        if (centerLatlng != null) {
            if (PointUtil.getDistance(centerLatlng.latitude, centerLatlng.longitude, currentLatlng.latitude, currentLatlng.longitude) < 5000) {
                mBinding.cv.setVisibility(View.VISIBLE);
            } else {
                mBinding.cv.setVisibility(View.GONE);
                searchCars();
            }
        } else {
            searchCars();
        }

        centerLatlng = currentLatlng;

    }

    public void initCarList(List<SearchCarResBean> items) {
        // The update check is requested once, with the first vehicle list.
        if (!isShowNewVersion) {
            mVM.getVersion(new GetUpdateBean(1));
            isShowNewVersion = true;
        }
        // Clearing removes the old markers and the info window before the new set is drawn.
        mBaiduMap.clear();
        getPoint(items);
    }

    /**
     * Types listed in ConstantsUtil.carTypes are kept as they are. Other vehicles are thinned when
     * there are more than 150 of them.
     */
    private void getPoint(List<SearchCarResBean> items) {
        List<SearchCarResBean> notLeadergCar = new ArrayList<>();
        List<SearchCarResBean> leaderCar = new ArrayList<>();

        for (SearchCarResBean item : items) {
            if (Arrays.asList(ConstantsUtil.carTypes).contains(item.getCarType() + ""))
                notLeadergCar.add(item);
            else {
                leaderCar.add(item);
            }
        }

        Map<String, SearchCarResBean> geoHashLeaderCarMap = new HashMap<>();
        // The geohash length comes from the two visible screen corners, so a cell's size follows
        // the zoom level.
        int n = PointUtil.calcGeoHashLength(getSite(3), getSite(2));
        //大于150个 再聚类
        int num = leaderCar.size() - 150; //需要再合并的车
        int m = 0;
        // Walks the vehicles keeping the first one in each geohash cell, and each duplicate lowers
        // num until it reaches 0. Example: with 160 vehicles num is 10, and if 30 cells and 10
        // duplicates fill the first 40 entries, 30 + 120 = 150 remain. With 150 or fewer the loop
        // breaks at once, and all of them are kept through subList.
        for (SearchCarResBean bean : leaderCar) {
            if (num < 1) {
                break;
            }
            String hash = GeoHash.encodeHash(bean.getLat(), bean.getLng(), n);
            if (geoHashLeaderCarMap.get(hash) == null) {
                geoHashLeaderCarMap.put(hash, bean);
            } else {
                num--;
            }
            m++;
        }
        // This order becomes the marker and banner index order, and HashMap values come in no
        // fixed order.
        List<SearchCarResBean> temList = new ArrayList<>();
        temList.addAll(geoHashLeaderCarMap.values());
        temList.addAll(notLeadergCar);
        temList.addAll(leaderCar.subList(m, leaderCar.size()));
        createMakers(temList);
    }

    /**
     * Builds the banner and then the position list from the same list, so index i matches in the
     * banner, pointList and carList.
     */
    private void createMakers(List<SearchCarResBean> urls) {
        initDeviceBanner(urls);
        pointList = new ArrayList<>();
        carList = new ArrayList<>();
        carList.addAll(urls);
        List<String> leaderCarLst = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            double longitude = urls.get(i).getLng();
            double latitude = urls.get(i).getLat();
            HashMap<Integer, SelectDeviceBean> hashMap = UserUtil.getHashMap();
            // The type table supplies the icon name that createMaker maps to a drawable.
            String iconType = hashMap.get(urls.get(i).getCarType()).getImage();
            LogUtil.i(iconType+"车图片的名字");
            LatLng point = new LatLng(latitude, longitude);
            pointList.add(point);
            createMaker(point, iconType);

        }
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    // 点击marker 会在图标上显示出信息框，有信息框的类型有2种：InfoWindow或者继承View的自定义View
    private void makeInfoWindow(LatLng point, String text) {
        //创建InfoWindow展示的view
        Button button = new Button(getActivity());
        // Shows the device name on a button 50 pixels above the point, and asks for that point's
        // address on each call.
        button.setBackgroundResource(R.mipmap.bg_deviceno);
        button.setText(text);

        //定义用于显示该InfoWindow的坐标点
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(button, point, -50);
        //地址反解
        searchAddressByLant(point);
        //使InfoWindow生效
        mBaiduMap.showInfoWindow(mInfoWindow);

    }

    /**
     * 刷新设备的选择 看是否需要刷新筛选的pop
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg) {
        // Event-bus strings: "refreshdevice" redraws the type list, and "change" updates the
        // select-all label.
        if ("refreshdevice".equals(msg)) {
            adapter.notifyDataSetChanged();
        } else if ("change".equals(msg)) {
            // The label reads cancel-all only when every type is selected.
            if (devCount == adapter.getSelectCount()) {
                tvAll.setText("取消全选");
            } else {
                tvAll.setText("全选");
            }
        }
    }

    /**
     * Positions 1 to 4 are top-left, bottom-left, top-right and bottom-right, with the top edge at
     * status bar + 50dp and the bottom 50dp above the display bottom. Example: on a 1080x1920
     * screen with a 60px status bar and dip2px(50)=150, position 3 is (1080, 210). The result is
     * converted to WGS-84, and it is null while no projection exists.
     */
    private LatLng getSite(int location) {
        Point point = new Point();
        if (location == 1) {
            point.x = 0;
            point.y = AppHelper.getStatusBar()
                    + 0 + AppHelper.dip2px(50);
        }
        if (location == 2) {
            point.x = 0;
            point.y = AppHelper.getDisplayHeight()
                    - AppHelper.dip2px(50);
        }
        if (location == 3) {
            point.x = AppHelper.getDisplayWidth();
            point.y = AppHelper.getStatusBar()
                    + 0 + AppHelper.dip2px(50);
        }
        if (location == 4) {
            point.x = AppHelper.getDisplayWidth();
            point.y = AppHelper.getDisplayHeight()
                    - AppHelper.dip2px(50);
        }

        if (mBaiduMap != null && mBaiduMap.getProjection() != null) {
            LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
            LocateInfo info = GCJ02_WGS84.gcj02_To_Wgs84(latLng.latitude, latLng.longitude);
            return new LatLng(info.getLatitude(), info.getLongitude());
        }
        return null;
    }

    public void clickDev(View v) {
        startActivity(EquipActivity.class);
    }

    public void searchAddressByLant(LatLng latLng) {
        // Asynchronous, with a 500 radius. The result comes back to the listener field.
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).radius(500));
    }

    /**
     * The listener actually registered on the map. The fragment's own onMarkerClick repeats its
     * steps.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            LogUtil.i("点击maker");
            mBinding.bannerDevice.setVisibility(View.VISIBLE);
            mBinding.fabLocation.hide();
            isBannerShow = true;

            //地址反解
            if (pointList.size() == 1) {
                // With a single vehicle the address is requested directly here.
                searchAddressByLant(marker.getPosition());
            }
            //由点 定位到bannerview的pos
            int pos = 0;
            // Compares LatLng with ==, which is reference identity. With no match, pos stays 0.
            for (int i = 0; i < pointList.size(); i++) {
                if (pointList.get(i) == marker.getPosition()) {
                    pos = i;
                    break;
                }
            }
            curPos = pos;
            // Only index 0 shows its window here. Other indices get theirs from onPageSelected
            // after the jump below.
            if (pos == 0)
                makeInfoWindow(pointList.get(0), carList.get(0).getDeviceName());//使用InfoWindow
            isClick = true;
            mBinding.bannerDevice.setBannerCurrentItem(pos);
            LogUtil.i("点击maker1");
            // Returning false leaves the map's default marker handling in place.
            return false;
        }
    };

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.i("点击maker");
        // Same steps as onMarkerClickListener, but isBannerShow is set before the location button
        // is hidden.
        mBinding.bannerDevice.setVisibility(View.VISIBLE);
        isBannerShow = true;
        mBinding.fabLocation.hide();

        //地址反解
        if (pointList.size() == 1) {
            searchAddressByLant(marker.getPosition());
        }
        //由点 定位到bannerview的pos
        int pos = 0;
        for (int i = 0; i < pointList.size(); i++) {
            if (pointList.get(i) == marker.getPosition()) {
                pos = i;
                break;
            }
        }

        curPos = pos;
        if (pos == 0)
            makeInfoWindow(pointList.get(0), carList.get(0).getDeviceName());//使用InfoWindow
        isClick = true;
        mBinding.bannerDevice.setBannerCurrentItem(pos);
        LogUtil.i("点击maker1");
        return false;
    }

    /**
     * 接收消息数量
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void msg(MsgCountBean bean) {
        // The badge is hidden at zero and shows the count otherwise.
        if (bean.getCount() == 0) {
            mBinding.tvCount.setVisibility(View.GONE);
        } else {
            mBinding.tvCount.setText(bean.getCount() + "");
            mBinding.tvCount.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // initMap runs with each view, so what it started is released with the view.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
            // The geocoder is destroyed in the same block because initMap creates it together with
            // the location client.
            mCoder.destroy();
        }
        super.onDestroyView();
    }

    public void initVersion(UpdateBean bean) {
        // The update dialog opens only when the server's versionCode is higher than the installed
        // one, and a null bean is ignored.
        if (bean == null || bean.getVersionCode() <= AppHelper.getVersionCode(getActivity())) {
            return;
        }
        UpdateFragment.show(getActivity(), bean, false);
    }
}
