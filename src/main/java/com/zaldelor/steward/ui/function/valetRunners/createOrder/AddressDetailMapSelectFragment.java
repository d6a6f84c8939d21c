/*
 * Lets the user pick an address on a map, either by dragging the map or by typing a keyword, and
 * hands the choice back as a fragment result. newInstance packs a city code and a
 * latitude/longitude pair, and initView centres the map there and sets up two lists. Each finished
 * camera move runs a nearby POI search whose results fill the lower list. Typing runs city-limited
 * input tips that fill an overlay list. Tapping an entry in either list calls selectResult, which
 * sets the result Bundle and closes the page; map lifecycle calls are forwarded to the MapView.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.AddressPoiAdapter;
import com.zaldelor.steward.adapter.AddressPoiMoveAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置地址详细地址页面 高德地图的定位，搜索
 */
public class AddressDetailMapSelectFragment extends BaseFragment implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    private static final String ARG_PARAM3 = "param3";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.s_map_address_search_input)
    ClearEditText searchInput;
    @BindView(R.id.s_map_address_mapView)
    MapView mapView;
    private Unbinder unbinder;

    /**
     * Kept because the map view is created in initView rather than here, and MapView.onCreate
     * needs the saved state.
     */
    private Bundle savedInstanceState;
    private AMap aMap;
    private String cityCode;
    /**
     * The camera's start point; both values are 0 when the arguments are missing or failed to
     * parse.
     */
    private double longitude, latitude ;

    @BindView(R.id.s_map_address_recycler)
    RecyclerView poiMoveRecyclerView;
    @BindView(R.id.s_map_poi_recycler)
    RecyclerView poiRecyclerViewl;
    @BindView(R.id.s_map_poi_fl)
    FrameLayout poiFl;
    /**
     * Shared nearby-search query with an empty keyword and type, limited to cityCode, asking for
     * page 1 with 20 results; getAddress reuses it for every camera stop.
     */
    private PoiSearch.Query query;
    private AddressPoiAdapter poiAdapter;
    private AddressPoiMoveAdapter poiMoveAdapter;
    @BindView(R.id.empty_view)
    View emptyView;

    public AddressDetailMapSelectFragment() {

        // Required empty public constructor
    }

    /**
     * param2 is the latitude and param3 the longitude, both given as text; onCreate reads them
     * back in that order.
     */
    public static AddressDetailMapSelectFragment newInstance(String param1, String param2, String param3) {
        AddressDetailMapSelectFragment fragment = new AddressDetailMapSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // A null or non-numeric string throws here and the value falls back to 0, so ("x", null)
        // leaves the camera pointed at 0,0.
        try {
            args.putDouble(ARG_PARAM2, Double.valueOf(param2));
        } catch (Exception e) {
            args.putDouble(ARG_PARAM2, 0);
            e.printStackTrace();
        }
        try {
            args.putDouble(ARG_PARAM3, Double.valueOf(param3));
        } catch (Exception e) {
            args.putDouble(ARG_PARAM3, 0);
            e.printStackTrace();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (getArguments() != null) {
            cityCode = getArguments().getString(ARG_PARAM1);
            latitude = getArguments().getDouble(ARG_PARAM2);
            longitude = getArguments().getDouble(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_address_detail_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initView() {
        title.setText("新增地址");

        // The map is fetched and the camera listener registered only while aMap is null.
        // onDestroyView nulls aMap, so a recreated view binds its new MapView.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
        }
        // MapView needs onCreate before it can draw. The matching onResume, onPause,
        // onSaveInstanceState and onDestroy calls are forwarded further down.
        mapView.onCreate(savedInstanceState);


        /**
         * 地址查询关键字
         */
        query = new PoiSearch.Query("", "", cityCode);
        // 设置每页返回的POI信息数量
        query.setPageSize(20);
        // 设置查询第几页
        query.setPageNum(1);


        searchInput.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each non-empty change sends a new tip request. Clearing the box hides the
                // overlay but keeps its last list.
                if (!TextUtils.isEmpty(s.toString())) {
                    poiInputtipsQuery(s.toString());
                } else {
                    poiFl.setVisibility(View.GONE);
                }
            }
        });


        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location stays enabled so the location button works, while showMyLocation(false) turns
        // off drawing of the location marker.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏

        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 30, 0));// 参数分别是：地理坐标点 、缩放级别、倾斜角0°~45°、 偏移角
        aMap.moveCamera(mCameraUpdate);

        // Both adapters start empty: poiAdapter holds input tips for the overlay, and
        // poiMoveAdapter holds nearby POIs for the lower list.
        poiAdapter = new AddressPoiAdapter(getContext(), new ArrayList<>());
        initLinearRecyclerView(poiRecyclerViewl);
        poiRecyclerViewl.setAdapter(poiAdapter);

        poiMoveAdapter = new AddressPoiMoveAdapter(getContext(), new ArrayList<>());
        initLinearRecyclerView(poiMoveRecyclerView);
        poiMoveRecyclerView.setAdapter(poiMoveAdapter);
        initData();
    }

    @Override
    protected void initListener() {

        backBtn.setOnClickListener((view) -> {
            finish();
        });


        poiMoveAdapter.setOnItemClickListener(position -> {

            PoiItem poiItem = poiMoveAdapter.getDataList().get(position);
            String adName = poiItem.getAdName();
            String provinceName = poiItem.getProvinceName();
            String cityName = poiItem.getCityName();
            // The province, city and district names are joined with no separator, e.g. "浙江省" +
            // "杭州市" + "西湖区".
            String allName = provinceName + cityName + adName;
            String cityCode = poiItem.getAdCode();
            String AdCode = poiItem.getCityCode();
            
            // Longitude is passed before latitude, matching selectResult's parameter order.
            selectResult(cityCode, AdCode, allName, poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude(), poiItem.getTitle(), poiItem.getSnippet());

        });
        poiAdapter.setOnItemClickListener(position -> {

            Tip tip = poiAdapter.getDataList().get(position);
            String cityCode = tip.getAdcode();
            String AdCode = tip.getAdcode();
            String allName = tip.getDistrict();
            // Tips without coordinates cannot be placed, so tapping one does nothing and the page
            // stays open.
            if (tip.getPoint() == null) {
                return;
            }
            selectResult(cityCode, AdCode, allName, tip.getPoint().getLongitude(), tip.getPoint().getLatitude(), tip.getName(), tip.getAddress());
        });


    }

    /**
     * Every value is written as a string by concatenation, so a null name arrives as "null" and a
     * longitude of 120.5 as "120.5". The caller reads the keys longitude, latitude, cityCode,
     * AdCode, strName, allAd and strDetailName.
     */
    private void selectResult(String cityCode, String AdCode, String allName, double longitude, double latitude, String strName, String strDetailName) {


        Bundle bundle = new Bundle();
        bundle.putString("longitude", "" + longitude);
        bundle.putString("latitude", "" + latitude);
        bundle.putString("cityCode", "" + cityCode);
        bundle.putString("AdCode", "" + AdCode);
        bundle.putString("strName", "" + strName);
        bundle.putString("allAd", "" + allName);
        bundle.putString("strDetailName", "" + strDetailName);
        // The result is set before finish so the caller receives it when this page closes.
        setFragmentResult(RESULT_OK, bundle);
        finish();
    }


    /**
     * Intermediate camera frames are ignored. Only onCameraChangeFinish searches, so one drag
     * triggers one search rather than one per frame.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private void poiInputtipsQuery(String keyword) {
        InputtipsQuery inputquery = new InputtipsQuery(keyword, cityCode);
        // Tips are limited to the city in cityCode and come back asynchronously in onGetInputtips.
        // Each response replaces the list, so the last one to arrive wins.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(getActivity(), inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }


    public void getAddress(final LatLonPoint latLonPoint) {
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        // Searches within 1000 m of the given point using the shared query; results arrive in
        // onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        double moveLongitude = cameraPosition.target.longitude;
        double movelatitude = cameraPosition.target.latitude;

        // LatLonPoint takes latitude first, unlike the longitude-first order used for
        // selectResult.
        LatLonPoint latLonPoint = new LatLonPoint(movelatitude, moveLongitude);
        getAddress(latLonPoint);


    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // A failed search leaves the previous nearby list in place, while a success without POIs
        // empties it.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois() != null) {
                poiMoveAdapter.setDataList(poiResult.getPois());
                // New results scroll the list back to its first entry.
                poiMoveRecyclerView.smoothScrollToPosition(0);
            } else {
                // 无数据

                poiMoveAdapter.setDataList(new ArrayList<>());
            }


        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }


    // <editor-fold defaultstate="collapsed" desc="字符串变化">
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Any other code leaves both the list and the overlay as they were.
        if (rCode == 1000) {
            if (list != null && list.size() != 0) {

                poiAdapter.setDataList(list);
                poiRecyclerViewl.smoothScrollToPosition(0);
                emptyView.setVisibility(View.GONE);
            } else {
                // 无数据

                poiAdapter.setDataList(new ArrayList<>());
                // An empty result shows the empty view, and the overlay below is made visible in
                // both cases.
                emptyView.setVisibility(View.VISIBLE);
            }
            // 地址显示
            poiFl.setVisibility(View.VISIBLE);
        }
    }


    // </editor-fold>

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state when the fragment is recreated.
        mapView.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView normally runs before this, and its unbind sets mapView to null. This check
        // keeps the call from reaching a released view.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Clearing aMap makes initView fetch the next view's map. unbind comes last because it
        // nulls mapView, which the lines above still use.
        aMap = null;
        unbinder.unbind();
    }

}
