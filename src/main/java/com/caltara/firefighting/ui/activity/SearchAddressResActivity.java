/*
 * Shows a map centred on a searched address passed in the intent, marks that address, and draws
 * vehicle markers found in the visible area. Once coarse location is granted, initMap builds the
 * map, geocoder and filter popup, and the popup's default selection runs the first searchCars,
 * which turns the screen corners into WGS84 coordinates and hands a request to the view model.
 * initCarList redraws the map and passes the cars to getPoint, which thins them by GeoHash before
 * createMakers draws markers and fills the banner. Marker taps and banner page changes share
 * pointList, carList, curPos, isClick and isBannerShow to keep the info window and banner page in
 * step. Reverse geocoding writes the address into the banner view for curPos. A map move of 5000
 * or more from the last centre starts a new search, while shorter moves only show the refresh
 * button cv.
 */
package com.caltara.firefighting.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.bean.SearchCarBean;
import com.caltara.firefighting.bean.SearchCarResBean;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.databinding.ActivitySearchaddressresBinding;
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
 * @描述:搜索地址列表
 */
public class SearchAddressResActivity extends BaseActivity<ActivitySearchaddressresBinding, ActivityVM>   implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {



    /**
     * Null until initMap runs, which happens only after permission is granted, so each click
     * handler checks it before use.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Built in initScreenPop, so it stays null until then and clickScreen returns early.
     */
    private EasyPopup screenPop;
    /**
     * Sends its reverse geocode results to listener, which writes the address into the banner page
     * at curPos.
     */
    private GeoCoder mCoder;
    /**
     * Created in initScreenData only when UserUtil.getDeviceInfo() returns a value.
     */
    private DeviceTitleAdapter adapter;
    private RecyclerView deviceRv;
    /**
     * Holds the adapter's selected id string with its last character removed. When it is empty,
     * searchCars clears the map and sends no request.
     */
    private String carType = "";
    private TextView tvAll,tvConfirm;

    /**
     * onPageSelected moves the info window only while this is true. Closing the banner or
     * finishing a map move sets it back to false.
     */
    private boolean isBannerShow = false;
    //当前选中的位置
    private int curPos = 0;
    /**
     * Holds the car positions in the same order as carList and the banner pages, so an index means
     * the same car in all three. It stays null until the first createMakers call.
     */
    private List<LatLng> pointList;
    private List<SearchCarResBean> carList;
    /**
     * Holds the searched address position read from the intent. It is the first camera target and
     * the place of the address marker.
     */
    private LatLng point;
    /**
     * Maps each banner page position to its address TextView. Entries are recorded as XBanner
     * binds pages, and reverse geocode results go to the entry for curPos.
     */
    private HashMap<Integer, TextView> textViewHashMap = new HashMap<>();
    //是否marker点击事件
    private boolean isClick = false;
    //是否是卫星图
    private boolean isSatellite = false;
    //是否显示路况
    private boolean isTraffic = true;
    /**
     * Holds the number of child device types. refresh compares it with the adapter's selected
     * count to choose the select-all label.
     */
    private int devCount = 0;
    /**
     * Holds the map centre at the end of the previous move. It is null before the first move ends,
     * so that first finish always searches.
     */
    private LatLng centerLatlng = null;


    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        super.setContentLayout(R.layout.activity_searchaddressres);
    }

    @Override
    public void initView() {

        String address = getString("address");
        // Both extras are put in by the static startActivity at the end of this class.
        point = getIntent().getParcelableExtra("point");
        setTitle(address);

        // The map, geocoder and filter popup are only created once coarse location is granted. If
        // it is refused, mBaiduMap and screenPop stay null, and the click handlers below do
        // nothing.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if(aBoolean) {
                        // 已经申请到了定位权限了, 可以去定位了...
                        initMap();
                    } else {
                        toast("请打开定位权限");
                    }
                });



        // Listeners are set here, after the permission request, but they do nothing until initMap
        // has run.
        mBinding.fabScreen.setOnClickListener(v -> clickScreen(v));
        // cv is the refresh button, shown after short map moves. clickRef hides it and searches
        // the current viewport.
        mBinding.cv.setOnClickListener(v -> clickRef(v));
        mBinding.llSatellite.setOnClickListener(v -> clickSatellite(v));
        mBinding.llTraffic.setOnClickListener(v -> clickTraffic(v));

    }

    public void clickRef(View v) {
        if (mBaiduMap == null) {
            return;
        }
        mBinding.cv.setVisibility(View.GONE);
        searchCars();

    }



    /**
     * 点击卫星图
     * @param view
     */
    public void clickSatellite(View view) {
        if (mBaiduMap == null) {
            return;
        }
        // The selected state of ivSatellite follows isSatellite, so the icon is highlighted while
        // satellite imagery is on.
        if (!isSatellite) {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            isSatellite = true;
            mBinding.ivSatellite.setSelected(true);
        } else {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mBinding.ivSatellite.setSelected(false);
            isSatellite = false;
        }

    }

    /**
     * 点击路况
     * @param view
     */
    public void clickTraffic(View view) {
        if (mBaiduMap == null) {
            return;
        }
        // Here the icon state is the reverse of the flag: ivTraffic is selected while traffic is
        // off. initMap turns traffic on and isTraffic starts true, so they agree at start.
        if (!isTraffic) {
            mBaiduMap.setTrafficEnabled(true);
            mBinding.ivTraffic.setSelected(false);
            isTraffic = true;
        } else {
            mBaiduMap.setTrafficEnabled(false);
            isTraffic = false;
            mBinding.ivTraffic.setSelected(true);
        }

    }

    /**
     * 点击右下角筛选
     * @param view
     */
    public void clickScreen(View view) {
        if (screenPop == null) {
            return;
        }

        // The listener passes fabScreen itself as view, so yOff works out to 0. xOff is 20dp minus
        // half the button width; for example, when 20dp is 60 px and the button is 84 px wide, it
        // is 60 − 42 = 18 px.
        int xOff = AppHelper.dip2px(20) - view.getWidth() / 2;
        int yOff = (mBinding.fabScreen.getHeight() - view.getHeight()) / 2;
        screenPop.showAtAnchorView(view, 2, 4, xOff, yOff);
    }


    /**
     * 创建mark
     * @param point
     */
    private void createMaker(LatLng point,String type) {


        if(StringUtil.isEmpty(type)) {
            return;
        }

        LogUtil.i(type+"车的图");
        int img = 0;
        switch (type) {

            case "excavator-01":
            case "wajueji":
                img = R.mipmap.wajueji;
                break;

            case "crane-01":
            case "qizhongji":
                img = R.mipmap.qizhongji;
                break;

            case "xiaofangche":
                img = R.mipmap.xiaofangche;
                break;
            case "chengshizhuzhan":
                img = R.mipmap.chengshizhuzhan;
                break;

            case "pingdiji":
                img = R.mipmap.pingdiji;
                break;

            case "bengche":
                img = R.mipmap.bengche;
                break;

            case "jiaobanche":
                img = R.mipmap.jiaobanche;
                break;

            case "xuanwazuan":
                img = R.mipmap.xuanwazuan;
                break;

            case "suichediao":
                img = R.mipmap.suichediao;
                break;
            case "wajueji-R":
                img = R.mipmap.wajueji_r;
                break;

            case "qizhongji-R":
                img = R.mipmap.qizhongji_r;
                break;
            case "pingdiji-R":
                img = R.mipmap.pingdiji_r;
                break;

            case "bengche-R":
                img = R.mipmap.bengche_r;
                break;

            case "jiaobanche-R":
                img = R.mipmap.jiaobanche_r;
                break;

            case "xuanwazuan-R":
                img = R.mipmap.xuanwazuan_r;
                break;

            case "suichediao-R":
                img = R.mipmap.suichediao_r;
                break;

        }

        // An unknown or unmatched name leaves img at 0, so no marker is added. That car still
        // keeps its index in pointList and in the banner.
        if(img == 0) {
            return;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(img);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

    }


    /**
     * 初始化筛选弹框内容
     */
    private void initScreenPop() {
        screenPop = EasyPopup.create().setContext(getActivity())
                .setContentView(R.layout.layout_monitor_screen)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f).setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        View v = view.findViewById(R.id.v_arrow);
                        deviceRv = view.findViewById(R.id.rv_device);
                        tvAll = view.findViewById(R.id.tv_all);
                        tvConfirm = view.findViewById(R.id.tv_confirm);

                        v.setBackground(new TriangleDrawable(TriangleDrawable.TOP, Color.parseColor("#F5F5F5")));
                        // Runs while the popup view is built, so the first car search also starts
                        // here.
                        initScreenData();
                    }
                }).setWidth(AppHelper.dip2px(170))
                .setHeight(AppHelper.dip2px(350)).setFocusAndOutsideEnable(true).apply();

        //全选
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label holds the state: "全选" means the next tap selects all. refresh also
                // rewrites it when the user changes single items.
                if ("全选".equals(tvAll.getText().toString())) {
                    adapter.selectAll(true);
                    tvAll.setText("取消全选");
                } else {
                    adapter.selectAll(false);
                    tvAll.setText("全选");
                }
            }
        });


        //点击确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected id string keeps one trailing character, which is dropped before it
                // becomes the new carType filter.
                String selectId = adapter.getSelectId();
                LogUtil.i("选中的"+selectId);
                if(!StringUtil.isEmpty(selectId)) {
                    selectId = selectId.substring(0,selectId.length()-1);
                }

                carType = selectId;

                // Searches with the new filter and then closes the popup.
                searchCars();
                screenPop.dismiss();
            }
        });



    }

    /**
     * Called from clickRef, the popup confirm, initScreenData and onMapStatusChangeFinish. It
     * needs mBaiduMap to be set, because its first step draws on it.
     */
    public void searchCars() {

        // The searched-address marker is drawn first. With no car type the whole map is cleared,
        // the marker is drawn again, and no request is sent.
        createMarkerPoint();
        if(StringUtil.isEmpty(carType)) {
            mBaiduMap.clear();
            createMarkerPoint();
            return;
        }

        // By getSite's own code, type 3 is the top-right screen corner and type 2 the bottom-left,
        // both converted to WGS84. Either is null while the map or its projection is not ready.
        LatLng siteRightTop = getSite(3);
        LatLng siteLeftBottom = getSite(2);
        if(siteRightTop == null || siteLeftBottom == null) {
            return;
        }



         // The request also carries the first two points of PointUtil.limitRegion, called with a
         // 50dp margin. Each call below computes it again, and every position is sent as a
         // "longitude,latitude" string.
         if(mBaiduMap == null || PointUtil.limitRegion(mBaiduMap,AppHelper.dip2px(50),0) == null) {
            return;
        }
        SearchCarBean bean = new SearchCarBean(carType,PointUtil.limitRegion(mBaiduMap,AppHelper.dip2px(50),0).get(0).longitude+","+PointUtil.limitRegion(mBaiduMap,AppHelper.dip2px(50),0).get(0).latitude,
                PointUtil.limitRegion(mBaiduMap,AppHelper.dip2px(50),0).get(1).longitude+","+PointUtil.limitRegion(mBaiduMap,AppHelper.dip2px(50),0).get(1).latitude,siteRightTop.longitude+","+siteRightTop.latitude,siteLeftBottom.longitude+","+siteLeftBottom.latitude);
        mVM.searchCar(bean);
    }



    /**
     * 初始化弹框内容
     */
    private void initScreenData() {

        // When no device info is stored, no adapter is set and no search runs from here.
        deviceRv.setLayoutManager(getVertiaclManager());
        SelectDeviceBean selectDeviceBean = UserUtil.getDeviceInfo();
        if (selectDeviceBean != null) {

            List<SelectDeviceBean> list = selectDeviceBean.getChildren();
            // The count of children is kept for the select-all check in refresh.
            devCount = list.size();
            adapter = new DeviceTitleAdapter(mContext, list);
            deviceRv.setAdapter(adapter);
            //默认
            adapter.setDef();
            // After setDef picks the default items, the label is reset to the select-all state.
            tvAll.setText("全选");
            // The default selection is searched at once, without waiting for the user to confirm,
            // its trailing separator dropped as on confirm.
            carType = adapter.getSelectId();
            if(!StringUtil.isEmpty(carType)) {
                carType = carType.substring(0,carType.length()-1);
            }
            searchCars();
        }
    }

    private void initMap() {
        // Everything else in the activity depends on this map object, so it is fetched first.
        mBaiduMap = mBinding.bmapView.getMap();
        //1 修改为普通地图，2为卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Map moves end in onMapStatusChangeFinish, which decides whether to search again.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
        // 定位初始化
        mLocationClient = new LocationClient(getActivity());


        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("gcj02"); // 返回的定位结果坐标类型为gcj02
        option.setScanSpan(0); // 设置发起定位请求的间隔时间为0，即只定位一次
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setIsNeedLocationDescribe(true); // 返回的定位结果包含地址描述
        option.setNeedDeviceDirect(true); // 设置是否返回手机的方向信息
        option.setLocationNotify(false); // 设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果
        option.setIgnoreKillProcess(true); // 设置是否在stop的时候杀死这个进程
        option.setIsNeedLocationDescribe(true); // 设置是否需要位置结果的“位置描述”
        option.setIsNeedLocationPoiList(true); // 设置是否需要位置结果的POI信息
        option.SetIgnoreCacheException(false); // 设置是否收集CRASH信息，默认收集
        option.setOpenGps(true); // 打开GPS
        option.setIsNeedAltitude(false); // 设置定位结果不包含海拔信息
        mLocationClient.setLocOption(option); // 设置locationClientOption


        //打开路况
        mBaiduMap.setTrafficEnabled(true);

        //设置地图加载完成事件
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                //设置中心点
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the searched address at zoom 16. The marker click listener and the
                // address marker are only set once the map has loaded.
                builder.target(point).zoom(16.0f);

                //对地图的中心点进行更新
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mBaiduMap.setOnMarkerClickListener(SearchAddressResActivity.this);
                createMarkerPoint();

            }
        });
        //初始化筛选内容
        initScreenPop();

    }

    /**
     * Adds the address marker at point. Callers draw it again after mBaiduMap.clear() removes all
     * overlays.
     */
    public void createMarkerPoint() {
        //设置图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.address_map_loc);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

    }


    /**
     * 初始化设备banner
     */
    private void initDeviceBanner(List<SearchCarResBean> urls) {
        // An empty list returns and leaves the banner's visibility and data as they were.
        if(urls.size() == 0) {
            return;
        }
        mBinding.bannerDevice.setVisibility(View.VISIBLE);
        isBannerShow = true;
        mBinding.bannerDevice.setBannerData(R.layout.layout_devicebanner, urls);
        mBinding.bannerDevice.setPageTransformer(Transformer.Default);
        mBinding.bannerDevice.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv_close = view.findViewById(R.id.iv_close);
                TextView tvNo = view.findViewById(R.id.tv_no);
                TextView tvYear = view.findViewById(R.id.tv_year);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvTime = view.findViewById(R.id.tv_time);
                View line =  view.findViewById(R.id.view_line);
                TextView tvAddress =  view.findViewById(R.id.tv_address);
                // Records which address view belongs to this page, so the reverse geocode result
                // can fill the page at curPos.
                textViewHashMap.put(position,tvAddress);
                TextView tvInfo = view.findViewById(R.id.tv_info);
                // The detail link tvInfo is shown only for car types listed in
                // ConstantsUtil.carTypes. The int carType is compared as a string.
                if(Arrays.asList(ConstantsUtil.carTypes).contains(urls.get(position).getCarType() + "")) {
                    tvInfo.setVisibility(View.VISIBLE);
                }else{
                    tvInfo.setVisibility(View.GONE);
                }
                HashMap<Integer, SelectDeviceBean> dictData = UserUtil.getHashMap();
                // The dictionary is keyed by car type id. The name shown is the parent entry's
                // type, found through getPid, then "-", then the car's own type.
                String type = dictData.get(urls.get(position).getCarType()).getType();
                tvName.setText(dictData.get(dictData.get(urls.get(position).getCarType()).getPid()).getType()+"-"+type);
                tvNo.setText(urls.get(position).getDeviceName());
                tvYear.setText("年限："+urls.get(position).getYear()+"年");
                // The year and the divider line are filled in but then hidden.
                tvYear.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvTime.setText(DateUtil.getStringByFormat(urls.get(position).getGpsTime(),"yyyy-MM-dd HH:mm:ss"));
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing hides the banner and clears both flags, so later page changes no
                        // longer move the info window.
                        mBinding.bannerDevice.setVisibility(View.GONE);
                        isClick = false;
                        isBannerShow = false;
                    }
                });
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens DeviceNumActivity with this car's equip id, thing id, name and car
                        // type as a string.
                        DeviceNumActivity.startActivity(urls.get(position).getEquipId(),urls.get(position).getThingId(),
                                urls.get(position).getDeviceName(),Integer.toString(urls.get(position).getCarType()));
                    }
                });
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
                LogUtil.i("选中的"+position);
                // While the banner is hidden, nothing happens. After a marker tap (isClick), only
                // the page equal to curPos shows its window and then clears isClick, so later
                // swipes follow the page. For example, tapping the marker at index 3 sets curPos 3
                // and selects page 3, which draws the window once.
                if (isBannerShow) {
                    if (isClick) {
                        if (curPos == position) {
                            makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());
                            isClick = false;
                        }
                    } else {
                        // A swipe makes the new page current, so geocode results fill this page's
                        // address view.
                        curPos = position;
                        makeInfoWindow(pointList.get(position), urls.get(position).getDeviceName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.i("选中的"+state+"----");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Before any car has been drawn there is no car to show for the address marker.
        if (pointList == null) {
            return false;
        }

        mBinding.bannerDevice.setVisibility(View.VISIBLE);

        isBannerShow = true;
        int position = 0;
        // With a single car the address is looked up at once, because that page may already be
        // current and then no page change follows.
        if (pointList.size() == 1) {
            searchAddressByLant(marker.getPosition());
        }
        for (int i = 0; i < pointList.size(); i++) {
            // Markers are matched to list entries by reference (==), not by coordinates. When no
            // entry is the same object, position stays 0.
            if (pointList.get(i) == marker.getPosition()) {
                position = i;
                break;
            }
        }
        curPos = position;
        // Page 0 is drawn here directly, since selecting the page that is already current raises
        // no page change.
        if (position == 0) {
            //更新地址
            makeInfoWindow(pointList.get(0), carList.get(0).getDeviceName());
        }
        isClick = true;
        mBinding.bannerDevice.setBannerCurrentItem(position);
        // Returning false leaves the map's default marker click handling in place.
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // The refresh button is hidden while the map moves; onMapStatusChangeFinish decides
        // whether to show it again.
        mBinding.cv.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Hides the banner and compares the new centre with the previous one. A move of 3000 shows cv,
     * while a move of 6000 searches at once. The centre is updated after every move, so several
     * short moves never search by themselves, even if their total is large.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

        mBinding.bannerDevice.setVisibility(View.GONE);
        isClick = false;
        isBannerShow = false;
        if(centerLatlng != null) {
            double distanceM = PointUtil.getDistance(centerLatlng.latitude,centerLatlng.longitude,mapStatus.target.latitude,mapStatus.target.longitude);
            if(distanceM<5000) {
                mBinding.cv.setVisibility(View.VISIBLE);
            }else{
                mBinding.cv.setVisibility(View.GONE);
                searchCars();
            }
        }else{
            searchCars();
        }

        centerLatlng = mapStatus.target;
        // The address marker is added again after the possible search.
        createMarkerPoint();
    }

    /**
     * Replaces every overlay with the address marker plus markers for urls. An empty list hides
     * the banner instead.
     */
    public void initCarList(List<SearchCarResBean> urls) {
        mBaiduMap.clear();
        createMarkerPoint();

        if(urls.size() != 0) {
            getPoint(urls);
        }else{
            mBinding.bannerDevice.setVisibility(View.GONE);
        }

    }

    /**
     * 根据车型分离，其余车辆按GeoHash去重，直到剩余数量不超过150个
     * @param urls
     */
    private void getPoint(List<SearchCarResBean> urls) {
        // This local list shadows the field of the same name. It keeps the cars whose type is in
        // ConstantsUtil.carTypes, and those are never thinned.
        List<SearchCarResBean> carList = new ArrayList<>();
        List<SearchCarResBean> otherList = new ArrayList<>();

        List<String> carTypes = Arrays.asList(ConstantsUtil.carTypes);
        for(SearchCarResBean car:urls) {

        if(carTypes.contains(car.getCarType()+"")) {
            carList.add(car);
        }else{
            otherList.add(car);
        }
        }
        Map<String,SearchCarResBean> map = new HashMap<>();
        // The hash precision comes from PointUtil, using the current viewport corners.
        int length = PointUtil.calcGeoHashLength(getSite(3),getSite(2));
        // size is how many other cars exceed 150. Each car whose hash cell is already taken is
        // dropped and lowers size, until enough are dropped. For example, 200 others give size 50,
        // and after 50 drops the visited cars that are kept plus the unvisited tail make 150. With
        // 150 or fewer, the loop breaks at once and all of them pass through the tail.
        int size=otherList.size() - 150;
        int i=0;
        for(SearchCarResBean car:otherList) {

        if(size<1) {
            break;
        }
        String hash = GeoHash.encodeHash(car.getLat(),car.getLng(),length);
        if(map.get(hash) == null) {
            map.put(hash,car);
        }else{
            size--;
        }
        i++;
    }
        List<SearchCarResBean> resultList = new ArrayList<>();

        // Values come out in HashMap order, not in their input order.
        resultList.addAll(map.values());
        resultList.addAll(carList);
        //剩下没遍历到的
        resultList.addAll(otherList.subList(i,otherList.size()));
        createMakers(resultList);

    }

    /**
     * 创建地图上的点
     * @param urls
     */
    private void createMakers(List<SearchCarResBean> urls) {
        // The banner pages, pointList and carList are all filled from urls in the same order, so
        // page i, pointList i and carList i are the same car.
        initDeviceBanner(urls);
        pointList = new ArrayList<>();
        carList = new ArrayList<>();
        carList.addAll(urls);
        for (int i = 0; i < urls.size(); i++) {
            double longitude = urls.get(i).getLng();
            double latitude = urls.get(i).getLat();
            // The marker image name comes from the car type's dictionary entry.
            String img = UserUtil.getHashMap().get(urls.get(i).getCarType()).getImage();
            LogUtil.i(img+"车图片的名字");
            //定义Maker坐标点
            LatLng point = new LatLng(latitude, longitude);
            pointList.add(point);
            createMaker(point,img);
        }
        // The click listener is set again, which links taps to the new marker list.
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * 地图点击弹框
     *
     * @param point
     */
    private void makeInfoWindow(LatLng point, String name) {
        // A button is used as the info window, shown 50 above the point. It also starts a reverse
        // geocode so the current page's address is refreshed.
        Button button = new Button(getActivity());
        button.setBackgroundResource(R.mipmap.bg_deviceno);
        button.setText(name);

        InfoWindow infoWindow = new InfoWindow(button, point, -50);
        searchAddressByLant(point);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener implements OnGetGeoCoderResultListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mBinding.bmapView == null) {
                return;
            }
            double latitude = location.getLatitude();//获取纬度
            double longitude = location.getLongitude();//获取经度
            float radius = location.getRadius();//获取定位精度
            String coorType = location.getCoorType();//获取经纬度坐标类型的类型
            int errorCode = location.getLocType();
            LogUtil.i(latitude+"---"+longitude);

            if (location == null || mBinding.bmapView == null) {
                return;

            }

            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            int zoomLevel = 16;
            //获取当前位置
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(zoomLevel);
            //对地图的中心点进行更新
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


            // The address is present because initMap sets setIsNeedAddress(true).
            LogUtil.i(location.getAddress().address);
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        }



    }

    /**
     * 获取位置
     *
     * @param type : 1：左上角 2：左下角 3：右上角 4：右下角
     * @return : 返回坐标
     */
    private LatLng getSite(int type) {
        Point point = new Point();
        if (type == 1) {
            point.x = 0;
            point.y = AppHelper.getStatusBar() + 0 + AppHelper.dip2px(50);

        }
        if (type == 2) {
            point.x = 0;
            point.y = AppHelper.getDisplayHeight() - AppHelper.dip2px(50);

        }

        if (type == 3) {
            point.x = AppHelper.getDisplayWidth();
            point.y = AppHelper.getStatusBar() + 0 + AppHelper.dip2px(50);

        }

        if (type == 4) {
            point.x = AppHelper.getDisplayWidth();
            point.y = AppHelper.getDisplayHeight() - AppHelper.dip2px(50);

        }

        // Null means the map or its projection is not ready, and searchCars stops on it.
        if(mBaiduMap == null || mBaiduMap.getProjection() == null) {
            return null;
        }
        LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
        // The map projection gives gcj02, which is converted to WGS84 so that all search
        // coordinates and GeoHash cells share one datum.
        LocateInfo gpsWay = GCJ02_WGS84.gcj02_To_Wgs84(latLng.latitude, latLng.longitude);
        return new LatLng(gpsWay.getLatitude(), gpsWay.getLongitude());
    }


    @Override
    protected void onDestroy() {
        // The geocoder is released before the base class tears down the activity.
        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }

    public void clickDev(View v) {

        startActivity(EquipActivity.class);
    }

    /**
     * Handles string events on the main thread. "refreshdevice" redraws the list, and "change"
     * sets the label; for example, with 5 children and 5 selected it becomes "取消全选".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String name) {
        if ("refreshdevice".equals(name)) {
            adapter.notifyDataSetChanged();
        }else if("change".equals(name)) {
            if(devCount == adapter.getSelectCount()) {
                tvAll.setText("取消全选");
            }else{
                tvAll.setText("全选");
            }
        }
    }

    //查询地址信息
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure the banner's address text stays as it was.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址获取失败
            } else {
                //更新地址
                String address = result.getAddress();
                LogUtil.i(address+"根据坐标检索到的地址");
                // The address goes to the page view recorded for curPos, which marker taps and
                // swipes keep up to date.
                textViewHashMap.get(curPos).setText(address);
                //获取城市编码
                String cityCode = result.getCityCode();
            }
        }
    };

    /**
     * Looks up the address within 500 of the point. The result arrives in listener, not here.
     */
    public void searchAddressByLant(LatLng point) {
        //当前经纬度查询当前地址
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(500));

    }


    /**
     * Launches from the static getActivity(). The point is put in as a parcelable LatLng, which
     * initView reads back with getParcelableExtra.
     */
    public static void startActivity(String addrss, LatLng point) {
        Intent intent = new Intent(getActivity(), SearchAddressResActivity.class);
        intent.putExtra("address",addrss);
        intent.putExtra("point",point);
        getActivity().startActivity(intent);
    }


}
