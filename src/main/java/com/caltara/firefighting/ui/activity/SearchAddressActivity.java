/*
 * Lets the user find a place by keyword and returns the chosen place to the screen that opened it.
 * At start it asks for fine location permission. If permission is granted, a location client keeps
 * writing the current city into a field. A search sends a suggestion request for the keyword in
 * that city. Each suggestion that has coordinates triggers a reverse geocode, and each reply
 * merges its POIs by uid into a shared map. The shown list is then rebuilt with names containing
 * the keyword first. A tap puts a SelectAddressBean under "address" in the result intent, sets
 * result code 555 and finishes.
 */
package com.caltara.firefighting.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.PoiAddressAdapter;
import com.caltara.firefighting.bean.SelectAddressBean;
import com.caltara.firefighting.databinding.ActivitySearchaddressBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址搜索
 */
public class SearchAddressActivity extends BaseActivity<ActivitySearchaddressBinding, ActivityVM> {

    /**
     * Non-null only after the first search. Because search creates the geocoder, POI search and
     * suggestion search together, releaseSearch checks this field alone before destroying all
     * three.
     */
    private GeoCoder mCoder; //逆地理编码

    private LocationClient locationClient;

    /**
     * Written by MyLocationListener on every fix. It stays null until the first fix arrives, or
     * forever if permission is denied.
     */
    private String city;

    private PoiSearch mPoiSearch;

    private SuggestionSearch mSuggestionSearch;

    /**
     * Working list rebuilt from poiHashMap on every reverse-geocode reply. Entries whose names
     * contain the keyword are moved out of it into firstList.
     */
    List<PoiInfo> myPoiList = new ArrayList<>();
    /**
     * Created once, over myList, on the first successful reply. Later replies only call
     * notifyDataSetChanged, so myList must stay the same list object; that is why it is cleared
     * and refilled rather than replaced.
     */
    PoiAddressAdapter adapter = null;

    String keyword;

    /**
     * Keyed by POI uid and filled by every reverse-geocode reply of one search. It is cleared at
     * the start of each search so results for different keywords never mix.
     */
    HashMap<String, PoiInfo> poiHashMap = new HashMap<>();
    List<PoiInfo> firstList = new ArrayList<>();
    /**
     * The list the adapter shows and the click handler indexes into: all keyword matches first,
     * then the remaining POIs.
     */
    List<PoiInfo> myList = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_searchaddress);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.rvAddress.setLayoutManager(getVertiaclManager());
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in a field because the reverse-geocode callback reads it later to rank
                // results. Replies still in flight from the previous search are dropped.
                keyword = mBinding.etSearch.getText().toString().trim();
                if (StringUtil.isEmpty(keyword)) {
                    toast("请输入搜索内容");
                    return;
                }
                search(keyword);
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        location();
    }

    public void location() {
        // Positioning starts only when the permission is granted. On denial, locationClient stays
        // null and city stays null, so searches send an empty city.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(b -> {
                    if (b) {
                        initLocationOption();
                    } else {
                        toast("未打开定位权限不能获取当前位置");
                    }
                });
    }

    //初始化定位参数并开始定位
    private void initLocationOption() {
        //定位服务的客户端
        locationClient = new LocationClient(getApplicationContext());
        //配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // The listener is registered before setLocOption and start, so the first fix is already
        // delivered to it.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //高精度定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回国测局坐标
        locationOption.setCoorType("gcj02");
        //定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //需要位置描述
        locationOption.setIsNeedLocationDescribe(true);
        //不需要设备方向
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        //打开gps
        locationOption.setOpenGps(true);
        //不需要海拔信息
        locationOption.setIsNeedAltitude(false);
        locationOption.setOpenAutoNotifyMode();
        locationOption.setOpenAutoNotifyMode(3000, 1, LocationClientOption.LOC_SENSITIVITY_HIGHT);
        locationClient.setLocOption(locationOption);
        //开始定位
        locationClient.start();
    }

    /**
     * A new GeoCoder and SuggestionSearch are made on every search, and the earlier instances are
     * released first, so their late replies are dropped. If location has not arrived yet, the
     * suggestion request goes with an empty city.
     */
    private void search(String s) {
        poiHashMap.clear();
        releaseSearch();
        // The geocode listener must be attached before the suggestion request is sent, because the
        // suggestion callback issues its reverse geocodes on this mCoder.
        mCoder = GeoCoder.newInstance();
        /*设置逆地理编码结果回调*/
        mCoder.setOnGetGeoCodeResultListener(geolistener);
        mPoiSearch = PoiSearch.newInstance();
        /*sug检索*/
        mSuggestionSearch = SuggestionSearch.newInstance();
        /*设置sug检索监听者并实现结果回调对象*/
        mSuggestionSearch.setOnGetSuggestionResultListener(mlistener);
        // A null city is replaced by an empty string before it goes into the option.
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption().city(city == null ? "" : city).keyword(s)));
    }

    /**
     * One null check covers all three objects, because search always assigns all three in the same
     * call.
     */
    private void releaseSearch() {
        if (mCoder != null) {
            mCoder.destroy();
            mPoiSearch.destroy();
            mSuggestionSearch.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        // locationClient is null when permission was denied or the grant has not come back yet.
        if (locationClient != null) {
            locationClient.stop();
        }
        releaseSearch();
        super.onDestroy();
    }

    /**
     * sug检索结果回调：对每条带经纬度的建议发起逆地理编码查询，
     * 在逆地理编码结果回调中汇总POI并刷新列表
     */
    OnGetSuggestionResultListener mlistener = new OnGetSuggestionResultListener() {
        /**
         *  SuggestionInfo封装当前的 suggest检索结果，其中PT为该建议地址的经纬度
         *  获取到经纬度后，发送逆地理编码查询获取详细地址信息
         */
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // On a null result or a null suggestion list, only a toast is shown. No reverse
            // geocode is sent, and the list keeps whatever it showed before.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                toast("搜索不到相关地址");
                return;
            }
            LogUtil.i(suggestionResult.getAllSuggestions().toString());
            // One reverse geocode is sent per suggestion that has coordinates. For example, 5
            // located suggestions give up to 5 separate replies, and each reply refreshes the list
            // on its own.
            for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                LogUtil.i(suggestionResult.getAllSuggestions().get(i).toString());
                LatLng latLng = suggestionResult.getAllSuggestions().get(i).getPt();
                if (latLng != null) {
                    // Looks for POIs within radius 500 of the suggestion point; the replies arrive
                    // in geolistener.
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).radius(500));
                }
            }
        }
    };

    /**
     * 逆地理编码事件监听器，ReverseGeoCodeResult包含有地址信息和POI点信息
     */
    OnGetGeoCoderResultListener geolistener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null) {
                if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取反向地址编码结果
                    LogUtil.i(reverseGeoCodeResult.toString());
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList == null) {
                        return;
                    }
                    //按uid去重
                    for (int i = 0; i < poiList.size(); i++) {
                        // The first copy of a uid is kept. If two replies both contain uid A, the
                        // second copy is ignored, so the map grows only by new uids.
                        if (!poiHashMap.containsKey(poiList.get(i).getUid())) {
                            poiHashMap.put(poiList.get(i).getUid(), poiList.get(i));
                        }
                    }
                    // All three lists are rebuilt from the map on each reply. The screen therefore
                    // shows the union of every reply so far for this search, not just the latest
                    // one.
                    myPoiList.clear();
                    firstList.clear();
                    myList.clear();

                    // HashMap iteration order is unspecified, so the order within each group can
                    // change between replies.
                    for (String uid : poiHashMap.keySet()) {
                        myPoiList.add(poiHashMap.get(uid));
                    }
                    //名称包含关键字的排在前面
                    for (int i = 0; i < myPoiList.size(); i++) {
                        if (myPoiList.get(i).getName().contains(keyword)) {
                            firstList.add(myPoiList.get(i));
                            myPoiList.remove(myPoiList.get(i));
                            i--;
                        }
                    }
                    myList.addAll(firstList);
                    myList.addAll(myPoiList);
                    // The first reply creates and shows the list. After that, the same adapter is
                    // only told its data changed.
                    if (adapter == null) {
                        adapter = new PoiAddressAdapter(mContext, myList);
                        mBinding.rvAddress.setAdapter(adapter);
                        mBinding.rvAddress.setVisibility(View.VISIBLE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every reply. It reads myList at click time, so
                    // the position always maps to the order currently on screen.
                    adapter.setOnItemClickListener((view, holder, position1) -> {
                        String detailAddress = myList.get(position1).getAddress();
                        String name = myList.get(position1).getName();
                        double longitude = myList.get(position1).getLocation().longitude;
                        double latitude = myList.get(position1).getLocation().latitude;
                        //构造SelectAddressBean类型，在activity之间传递值
                        SelectAddressBean selectAddressBean = new SelectAddressBean(name, detailAddress, longitude, latitude);
                        //为Intent设置附加内容
                        Intent intent = new Intent();
                        intent.putExtra("address", selectAddressBean);
                        hideInputForce();
                        // The caller receives result code 555 together with the "address" extra;
                        // the keyboard is hidden before the screen closes.
                        setResult(555, intent);
                        finish();
                    });
                } else {
                    // On an error reply a toast is shown, and the return skips the location
                    // logging below.
                    toast("搜索不到相关地址");
                    return;
                }


                LogUtil.i(reverseGeoCodeResult.getLocation().toString() + "搜索");
                reverseGeoCodeResult.getCityCode();
            } else {
                toast("搜索不到相关地址");
            }



        }
    };


    /**
     * Runs on each location fix delivered by locationClient for as long as it is started.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果
            double lantitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            // The scan span is 1000 ms and auto notify mode is set, so this fires repeatedly until
            // the screen is destroyed. Each call overwrites city, and the value is used by the
            // next suggestion search.
            city = location.getCity();
            LogUtil.i("当前城市" + city);
            LogUtil.i(lantitude + "---" + longitude + location.getAddrStr());
        }
    }

    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult != null && poiResult.getAllPoi() != null) {
                List<PoiInfo> poiList = poiResult.getAllPoi();
                if (poiList.size() > 0) {
                    mBinding.rvAddress.setVisibility(View.VISIBLE);
                    hideInputForce();
                }
                PoiAddressAdapter adapter = new PoiAddressAdapter(mContext, poiList);
                mBinding.rvAddress.setAdapter(adapter);
                adapter.setOnItemClickListener((view, holder, position) -> {
                    String detailAddress = poiResult.getAllPoi().get(position).getAddress();
                    String name = poiResult.getAllPoi().get(position).getName();
                    double longitude = poiResult.getAllPoi().get(position).getLocation().longitude;
                    double latitude = poiResult.getAllPoi().get(position).getLocation().latitude;
                    //构造SelectAddressBean类型，在activity之间传递值
                    SelectAddressBean selectAddressBean = new SelectAddressBean(name, detailAddress, longitude, latitude);
                    //为Intent设置附加内容
                    Intent intent = new Intent();
                    intent.putExtra("address", selectAddressBean);
                    hideInputForce();
                    setResult(555, intent);
                    finish();
                });
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Opened with startActivityForResult using request code 666 on whatever activity getActivity
     * returns. That activity gets result code 555 and the "address" extra when a place is picked.
     */
    public static void startActivity() {
        Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
        getActivity().startActivityForResult(intent, 666);
    }

    @Override
    protected ActivityVM createVM() {
        return null;
    }
}
