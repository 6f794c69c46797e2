/*
 * Lets the user search either addresses or devices from one box and keeps a most-recent-first
 * history of at most ten entries for each kind; a popup picks the kind. An address search sends
 * the keyword and the last located city to the suggestion service. It then reverse-geocodes every
 * suggestion that has a point, merges the nearby POIs from all replies into poiHashMap by uid, and
 * lists them with keyword matches first. A device search goes through the view model, and
 * searchDevRes opens the result screen. After every change, getHistory reloads both history lists
 * from UserUtil and redraws their views.
 */
package com.caltara.firefighting.ui.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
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
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.firefighting.R;
import com.caltara.firefighting.adapter.AddressHistoryAdapter;
import com.caltara.firefighting.adapter.PoiAddressAdapter;
import com.caltara.firefighting.adapter.SearchHistoryAdapter;
import com.caltara.firefighting.bean.SearchDevBean;
import com.caltara.firefighting.bean.SearchDevResBean;
import com.caltara.firefighting.databinding.ActivitySearchdeviceBinding;
import com.caltara.firefighting.databinding.LayoutSearchTypeBinding;
import com.caltara.firefighting.utils.UserUtil;
import com.caltara.firefighting.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SearchDeviceActivity extends BaseActivity<ActivitySearchdeviceBinding, ActivityVM> {
    /**
     * Read by the search button, history taps and searchAddressOrDev to pick a branch; only the
     * popup changes it, and it starts at 1 to match the address option the popup marks selected.
     */
    private int searchType = 1;//1搜地址 2搜设备
    /**
     * In-memory copies refilled by getHistory; index 0 is the newest entry, and searchAddressOrDev
     * keeps each list at ten entries or fewer.
     */
    private ArrayList<String> addressHistory = new ArrayList<>();
    private ArrayList<String> devHistory = new ArrayList<>();
    private EasyPopup easyPopup;
    private LocationClient locationClient;

    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private GeoCoder mCoder;
    private List<PoiInfo> myPoiList = new ArrayList<>();//poi搜索所有有地址信息的poiinfo集合
    PoiAddressAdapter adapter = null;
    /**
     * Collects POIs from every reverse-geocode reply of the current search, keyed by uid so a
     * place returned for two suggestions appears once; search clears it first.
     */
    HashMap<String, PoiInfo> poiHashMap = new HashMap<>();
    /**
     * Last city reported by the location listener; stays null until a fix arrives.
     */
    private String city;
    /**
     * Keyword of the latest address search, which the reverse-geocode callback uses to move
     * matching POI names to the front.
     */
    private String keyword;
    /**
     * firstList holds keyword matches, and myList is the list the result adapter holds, so both
     * are cleared and refilled in place rather than replaced.
     */
    private List<PoiInfo> firstList = new ArrayList<>();
    List<PoiInfo> myList = new ArrayList<>();

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }


    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_searchdevice);
    }

    @Override
    public void initView() {
        hideTitle();
        initPop();
        mBinding.rvAddress.setLayoutManager(getVertiaclManager());
        mBinding.rvRes.setLayoutManager(getVertiaclManager());


        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.llType.setOnClickListener(v -> easyPopup.showAtAnchorView(v, 2, 0, 0, 0));

        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input only shows a prompt worded for the current search type;
                // nothing is searched or stored.
                String s = mBinding.etSearch.getText().toString().trim();
                if (StringUtil.isEmpty(s)) {
                    toast(searchType == 1 ? "请输入地址" : "请输入完整的设备编号");
                    return;
                }
                searchAddressOrDev(s);
            }
        });
        // Fills both history views from stored entries before any search; onResume loads them
        // again.
        getHistory();
        mBinding.tvClear.setOnClickListener(v -> {
            //清空地址历史记录
            SPUtil.saveObjectExt(SearchDeviceActivity.getActivity(), "addressHistory", null);
            getHistory();
        });
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device history is cleared the same way, which hides the tag layout and its clear
                // row.
                SPUtil.saveObjectExt(SearchDeviceActivity.getActivity(), "devHistory", null);
                getHistory();
            }
        });
    }

    /**
     * Rebuilds both lists from UserUtil on every call rather than keeping the in-memory copies,
     * then shows each history view only when it has entries. A new adapter and click listener are
     * made each time, so tap positions index the freshly loaded list.
     */
    private void getHistory() {
        addressHistory.clear();
        devHistory.clear();
        if (UserUtil.getAddressHistory() != null)
            addressHistory.addAll(UserUtil.getAddressHistory());
        if (UserUtil.getDevHistory() != null)
            devHistory.addAll(UserUtil.getDevHistory());

        if (addressHistory != null && addressHistory.size() > 0) {
            AddressHistoryAdapter adapter = new AddressHistoryAdapter(this, addressHistory);
            mBinding.rvAddress.setAdapter(adapter);
            mBinding.rvAddress.setVisibility(View.VISIBLE);
            mBinding.tvClear.setVisibility(View.VISIBLE);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Re-running an entry moves it to the front and redraws the list.
                    searchAddressOrDev(addressHistory.get(position));
                }
            });
        } else {
            mBinding.rvAddress.setVisibility(View.GONE);
            mBinding.tvClear.setVisibility(View.GONE);
        }
        if (devHistory != null && devHistory.size() > 0) {
            initHistory(devHistory);
            mBinding.flHistory.setVisibility(View.VISIBLE);
            mBinding.rlClear.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlClear.setVisibility(View.GONE);
            mBinding.flHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the search for the current type and records s in that type's history. An entry
     * already present is removed before reinsertion; otherwise the oldest is dropped once ten are
     * held. With ten entries a..j, searching k drops j and gives k,a..i, while searching c gives
     * c,a,b,d..j and the size stays ten.
     */
    private void searchAddressOrDev(String s) {
        if (searchType == 1) {
            keyword = s;
            // The keyword is stored before the request starts because the reverse-geocode callback
            // sorts by it.
            search(s);
            if (addressHistory.contains(s)) {
                addressHistory.remove(s);
            } else if (addressHistory.size() == 10) {
                addressHistory.remove(9);
            }
            addressHistory.add(0, s);
            // Saved and reloaded so the shown list follows the new order at once.
            UserUtil.saveAddressHistory(addressHistory);
            getHistory();

        } else if (searchType == 2) {
            //搜索设备
            SearchDevBean bean = new SearchDevBean(s);
            // Only starts the device request here; the history update below does not wait for a
            // result.
            mVM.searchDev(bean);

            if (devHistory.contains(s)) {
                devHistory.remove(s);
            } else if (devHistory.size() == 10) {
                devHistory.remove(9);
            }
            devHistory.add(0, s);
            // As in the address branch, the tags are redrawn in the new order.
            UserUtil.saveDevHistory(devHistory);
            getHistory();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen returns to the front, so the views match what
        // UserUtil holds.
        refresh();
    }

    public void refresh() {
        getHistory();
    }


    /**
     * Turns a device result into a map position and opens the device result screen with the device
     * name.
     */
    public void searchDevRes(SearchDevResBean bean) {
        LatLng lng = new LatLng(bean.getLat(), bean.getLng());
        SearchDevResActivity.startActivity(bean.getDeviceName(), lng, 1, "");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        // Starts the permission request and, if it is granted, the location client that supplies
        // city.
        location();
    }


    public void location() {
        // Location is requested only after the fine location permission is granted. Without it,
        // city stays null and address suggestions are requested with an empty city.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(result -> {
            if (result) {
                initLocationOption();
            } else {
                toast("未打开定位权限不能搜索地址");
            }
        });
    }

    /**
     * Sets up continuous location updates that keep refreshing the city field used by address
     * suggestions. The client is started here and stopped in onDestroy.
     */
    private void initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        locationClient = new LocationClient(getApplicationContext());
        // 配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption mOption = new LocationClientOption();
        // The listener is registered before the options are set and the client is started, so the
        // first fix already updates city.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听器
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02

        mOption.setCoorType("gcj02");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        mOption.setScanSpan(1000);
        //可选，设置是否需要地址信息
        mOption.setIsNeedAddress(true);

        //可选，设置是否需要位置描述信息
        mOption.setIsNeedLocationDescribe(true);

        //可选，设置是否需要设备方向结果
        mOption.setNeedDeviceDirect(false);

        //可选，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果，默认false
        mOption.setLocationNotify(true);

        mOption.setIgnoreKillProcess(true);

        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation中获取结构化、以及是否需要位置语义化结果，可以在BDLocation中得到家、出差、公交等数据
        mOption.setIsNeedLocationDescribe(true);

        //可选，默认false，设置是否需要POI结果，可以在BDLocation中得到附近的POI
        mOption.setIsNeedLocationPoiList(true);

        mOption.SetIgnoreCacheException(false);

        //可选，默认false，设置是否打开gps进行定位
        mOption.setOpenGps(true);

        //可选，设置是否需要海拔信息
        mOption.setIsNeedAltitude(false);

        //可选，开启自动回调位置模式
        mOption.setOpenAutoNotifyMode();

        //可选，设置自动回调的最短时间间隔、最短距离和灵敏度
        mOption.setOpenAutoNotifyMode(3000, 1, LocationClientOption.LOC_SENSITIVITY_HIGHT);

        //启动定位
        locationClient.setLocOption(mOption);
        // From here fixes keep arriving until onDestroy stops the client, and each one overwrites
        // city.
        locationClient.start();
    }

    /**
     * Only the city is kept from each fix; the coordinates and address string are just logged. An
     * address search therefore uses the city from the latest fix, which is null if that fix
     * carries none.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            city = bdLocation.getCity();
            LogUtil.i("当前城市" + city);
            LogUtil.i(latitude + "---" + longitude + bdLocation.getAddrStr());
        }
    }

    /**
     * Every search releases the earlier GeoCoder, PoiSearch and SuggestionSearch instances and
     * creates new ones, and poiHashMap is cleared so results from an earlier search are not merged
     * in. mPoiSearch has no listener attached and is never queried. Without a location fix the
     * suggestions are requested with an empty city.
     */
    private void search(String s) {
        poiHashMap.clear();
        releaseSearch();
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(geolistener);
        mPoiSearch = PoiSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mlistener);
        //按城市和关键词请求联想结果，再逐个反地理编码
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city(city == null ? "" : city)
                .keyword(s));
    }

    /**
     * All three searchers are created together in search, so a non-null mCoder means the other two
     * exist too; before the first search this does nothing.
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
        // locationClient stays null when permission was refused, hence the check.
        if (locationClient != null) {
            locationClient.stop();
        }
        // Releases the searchers of the last search, if there was one.
        releaseSearch();
        super.onDestroy();
    }


    /**
     * Sends one reverse-geocode request, with radius 500, for each suggestion that has a point,
     * and each reply reaches geolistener separately. Suggestions without a point are skipped, and
     * a null or empty result only shows a not-found toast.
     */
    OnGetSuggestionResultListener mlistener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null
                    || suggestionResult.getAllSuggestions().size() <= 0) {
                toast("搜索不到相关地址");
                return;
            }
            for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                LogUtil.i(suggestionResult.getAllSuggestions().get(i).toString());
                LatLng location = suggestionResult.getAllSuggestions().get(i).getPt();
                if (location != null) {
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location)
                            .radius(500));
                }
            }
        }
    };


    OnGetGeoCoderResultListener geolistener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A failed reply shows its own toast, even while other suggestions of the same search
            // still produce results.
            if (reverseGeoCodeResult == null
                    || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                toast("搜索不到相关地址");
                return;
            }
            LogUtil.i(reverseGeoCodeResult.toString());
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            if (poiList == null) {
                return;
            }

            //按uid去重
            for (int i1 = 0; i1 < poiList.size(); i1++) {
                // The first POI seen for a uid is kept, and later copies from other replies are
                // ignored.
                if (poiHashMap.containsKey(poiList.get(i1).getUid())) {
                    continue;
                } else {
                    poiHashMap.put(poiList.get(i1).getUid(), poiList.get(i1));
                }
            }
            //清除所有list
            myPoiList.clear();
            firstList.clear();
            myList.clear();

            // The whole map is listed again on each reply, so the shown list grows as replies
            // arrive. HashMap iteration order is not insertion order, so the order within each
            // group follows the map.
            Set<String> strings = poiHashMap.keySet();
            for (String pio : strings) {
                myPoiList.add(poiHashMap.get(pio));
            }

            // Stable split: matches move to firstList in scan order and the rest stay in
            // myPoiList. Removing shifts the next item into index i, so i-- makes the loop check
            // it. With keyword Park and A (Park Road), B (Mall), C (Park Gate), firstList becomes
            // A, C and myPoiList B, so myList is A, C, B.
            for (int i = 0; i < myPoiList.size(); i++) {
                if (myPoiList.get(i).getName().contains(keyword)) {
                    //名称包含关键词的提到前面
                    firstList.add(myPoiList.get(i));
                    myPoiList.remove(myPoiList.get(i));
                    i--;
                }
            }

            myList.addAll(firstList);
            myList.addAll(myPoiList);

            // When no POIs were gathered, the screen keeps whatever it showed before.
            if (myList.size() > 0) {
                mBinding.nsAddress.setVisibility(View.GONE);
                mBinding.rvRes.setVisibility(View.VISIBLE);
                hideInputForce();
                // The adapter is built once over myList; later replies refill that same list, so a
                // notify is enough.
                if (adapter == null) {
                    adapter = new PoiAddressAdapter(mContext, myList);
                    mBinding.rvRes.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Set again on each reply; it reads myList at click time, so positions match the
                // latest refill.
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        String address = myList.get(position).getAddress();
                        LatLng location = myList.get(position).getLocation();
                        // A POI without an address or point cannot open the result screen, so the
                        // user is asked to pick another.
                        if (StringUtil.isEmpty(address) || location == null) {
                            toast("这个地址没有详细地址,请选其他地址");
                            return;
                        }
                        SearchAddressResActivity.startActivity(address, location);
                    }
                });
            }
        }
    };

    /**
     * Builds a new adapter over each returned POI list and opens SearchAddressResActivity for a
     * chosen entry that has both an address and a point; a null result or an empty list shows a
     * not-found toast.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null
                    || poiResult.getAllPoi() == null) {
                toast("没有搜索到相关地址!");
                return;
            }
            List<PoiInfo> infos = poiResult.getAllPoi();
            if (infos.size() > 0) {

                mBinding.nsAddress.setVisibility(View.GONE);
                mBinding.rvRes.setVisibility(View.VISIBLE);

                hideInputForce();
                PoiAddressAdapter adapter = new PoiAddressAdapter(mContext, infos);
                mBinding.rvRes.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        String address = infos.get(position).getAddress();
                        LatLng location = infos.get(position).getLocation();
                        if (StringUtil.isEmpty(address) || location == null) {
                            toast("这个地址没有详细地址,请选其他地址");
                            return;
                        }
                        SearchAddressResActivity.startActivity(address, location);
                    }
                });

            } else {
                toast("没有搜索到相关地址!");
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
     * Built once in initView over a dimmed background, with its content wired in initPopuData.
     */
    private void initPop() {
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.layout_search_type)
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

    /**
     * Each option sets searchType, the type label, the input hint and which panel shows, then
     * dismisses the popup; the selected flags keep one option highlighted at a time.
     */
    private void initPopuData(View contentView) {
        LayoutSearchTypeBinding binding = DataBindingUtil.bind(contentView);
        binding.tvAddress.setSelected(true);
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAddress.setSelected(true);
                binding.tvDev.setSelected(false);
                searchType = 1;
                mBinding.tvType.setText("地址");
                easyPopup.dismiss();
                mBinding.etSearch.setHint("请输入地址");
                // Address mode shows the history panel but does not touch rvRes, which stays
                // hidden until the next non-empty result shows it.
                mBinding.nsAddress.setVisibility(View.VISIBLE);
                mBinding.llDev.setVisibility(View.GONE);
            }
        });
        binding.tvDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAddress.setSelected(false);
                binding.tvDev.setSelected(true);
                searchType = 2;
                mBinding.tvType.setText("设备");
                mBinding.etSearch.setHint("请输入完整的设备编号");
                easyPopup.dismiss();
                mBinding.nsAddress.setVisibility(View.GONE);
                mBinding.llDev.setVisibility(View.VISIBLE);
                // Device mode also hides any address results.
                mBinding.rvRes.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the entries as tags; a tap re-runs that entry with the current searchType, not with
     * the kind the list was saved under.
     */
    private void initHistory(List<String> historyList) {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(historyList, mContext);
        mBinding.flHistory.setAdapter(adapter);
        mBinding.flHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchAddressOrDev(historyList.get(position));
                return false;
            }
        });
    }
}
