/*
 * Shows one disaster site on a Baidu map with equipment vehicles around it, and lets the user
 * dispatch a vehicle or mark it arrived. The "type" launch extra picks the mode: 1 lists only the
 * vehicles tied to this disaster and draws their travelled paths; any other value also allows
 * searching every vehicle in the visible map area, filtered by the vehicle types chosen in a
 * popup. Granting location permission runs initMap; after that, map moves, filter choices and bus
 * events call searchCars, which sends requests through ActivityVM. initCarList and initPath draw
 * the results as markers, a swipeable card banner and polylines. Marker taps, banner swipes and
 * reverse-geocode replies share curPos, isClick and isBannerShow to keep the selected card, info
 * window and address text in step.
 */
package com.caltara.firefighting.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.PolylineOptions;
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
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.TriangleDrawable;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.DeviceTitleAdapter;
import com.caltara.firefighting.bean.DispatchmsgBean;
import com.caltara.firefighting.bean.GetPathBean;
import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.bean.PathBean;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarByIdbean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ActivityDisasterBinding;
import com.caltara.firefighting.ui.fragment.DisasterDispatchFragment;
import com.caltara.firefighting.ui.fragment.DispatchArriveFragment;
import com.caltara.firefighting.utils.ConstantsUtil;
import com.caltara.firefighting.utils.GCJ02_WGS84;
import com.caltara.firefighting.utils.PointUtil;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as both the map-status listener and the marker-click listener once
 * the map exists.
 */
public class DisasterDetailActivity extends BaseActivity<ActivityDisasterBinding, ActivityVM> implements  BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /*位置管理*/
    private LocationClient mLocationClient;
    /**
     * Stays null until location permission is granted, so every method that touches the map must
     * either check it or run only after initMap.
     */
    private BaiduMap mBaiduMap;
    private EasyPopup screenPop;
    private DeviceTitleAdapter adapter;
    private GeoCoder mCoder;

    /**
     * Comma-free form of the popup's selected type ids, with the last character trimmed. In
     * all-vehicles mode, null or empty means nothing is searched and only the disaster marker is
     * drawn.
     */
    private String carType = null;
    /**
     * Holds one marker position per entry of carList, in the same order. Index i therefore matches
     * banner page i, and this is how taps and swipes are mapped to each other.
     */
    private List<LatLng> pointList;
    /**
     * True while the device banner is on screen; onPageSelected shows info windows only when this
     * is set.
     */
    private boolean isBannerShow = false;
    /**
     * Banner position of the selected vehicle. The reverse-geocode listener writes the address
     * into the card stored under this key in textViewHashMap.
     */
    private int curPos = 0;
    /**
     * Address TextView of each banner card, keyed by page position, filled in as XBanner binds
     * each page.
     */
    private HashMap<Integer, TextView> textViewHashMap = new HashMap<>();
    /**
     * Set by a marker tap so that the next page change only shows the info window when it lands on
     * curPos, rather than treating the change as a user swipe.
     */
    private boolean isClick = false;
    /**
     * Copy of the list last drawn as markers, kept in the same order as pointList.
     */
    private List<SearchCarResBean> carList;
    /**
     * Set by a "refreshcar" event so the next rebuilt banner jumps back to dispatchPos, the card
     * whose dispatch or arrive button was pressed.
     */
    private boolean isPost = false;
    private int dispatchPos;
    /**
     * True means search every vehicle in the visible region by type; false means fetch only the
     * vehicles attached to this disaster's id.
     */
    private boolean isAll = true;
    private boolean isSatellite = false;
    private boolean isTraffic = true;
    private TextView tvAll;
    private TextView tvConfirm;
    /**
     * Number of selectable vehicle types in the popup. It is compared with the adapter's selected
     * count to switch the select-all label.
     */
    private int devCount = 0;
    private RecyclerView deviceRv;
    /**
     * Launch mode read from the "type" extra. It defaults to 1, which is the dispatched-vehicles
     * tracking view.
     */
    private int from;
    /**
     * Map centre after the last finished move. onMapStatusChangeFinish compares the new centre
     * with it to decide between reloading and offering the refresh button.
     */
    private LatLng centerLatlng=null;

    private String name;
    private String id;
    private LatLng point;
    private String category;


    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_disaster);
    }

    /**
     * Reads the launch extras set by startActivity and configures the mode. Mode 1 hides both
     * floating buttons and starts in dispatched-only view; other modes show the search icon and
     * the toggle and filter buttons.
     */
    @Override
    public void initView() {
        name = getString("name");
        id = getString("id");
        point = getIntent().getParcelableExtra("point");
        category = getString("category");
        from = getInt("type", 1);
        if (from == 1) {
            isAll = false;
            mBinding.fabChange.hide();
            mBinding.fabScreen.hide();
        } else {
            isAll = true;
            setRightImage(R.mipmap.disaster_search);
            mBinding.fabChange.show();
            mBinding.fabScreen.show();
        }

        setTitle(name);
        mBinding.fabScreen.setOnClickListener(view -> {
            clickScreen(view);
        });

        // The map, geocoder and filter popup are set up only after location permission is granted.
        // Without it, mBaiduMap stays null and the map buttons do nothing.
        new RxPermissions(getActivity()).request(android.Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(b -> {
            if (b) {
                initMap();
            } else {
                toast("请打开定位权限");
            }
        });

        // Switches between all-vehicles and dispatched-only views. Turning all-vehicles off
        // disables the filter button and hides the refresh button, because the region search no
        // longer applies; the banner is hidden and vehicles are reloaded in both cases.
        mBinding.fabChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAll = !isAll;
                if (isAll) {
                    mBinding.fabChange.setImageResource(R.mipmap.operate_dispatch_gray);
                    mBinding.fabScreen.setClickable(true);
                    mBinding.fabScreen.setImageResource(R.mipmap.monitor_screen);
                } else {
                    mBinding.fabChange.setImageResource(R.mipmap.operate_dispatch_yellow);
                    mBinding.fabScreen.setClickable(false);
                    mBinding.fabScreen.setImageResource(R.mipmap.monitor_screen_disabled);
                    mBinding.cv.setVisibility(View.GONE);
                }
                mBinding.bannerDevice.setVisibility(View.GONE);
                searchCars();
            }
        });

        mBinding.cv.setOnClickListener(view -> {
            clickRef(view);
        });

        mBinding.llSatellite.setOnClickListener(view -> {
            clickSatellite(view);
        });
        mBinding.llTraffic.setOnClickListener(view -> {
            clickTraffic(view);
        });
    }

    /**
     * Handler for the refresh button shown after a short map move; it hides itself and reloads
     * vehicles for the current view.
     */
    public void clickRef(View view){
        mBinding.cv.setVisibility(View.GONE);
        searchCars();
    }
    /**
     * The satellite icon is shown as selected while satellite imagery is on.
     */
    public void clickSatellite(View view){
        if (mBaiduMap == null) {
            return;
        }
        if (isSatellite) {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为白天模式
            mBinding.ivSatellite.setSelected(false);
            isSatellite = false;
        } else {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            isSatellite = true;
            mBinding.ivSatellite.setSelected(true);
        }

    }
    /**
     * The traffic icon's selected state is the inverse of the traffic layer: it is selected while
     * traffic is turned off.
     */
    public void clickTraffic(View view){
        if (mBaiduMap == null) {
            return;
        }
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
     * Maps a vehicle image code from the type table to a marker icon; the "-R" codes use a
     * separate icon set. An empty or unrecognised code leaves res at 0 and draws nothing. zIndex
     * 100 keeps vehicle markers above the path lines, which use zIndex 1.
     */
    private void createMaker(LatLng point, String type) {
        int res = 0;
        if (StringUtil.isEmpty(type)) return;
        switch (type) {
            case "wajueji":
            case "excavator-01":
                res = R.mipmap.wajueji;
                break;
            case "qizhongji":
            case "crane-01":
                res = R.mipmap.qizhongji;
                break;
            case "xiaofangche":
                res = R.mipmap.xiaofangche;
                break;
            case "chengshizhuzhan":
                res = R.mipmap.chengshizhuzhan;
                break;
            case "pingdiji":
                res = R.mipmap.pingdiji;
                break;
            case "bengche":
                res = R.mipmap.bengche;
                break;
            case "jiaobanche":
                res = R.mipmap.jiaobanche;
                break;
            case "xuanwazuan":
                res = R.mipmap.xuanwazuan;
                break;
            case "suichediao":
                res = R.mipmap.suichediao;
                break;

            case "wajueji-R":
                res = R.mipmap.wajueji_r;
                break;
            case "qizhongji-R":
                res = R.mipmap.qizhongji_r;
                break;
            case "pingdiji-R":
                res = R.mipmap.pingdiji_r;
                break;
            case "bengche-R":
                res = R.mipmap.bengche_r;
                break;
            case "jiaobanche-R":
                res = R.mipmap.jiaobanche_r;
                break;
            case "xuanwazuan-R":
                res = R.mipmap.xuanwazuan_r;
                break;
            case "suichediao-R":
                res = R.mipmap.suichediao_r;
                break;
            default:
                break;

        }
        if (res == 0) {
            return;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(res);

        MarkerOptions option = new MarkerOptions().position(point).zIndex(100)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Starts a vehicle query for the current view; the data comes back asynchronously through the
     * view model.
     */
    public void searchCars() {
        if (mBaiduMap == null) {
            return;
        }
        // The disaster marker is drawn before every search. Map-wide clears happen elsewhere
        // (initCarList, the empty-type branch, which draws it again), so the marker is re-added
        // whenever cars are reloaded.
        createMarkerPoint();
        // All-vehicles mode searches by type within the visible area, while the other mode asks
        // only for vehicles linked to this disaster id.
        if (isAll) {
            if (StringUtil.isEmpty(carType)) {
                mBaiduMap.clear();
                createMarkerPoint();
            }else{
                    // The right-top and left-bottom screen corners, converted to WGS-84, are sent
                    // with the two PointUtil.limitRegion points, each formatted as "lng,lat". A
                    // null corner means the map projection is not ready yet, and the search is
                    // skipped.
                    LatLng pointRt = getSite(3);
                    LatLng pointLb = getSite(2);
                    if(pointRt==null||pointLb==null){
                        return;
                    }
                    if(mBaiduMap==null||PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50),0)==null){
                        return;
                    }
                    SearchCarBean carBean = new SearchCarBean(id, carType, PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50),0).get(0).longitude+","+PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50),0).get(0).latitude, PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50),0).get(1).longitude+","+PointUtil.limitRegion(mBaiduMap, AppHelper.dip2px(50),0).get(1).latitude, pointRt.longitude + "," + pointRt.latitude, pointLb.longitude + "," + pointLb.latitude, true);
                    mVM.searchCar(carBean);
            }
        } else {
            SearchCarByIdbean byIdbean = new SearchCarByIdbean(id);
            mVM.searchCarById(byIdbean);
        }
    }

    /**
     * Runs only after permission is granted. It creates the map, geocoder and location client,
     * then the filter popup, whose setup immediately issues the first searchCars.
     */
    private void initMap() {
        // 设置定位图层相关配置。
        mBaiduMap = mBinding.bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为白天模式
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(this);

        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);

        mLocationClient = new LocationClient(getActivity()); // 声明LocationClient类
        //声明LocationClient类实例并配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；
        option.setCoorType("gcj02");// 可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；
        // A scan span of 0 asks the location SDK for a single fix instead of periodic updates.
        option.setScanSpan(0);// 可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setNeedDeviceDirect(true);// 可选，设置是否需要设备方向结果
        option.setLocationNotify(false);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要位置语义化结果，可以在BDLocation.
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要返回poi的列表，默认不需要
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);// 可选，默认false，设置是否开启Gps定位
        option.setIsNeedAltitude(false);// 可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用

        mLocationClient.setLocOption(option);
        mBaiduMap.setTrafficEnabled(true);

        // Once the map has loaded, it animates to the disaster point at zoom 16 and draws the
        // disaster marker there.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapStatus.Builder builder = new MapStatus.Builder();
                //跳转到灾情所在位置
                builder.target(point).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                createMarkerPoint();
                //添加点击事件监听
                mBaiduMap.setOnMarkerClickListener(DisasterDetailActivity.this);
            }
        });

        initScreenPop();
    }

    /**
     * Draws the disaster marker: category "火灾" uses the fire icon and any other category uses the
     * rescue icon. It needs mBaiduMap to be non-null.
     */
    public void createMarkerPoint() {
        BitmapDescriptor bitmap;
        if ("火灾".equals(category)) {
            bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_fire);//资源id
        } else {
            bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_rescue);//资源id
        }
        MarkerOptions option = new MarkerOptions().position(point)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Fills the bottom banner with one card per vehicle, in the same order as pointList. An empty
     * list leaves the banner unchanged.
     */
    private void initDeviceBanner(List<SearchCarResBean> urls) {
        if (urls.size() == 0) {
            return;
        }
        LogUtil.i(urls.size() + "数据");
        mBinding.bannerDevice.setVisibility(View.VISIBLE);
        isBannerShow = true;
        mBinding.bannerDevice.setBannerData(R.layout.layout_devicebanner_disaster, urls);

        mBinding.bannerDevice.setPageTransformer(Transformer.Default);
        mBinding.bannerDevice.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SearchCarResBean searchCarResBean = urls.get(position);
                ImageView iv_close = view.findViewById(R.id.iv_close);
                TextView tv_no = view.findViewById(R.id.tv_no);

                TextView tv_year = view.findViewById(R.id.tv_year);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_address = view.findViewById(R.id.tv_address);

                TextView tv_contact = view.findViewById(R.id.tv_contact);
                TextView tv_phone = view.findViewById(R.id.tv_phone);
                TextView tv_dispatch = view.findViewById(R.id.tv_dispatch);
                TextView tv_arrive = view.findViewById(R.id.tv_arrive);
                TextView tv_state = view.findViewById(R.id.tv_state);
                View viewLine = view.findViewById(R.id.view_line);
                TextView tvHour = view.findViewById(R.id.tv_hour);
                LinearLayout llState = view.findViewById(R.id.ll_state);
                LinearLayout llContact = view.findViewById(R.id.ll_contact);

                if (!StringUtil.isEmpty(searchCarResBean.getContact())) {
                    tv_contact.setText(searchCarResBean.getContact());
                }
                if (!StringUtil.isEmpty(searchCarResBean.getContactPhone())) {
                    tv_phone.setText(searchCarResBean.getContactPhone());
                }
                // Stores this card's address view under its position so that a later
                // reverse-geocode reply for curPos can fill it in.
                textViewHashMap.put(position, tv_address);
                HashMap<Integer, SelectDeviceBean> hashMap = UserUtil.getHashMap();
                // The vehicle's type entry supplies the child name, and its pid looks up the
                // parent type. The title becomes "parent-child", followed by " (dunWei)" when that
                // value is present.
                String nickMode=hashMap.get(urls.get(position).getCarType()).getType();
                String dunWei=urls.get(position).getDunWei();
                if(StringUtil.isEmpty(dunWei)){
                    tv_name.setText(hashMap.get(hashMap.get(searchCarResBean.getCarType()).getPid()).getType()+"-"+nickMode);
                }else{
                    tv_name.setText(hashMap.get(hashMap.get(searchCarResBean.getCarType()).getPid()).getType()+"-"+nickMode+" ("+dunWei+")");
                }
                tv_no.setText(urls.get(position).getDeviceName());
                tv_time.setText(DateUtil.getStringByFormat(urls.get(position).getGpsTime(), "yyyy-MM-dd HH:mm:ss"));

                tv_dispatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers which card started the dispatch, so that after the
                        // "refreshcar" event the rebuilt banner can return to it.
                        dispatchPos = position;
                        DispatchmsgBean dispatchmsgBean = new DispatchmsgBean(searchCarResBean.getCarType() + "", searchCarResBean.getDeviceCode(), searchCarResBean.getDeviceName(), id, searchCarResBean.getEquipId(), searchCarResBean.getThingId());

                        DisasterDispatchFragment.show(mContext, name, dispatchmsgBean);

                    }
                });
                tv_arrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchPos = position;
                        DispatchArriveFragment.show(mContext, searchCarResBean.getEquipId());
                    }
                });

                // Mode 1 shows arrival state and elapsed travel time instead of contact details
                // and action buttons; getPassedTime is divided by 1000 before being formatted as
                // seconds.
                if (from == 1) {
                    llContact.setVisibility(View.GONE);
                    llState.setVisibility(View.VISIBLE);
                    if (searchCarResBean.getIsArrive() == 1) {
                        tv_state.setText("已到达");
                    } else {
                        tv_state.setText("前往中");
                    }
                    tv_dispatch.setVisibility(View.GONE);
                    tv_arrive.setVisibility(View.GONE);
                    tv_year.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    tvHour.setText(DateUtil.getStrOfSeconds(searchCarResBean.getPassedTime() / 1000));

                } else {
                    llContact.setVisibility(View.VISIBLE);
                    llState.setVisibility(View.GONE);
                    tv_year.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    // In all-vehicles mode, status 0 means the vehicle is not dispatched, so the
                    // dispatch button is enabled and the arrive button is hidden. Otherwise the
                    // arrive button is enabled until isArrive turns non-zero.
                    if (isAll) {
                        if (searchCarResBean.getStatus()==0) {
                            tv_dispatch.setText("调度");
                            tv_dispatch.setSelected(true);
                            tv_dispatch.setClickable(true);
                            tv_arrive.setVisibility(View.GONE);
                        } else {
                            tv_dispatch.setText("已调度");
                            tv_dispatch.setSelected(false);
                            tv_arrive.setVisibility(View.VISIBLE);
                            tv_dispatch.setClickable(false);
                            if (searchCarResBean.getIsArrive() == 0) {
                                tv_arrive.setText("到达");
                                tv_arrive.setSelected(true);
                                tv_arrive.setClickable(true);
                            } else {
                                tv_arrive.setText("已到达");
                                tv_arrive.setSelected(false);
                                tv_arrive.setClickable(false);
                            }
                        }
                    } else {
                        // Dispatched-only view: every vehicle listed is already dispatched, so
                        // only the arrive button can change state.
                        tv_dispatch.setText("已调度");
                        tv_dispatch.setSelected(false);
                        tv_arrive.setVisibility(View.VISIBLE);
                        tv_dispatch.setClickable(false);
                        if (searchCarResBean.getIsArrive() == 1) {
                            tv_arrive.setText("已到达");
                            tv_arrive.setSelected(false);
                            tv_arrive.setClickable(false);
                        } else {
                            tv_arrive.setText("到达");
                            tv_arrive.setSelected(true);
                            tv_arrive.setClickable(true);
                        }
                    }

                }

                // Closing a card hides the banner and clears both flags, so page changes no longer
                // open info windows.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.bannerDevice.setVisibility(View.GONE);
                        isClick = false;
                        isBannerShow = false;
                    }
                });
                // A year of 0 hides the year label and its divider line.
                if (urls.get(position).getYear() != 0) {
                    tv_year.setText("年限：" + urls.get(position).getYear() + "年");
                    tv_year.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    tv_year.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
            }
        });
        mBinding.bannerDevice.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });

        mBinding.bannerDevice.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change after a marker tap shows the info window only when it reaches the
                // tapped index, then clears isClick. A page change from a swipe updates curPos and
                // shows the window for the new card.
                if (isBannerShow) {
                    if (isClick) {
                        if (curPos == position) {
                            makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());
                            isClick = false;
                        }
                    } else {
                        curPos = position;
                        makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the card the user last acted on after a refresh caused by the "refreshcar"
        // event, then clears the request.
        if (isPost) {
            mBinding.bannerDevice.setBannerCurrentItem(dispatchPos);
            isPost = false;
        }
    }

    /**
     * Shows the banner and moves it to the tapped vehicle. When no entry of pointList matches the
     * marker position, it falls back to index 0. Returning false leaves the map's own default
     * marker handling in place.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {

        mBinding.bannerDevice.setVisibility(View.VISIBLE);
        isBannerShow = true;
        if (pointList == null) {
            return false;
        }
        // With a single vehicle the banner cannot change page, so the address lookup is started
        // directly.
        if (pointList.size() == 1) {
            searchAddressByLant(marker.getPosition());
        }
        int i = 0;
        for (i = 0; i < pointList.size(); i++) {
            if (pointList.get(i) == marker.getPosition()) {
                break;
            }
        }
        //未找到对应点时默认第一个
        if (i >= pointList.size()) {
            i = 0;
        }
        curPos = i;
        // For index 0 the info window is opened here, so it appears even if selecting that page
        // raises no page-change callback.
        if (i == 0) {
            makeInfoWindow(pointList.get(0), carList.get(0).getDeviceName());
        }
        isClick = true;
        mBinding.bannerDevice.setBannerCurrentItem(i);
        return false;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * 地图状态改变开始时调用。
     *
     * @param status   地图状态改变开始时的地图状态
     * @param reason 地图状态改变的原因
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {

    }

    /**
     * 地图状态改变开始时调用。
     *
     * @param status 地图状态改变开始时的地图状态
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        // A new pan or zoom hides the refresh button in all-vehicles mode until the move finishes.
        if (isAll) {
            mBinding.cv.setVisibility(View.GONE);
        }
    }

    /**
     * 地图状态变化结束
     *
     * @param status 当前地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Each finished move hides the banner and resets selection. In all-vehicles mode, a centre
        // shift under 5000 (as measured by PointUtil.getDistance) only offers the refresh button,
        // while a larger shift, or the first move when centerLatlng is still null, reloads
        // vehicles.
        LogUtil.i(status.zoom + "比例");
        mBinding.bannerDevice.setVisibility(View.GONE);
        isClick = false;
        isBannerShow = false;
        if (isAll) {
            if(centerLatlng!=null){
              if(PointUtil.getDistance(centerLatlng.latitude,centerLatlng.longitude,status.target.latitude,status.target.longitude)<5000){
                  mBinding.cv.setVisibility(View.VISIBLE);
              }else{
                  mBinding.cv.setVisibility(View.GONE);
                  searchCars();
              }
            }else{
                searchCars();
            }
        }
        centerLatlng=status.target;
        createMarkerPoint();
    }

    /**
     * Replaces everything on the map with the disaster marker plus markers for the given vehicles.
     */
    public void initCarList(List<SearchCarResBean> carList) {
        mBaiduMap.clear();
        createMarkerPoint();
        getPoint(carList);

    }

    /**
     * Keeps every vehicle whose type is in ConstantsUtil.carTypes and thins the rest by GeoHash
     * cell. The cell length comes from the visible-region corners.
     */
    private void getPoint(List<SearchCarResBean> carList) {
        List<SearchCarResBean> specialList = new ArrayList<>();
        List<SearchCarResBean> commonList = new ArrayList<>();

        for (SearchCarResBean searchCarResBean : carList) {
            if (Arrays.asList(ConstantsUtil.carTypes).contains(searchCarResBean.getCarType() + "")) {
                specialList.add(searchCarResBean);
            } else {
                commonList.add(searchCarResBean);
            }
        }


        //特殊不抽稀
        Map<String, SearchCarResBean> resultCarMap = new HashMap<>();
        //取大于150
        int length = PointUtil.calcGeoHashLength(getSite(3), getSite(2));
        // The excess over 150 ordinary vehicles is how many same-cell duplicates may be dropped.
        // For example, with 200 ordinary vehicles the loop drops 50 that share a cell with an
        // earlier one, then stops, and the rest are appended unthinned, leaving 150. With 150 or
        // fewer, size starts below 1, i stays 0 and nothing is dropped.
        int size = commonList.size() - 150;
        int i = 0;
        for (SearchCarResBean bean : commonList) {
            if (size < 1) {
                break;
            }
            String geoHash = GeoHash.encodeHash(bean.getLat(), bean.getLng(), length);
            if (resultCarMap.get(geoHash) == null) {
                resultCarMap.put(geoHash, bean);
            } else {
                size--;
            }
            // i counts the vehicles the loop has consumed, whether kept or dropped. The vehicle
            // reached when the break fires is not counted, so it begins restList.
            i++;
        }

        List<SearchCarResBean> resultCarList = new ArrayList<>();
        resultCarList.addAll(resultCarMap.values());
        resultCarList.addAll(specialList);
        List<SearchCarResBean> restList = commonList.subList(i, commonList.size());
        resultCarList.addAll(restList);
        createMakers(resultCarList);
    }

    /**
     * 生成markers
     *
     * @param carList
     */
    private void createMakers(List<SearchCarResBean> carList) {
        if (carList.size() == 0) {
            return;
        }
        initDeviceBanner(carList);

        pointList = new ArrayList<>();
        this.carList = new ArrayList<>();
        this.carList.addAll(carList);
        if (from == 1) {
            getPaths(this.carList);
        }
        for (int i = 0; i < carList.size(); i++) {
            double lng = carList.get(i).getLng();
            double lat = carList.get(i).getLat();
            // The type table entry for the vehicle's carType supplies the image code that
            // createMaker turns into an icon.
            String carCode = UserUtil.getHashMap().get(carList.get(i).getCarType()).getImage();
            LatLng point = new LatLng(lat, lng);
            pointList.add(point);
            createMaker(point, carCode);
        }

        //添加点击事件监听
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * 请求轨迹
     *
     * @param carList
     */
    private void getPaths(List<SearchCarResBean> carList) {
        for (int i = 0; i < carList.size(); i++) {
            SearchCarResBean bean = carList.get(i);
            GetPathBean getPathBean = new GetPathBean();
            getPathBean.setDeviceId(bean.getEquipId());
            getPathBean.setStartTime(bean.getGoTime());
            getPathBean.setEndTime(System.currentTimeMillis() + "");
            getPathBean.setThingId(bean.getThingId());
            mVM.getPath(getPathBean);
        }
    }

    /**
     * Turns one vehicle's path points into LatLngs in the same order and draws them as a single
     * polyline.
     */
    public void initPath(List<PathBean> data) {
        //绘制线
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PathBean pathBean = data.get(i);
            points.add(new LatLng(pathBean.getLatitude(), pathBean.getLongitude()));
        }
        drawLines(points);
    }

    /**
     * The colour is ARGB with alpha 0xAA, so the line is partly transparent. zIndex 1 keeps it
     * under the vehicle markers.
     */
    private void drawLines(List<LatLng> points) {
        //绘制线
        PolylineOptions options = new PolylineOptions().width(10).color(0xAA006FFF).zIndex(1)
                .points(points);
        mBaiduMap.addOverlay(options);
    }

    /**
     * 地图上弹出设备信息
     *
     * @param name
     */
    private void makeInfoWindow(LatLng latLng, String name) {

        Button button = new Button(getActivity());
        button.setBackgroundResource(R.mipmap.bg_deviceno);
        button.setText(name);
        InfoWindow infoWindow = new InfoWindow(button, latLng, -50);
        searchAddressByLant(latLng);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Converts a screen corner inside a 50dp margin to a WGS-84 coordinate. 1 and 3 are the top
     * corners, at status bar height plus 50dp; 2 and 4 are the bottom corners, at display height
     * minus 50dp. Any other value leaves the point at (0,0). It returns null when the map or its
     * projection is not available.
     */
    private LatLng getSite(int i) {
        Point point = new Point();
        //左上角点（0，状态栏+50dp）
        if (i == 1) {
            point.x = 0;
            point.y = AppHelper.getStatusBar() + 0+AppHelper.dip2px(50);
        }
        //左下角点（0，屏高-50dp）
        if (i == 2) {
            point.x = 0;
            point.y = AppHelper.getDisplayHeight()-AppHelper.dip2px(50);
        }

        //右上角点（屏宽，状态栏+50dp）
        if (i == 3) {
            point.x = AppHelper.getDisplayWidth();
            point.y =AppHelper.getStatusBar() + 0+AppHelper.dip2px(50);
        }
        //右下角点（屏宽，屏高-50dp）
        if (i == 4) {
            point.x = AppHelper.getDisplayWidth();
            point.y = AppHelper.getDisplayHeight()-AppHelper.dip2px(50);
        }
        if (mBaiduMap != null) {
            if (mBaiduMap.getProjection() == null) {
                return null;
            }
            LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
            if (latLng == null) {
                return null;
            }
            // Map coordinates are GCJ-02, as set for the location client, and are converted to
            // WGS-84 before being sent with a search.
            LocateInfo locateInfo = GCJ02_WGS84.gcj02_To_Wgs84(latLng.latitude, latLng.longitude);
            return new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude());
        } else {
            return null;
        }
    }

    /**
     * On each location fix, it publishes the position, accuracy and direction as the map's
     * my-location data and recentres the map there at zoom 16.
     */
    public class MyLocationListener extends BDAbstractLocationListener implements OnGetGeoCoderResultListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mBinding.bmapView == null) {
                return;
            }
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            float acc = location.getRadius();
            String coorType = location.getCoorType();
            int errCode = location.getLocType();
            if (location == null || mBinding.bmapView == null) {
                return;
            }
            MyLocationData.Builder locDataBuilder = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude());
            MyLocationData locData = locDataBuilder.build();
            mBaiduMap.setMyLocationData(locData);
            LatLng pointLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(pointLatlng).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }


        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        }
    }

    public void clickDev(View view) {
        startActivity(EquipActivity.class);

    }

    /**
     * 地图经纬度转成地址
     */

    public void searchAddressByLant(LatLng point) {
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(point).radius(500));
    }

    /**
     * Applies only successful replies. The address always goes into the card for curPos, so it
     * lands on whichever card is selected when the reply arrives.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        /**
         * 位置反编码监听
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                String address = reverseGeoCodeResult.getAddress();
                textViewHashMap.get(curPos).setText(address);
                String cityCode = reverseGeoCodeResult.getCityCode();
            }
        }

        /**
         * 查询地址监听
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }
    };

    /**
     * Launch entry point. The extras here are the ones initView reads, and a type of 1 opens the
     * dispatched-vehicles tracking mode.
     */
    public static void startActivity(String name, LatLng point, String id, String category, int type) {
        Intent intent = new Intent(getActivity(), DisasterDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("point", point);
        intent.putExtra("id", id);
        intent.putExtra("category", category);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    /**
     * EventBus handler on the main thread. "refreshcar" reloads vehicles and restores the last
     * card, "refreshdevice" redraws the type list, and "change" switches the select-all label
     * depending on whether every type is selected.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void netChangeBus(String event) {
        if ("refreshcar".equals(event)) {
            isPost = true;
            searchCars();
        } else if ("refreshdevice".equals(event)) {
            adapter.notifyDataSetChanged();
        } else if ("change".equals(event)) {
            if (devCount == adapter.getSelectCount()) {
                tvAll.setText("取消全选");
            } else {
                tvAll.setText("全选");
            }
        }
    }

    @Override
    public void clickIvRight() {
        SearchDevActivity.startActivity(id, name);
    }


    /**
     * Opens the type filter next to the filter button. When v is fabScreen itself, offsetY works
     * out to 0. It does nothing until initMap has created the popup.
     */
    public void clickScreen(View v) {
        int offsetX = AppHelper.dip2px(20) - v.getWidth() / 2;
        int offsetY = (mBinding.fabScreen.getHeight() - v.getHeight()) / 2;
        if (screenPop == null) {
            return;
        }
        screenPop.showAtAnchorView(v, 2, 4, offsetX, offsetY);
    }

    /**
     * tvAll and tvConfirm are assigned in initViews, and the listeners set after apply() depend on
     * that having already run.
     */
    private void initScreenPop() {
        screenPop = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_monitor_screen)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        View vArrow = view.findViewById(R.id.v_arrow);
                        deviceRv = view.findViewById(R.id.rv_device);
                        tvAll = view.findViewById(R.id.tv_all);
                        tvConfirm = view.findViewById(R.id.tv_confirm);
                        vArrow.setBackground(new TriangleDrawable(TriangleDrawable.TOP,
                                Color.parseColor("#F5F5F5")));
                        initScreenData();
                    }
                })
                .setWidth(AppHelper.dip2px(170))
                .setHeight(AppHelper.dip2px(350))
                .setFocusAndOutsideEnable(true)
                .apply();
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("全选".equals(tvAll.getText().toString())) {
                    adapter.selectAll(true);
                    tvAll.setText("取消全选");
                } else {
                    adapter.selectAll(false);
                    tvAll.setText("全选");
                }
            }
        });
        // Confirming copies the selected type ids, minus their last character, into carType,
        // reruns the search and closes the popup.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectId = adapter.getSelectId();
                if (!StringUtil.isEmpty(selectId)) {
                    selectId = selectId.substring(0, selectId.length() - 1);
                }
                carType = selectId;
                searchCars();
                screenPop.dismiss();
            }
        });
    }

    /**
     * Fills the popup with the child types of the user's device info and applies the adapter's
     * default selection. It then takes that selection as the initial carType and runs the first
     * search. If there is no device info, no adapter is created and no search starts here.
     */
    private void initScreenData() {
        deviceRv.setLayoutManager(getVertiaclManager());
        SelectDeviceBean deviceInfo = UserUtil.getDeviceInfo();
        if (deviceInfo != null) {
            List<SelectDeviceBean> children = deviceInfo.getChildren();
            devCount = children.size();
            adapter = new DeviceTitleAdapter(mContext, children);
            deviceRv.setAdapter(adapter);
            adapter.setDef();
            tvAll.setText("全选");
            carType = adapter.getSelectId();
            if (!StringUtil.isEmpty(carType)) {
                carType = carType.substring(0, carType.length() - 1);
            }
            searchCars();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Releases the geocoder created in initMap; it is null if permission was never granted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCoder != null) {
            mCoder.destroy();
        }
    }
}
