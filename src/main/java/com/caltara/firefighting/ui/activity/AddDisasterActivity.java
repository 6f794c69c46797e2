/*
 * Collects a new disaster report in two steps on one screen and hands it to
 * ActivityVM.addDisaster. Step 1 needs a name, a type picked from a popup and an address, which
 * comes from reverse geocoding the map centre after a map move or from a searched address returned
 * in onActivityResult; step 2 needs contact name, job and an 11-character mobile. Every text
 * change, type choice and step-1 address update runs checkClickable, which enables the right-hand
 * title button only when the current step's fields are complete; clickTvRight then advances to
 * step 2 or builds and submits the bean.
 */
package com.caltara.firefighting.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.bean.AdddisasterBean;
import com.caltara.firefighting.bean.SelectAddressBean;
import com.caltara.firefighting.databinding.ActivityAdddisasterBinding;
import com.caltara.firefighting.databinding.LayoutDisasterTypeBinding;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

/**
 * 新增灾情（一步和二步）
 */
public class AddDisasterActivity extends BaseActivity<ActivityAdddisasterBinding, ActivityVM> implements BaiduMap.OnMapStatusChangeListener {
    /**
     * -1 means no type chosen yet and keeps step 1 blocked; the popup sets 1 for fire or 0 for
     * rescue, and submission maps 1 to 火灾 and any other value to 救援.
     */
    private int type = -1;   //类型
    /**
     * Either 1 or 2; it decides which fields checkClickable reads and what clickTvRight does, and
     * only in step 1 may reverse geocoding overwrite the address text.
     */
    private int step = 1;    //步数
    private String name; //灾情名称
    /**
     * Starts empty so step 1 stays blocked until an address arrives from geocoding or search; it
     * is re-read from tvAddress on submit, so manual edits are kept.
     */
    private String addressDetail = ""; //详细地址

    private String remake;  //备注
    private String peopName; //联系人名字
    private String peopJob;  //联系人职务
    private String peopMob;  //联系人手机号
    /**
     * Coordinates to submit; replaced on every finished map move and by a search result, and
     * submission reads its lat/lng, so one of those must have happened first.
     */
    private SelectAddressBean address;//地址

    private EasyPopup easyPopup;

    //GPS相关
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private LocationClientOption mOption;
    private GeoCoder mCoder;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_adddisaster);
    }

    @Override
    public void initView() {
        setTitle("新增灾情");
        setRightTv("下一步");
        // The button starts disabled; only checkClickable and the step switch change its state
        // afterwards.
        setClickable(false);  //默认置灰，不能点击

        initPop(); //弹出框初始化

        //权限请求
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            // The map, location client and geocoder are created only in this branch; when
            // permission is denied they stay null.
            if (granted) {
                initMap(); //有权限就初始化地图 （定位）
            } else {
                toast("请打开定位权限");
            }
        });

        mBinding.llSearch.setOnClickListener(v -> {
            //搜索
            SearchAddressActivity.startActivity();
        });

        mBinding.tvType.setOnClickListener(v -> {
            //灾情类型
            easyPopup.showAtAnchorView(v, 2, 0, 0, 0);
        });
        // All five inputs share one watcher, and checkClickable decides which of them matter for
        // the current step.
        mBinding.etName.addTextChangedListener(textWatcher);
        mBinding.etRemake.addTextChangedListener(textWatcher);
        mBinding.etNam.addTextChangedListener(textWatcher);
        mBinding.etMobile.addTextChangedListener(textWatcher);
        mBinding.etJob.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkClickable();
        }
    };

    //检查下一步是否能点击
    public void checkClickable() {
        // Example: in step 1 with name "A", type 1 and a non-empty address the button enables;
        // clearing the name disables it again.
        if (this.step == 1) {
            name = mBinding.etName.getText().toString().trim();
            remake = mBinding.etRemake.getText().toString().trim();
            setClickable(!StringUtil.isEmpty(name) && type != -1 && !StringUtil.isEmpty(addressDetail));

        } else if (step == 2) {
            peopName = mBinding.etNam.getText().toString().trim();
            peopMob = mBinding.etMobile.getText().toString().trim();
            peopJob = mBinding.etJob.getText().toString().trim();
            // The mobile must be exactly 11 characters after trimming, so 10 digits keep the
            // button grey.
            setClickable(!StringUtil.isEmpty(peopName) && !StringUtil.isEmpty(peopMob) && peopMob.length() == 11 && !StringUtil.isEmpty(peopJob));

        }
    }

    @Override
    public void clickTvRight() {
        // Step 1 swaps the address card for the contact card and disables the button again, since
        // the contact fields are still empty.
        if (step == 1) {
            mBinding.cvAddress.setVisibility(View.GONE);
            mBinding.cvPeople.setVisibility(View.VISIBLE);
            setRightTv("完成");
            setClickable(false);
            step = 2;

            //禁止拖动和缩放地图
            UiSettings uiSettings = mBaiduMap.getUiSettings();
            uiSettings.setAllGesturesEnabled(false); // 设置是否允许所有手势,默认是true
            uiSettings.setZoomGesturesEnabled(false); // 设置是否允许缩放手势,默认是true
        } else if (step == 2) {
            //提交
            AdddisasterBean bean = new AdddisasterBean();
            // The address text is re-read here rather than taken from addressDetail, so edits made
            // directly in tvAddress are submitted.
            addressDetail = mBinding.tvAddress.getText().toString().trim();
            bean.setAddress(addressDetail);
            bean.setCategory(type == 1 ? "火灾" : "救援");
            bean.setName(name);
            bean.setContacter(peopName);
            bean.setContactMob(peopMob);
            // address must already have been set by a finished map move or a search result before
            // this point.
            bean.setLatitude(address.getLat());
            bean.setLongitude(address.getLng());
            bean.setContactTit(peopJob);
            bean.setComment(remake);
            mVM.addDisaster(bean);
        }
    }

    //控制下一步的颜色、可用性
    public void setClickable(boolean clickable) {
        // Colour and clickability change together, so a grey button never reacts to taps.
        if (clickable) {
            tvRight.setTextColor(AppHelper.getColor(R.color.black_333));
            tvRight.setClickable(true);
        } else {
            tvRight.setTextColor(AppHelper.getColor(R.color.gray_ded));
            tvRight.setClickable(false);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Receives the reverse-geocode results requested by searchAddressByLant; it is registered on
     * mCoder in initMap.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed or empty lookup leaves the current address untouched.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            String address = result.getAddress();//格式化地址
            LogUtil.i(address + "根据坐标检索到的地址");
            // Only in step 1 does a lookup overwrite the address text and re-run the check; in
            // step 2 the entered address stays as it is.
            if (step == 1) {
                mBinding.tvAddress.setText(address);
                //手动更改地址名称，默认用获取的
                addressDetail = address;
                checkClickable();
            }
            String cityId = result.getCityCode();//获取城市id
        }
    };

    //对某个坐标点，检索其地理位置
    //地图状态改变结束监听
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // A new bean each time the map settles, holding the map centre; the readable address
        // arrives later in listener and goes to tvAddress, not into this bean.
        address = new SelectAddressBean();
        address.setLat(mapStatus.target.latitude);
        address.setLng(mapStatus.target.longitude);

        searchAddressByLant(mapStatus.target);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    //检索方法 Latlang 经纬度的意思
    public void searchAddressByLant(LatLng latlang) {
        //使用新建的监听者 且定位半径为 500
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlang).radius(500));
    }

    //定位监听
    public class MyLocationListener extends BDAbstractLocationListener implements OnGetGeoCoderResultListener {
        //实现 sdk 的回调方法
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix puts the location marker on the map and animates the centre to it at zoom
            // 16; the resulting map status change ends in onMapStatusChangeFinish, which geocodes
            // that point into the address field.
            if (location == null || mBinding.bmapView == null) return;
            double latitude = location.getLatitude(); //纬度
            double lnt = location.getLongitude();  //经度
            float radius = location.getRadius();  //定位精准半径
            String coorType = location.getCoorType(); //坐标系类型
            int latt = location.getLocType(); //位置代码
            LogUtil.i(latitude + "---" + lnt);
            //获取地图相关信息....
            if (location == null || mBinding.bmapView == null) return;
            MyLocationData mlocdata = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(mlocdata);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            //百度地图新的设置 MapStatus改变 MapStatusUpdate
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(16.0f);
            //更新地图状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LogUtil.i(location.getAddress().address);
        }

        /**
         * These geocoding callbacks are left empty; lookup results go to the separate listener
         * field instead.
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        }
    }

    //地图初始化方法
    private void initMap() {
        //初始化baiduMap
        mBaiduMap = mBinding.bmapView.getMap();
        //普通地图图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  //卫星图为 BaiduMap.MAP_TYPE_SATELLITE
        // The location layer must be on for setMyLocationData in the location callback to show the
        // marker.
        mBaiduMap.setMyLocationEnabled(true);  //打开定位图层
        // Map moves drive the address lookup through onMapStatusChangeFinish.
        mBaiduMap.setOnMapStatusChangeListener(this);
        //初始化定位信息
        mLocationClient = new LocationClient(getActivity());
        //初始化检索搜索
        mCoder = GeoCoder.newInstance();
        //注册编码检索监听者
        mCoder.setOnGetGeoCodeResultListener(listener);
        //初始化定位参数配置
        mOption = new LocationClientOption();
        // Must run before setLocOption because it replaces mOption with a freshly configured
        // instance, discarding the one created just above.
        initLocOtpion();
        mLocationClient.setLocOption(mOption);
        // This local MyLocationListener shadows the geocode listener field, which was already
        // registered on mCoder above.
        MyLocationListener listener = new MyLocationListener();
        //注册位置监听
        mLocationClient.registerLocationListener(listener);
        //开始定位
        mLocationClient.start();
    }


    /**
     * 配置定位SDK参数
     */
    private void initLocOtpion() {
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //坐标类型 gcj02
        option.setCoorType("gcj02");
        //0 仅定位当时一次
        option.setScanSpan(0);
        //返回的定位结果包含地址消息
        option.setIsNeedAddress(true);
        //返回位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置方向信息
        option.setNeedDeviceDirect(true);
        //不开启位置变化通知
        option.setLocationNotify(false);
        //stop 时不杀死定位进程
        option.setIgnoreKillProcess(true);
        //set Describe to construct a location schematic 设置是否返回 位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置是否返回 poi 信息
        option.setIsNeedLocationPoiList(true);
        //不忽略缓存异常
        option.SetIgnoreCacheException(false);
        //是否打开gps 进行定位
        option.setOpenGps(true);
        //是否需要海拔高度
        option.setIsNeedAltitude(false);
        mOption = option;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is ignored; only the 666/555 pair is read, and its "address" extra
        // carries the selected address.
        if (requestCode == 0) {
            return;
        }

        if (requestCode == 666 && resultCode == 555) {
            address = (SelectAddressBean) data.getSerializableExtra("address");
            if (address != null)
                initAddress(address);
        }
    }

    /**
     * Switches the UI from the search bar to the address card, recentres the map if it exists, and
     * fills the address only when the bean has non-empty text.
     */
    private void initAddress(SelectAddressBean address) {
        //把一些控件显示出来
        mBinding.cvAddress.setVisibility(View.VISIBLE);
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.ivLocation.setVisibility(View.VISIBLE);

        LatLng ll = new LatLng(address.getLat(), address.getLng());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(16.0f);
        if (mBaiduMap != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

        if (address != null && !StringUtil.isEmpty(address.getAddress())) {
            mBinding.tvAddress.setText(address.getAddress());
            // Puts the cursor at the end of the filled-in text so the address can be edited from
            // there.
            mBinding.tvAddress.setSelection(address.getAddress().length());
            addressDetail = address.getAddress();
            checkClickable();
        }
    }

    //popu弹出框 灾情类型
    private void initPop() {
        // Built once in initView; initViews binds the popup's content view and wires up the two
        // type choices.
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_disaster_type) //布局简写方式
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        initPopuData(view);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    //popu如何去控制点击事件
    private void initPopuData(View view) {
        LayoutDisasterTypeBinding binding = DataBindingUtil.bind(view);
        // Pre-selects the choice matching the current type, so with -1 neither option is shown as
        // selected.
        binding.tvFire.setSelected(type == 1);
        binding.tvOther.setSelected(type == 0);
        // Each choice sets type, updates the selection and the label, re-runs the step-1 check and
        // closes the popup.
        binding.tvFire.setOnClickListener(v -> {
            //火情
            type = 1;
            binding.tvFire.setSelected(true);
            binding.tvOther.setSelected(false);

            mBinding.tvType.setText("火灾");
            checkClickable();
            easyPopup.dismiss();
        });

        binding.tvOther.setOnClickListener(v -> {
            type = 0;
            binding.tvFire.setSelected(false);
            binding.tvOther.setSelected(true);

            mBinding.tvType.setText("救援");
            checkClickable();
            easyPopup.dismiss();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient and mCoder are both created in initMap, so this one check covers both
        // before they are stopped and destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mCoder.destroy();
        }
    }
}
