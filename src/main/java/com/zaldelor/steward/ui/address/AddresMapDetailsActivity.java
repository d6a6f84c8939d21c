/*
 * Shows one address on an AMap map and offers to hand it off to an installed navigation app.
 * newInstance packs longitude, latitude and address name into the Intent; initView reads them back
 * and splits the name into a title and a city line. initData centers the map on a marker at that
 * point and checks location service and permission before starting background GPS. The navigation
 * button opens a chooser dialog whose pick routes through jumpDaoHangMap to one URI builder per
 * app. Each builder uses the city line's text as the destination label.
 */
package com.zaldelor.steward.ui.address;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.dialog.DaoHangDialog;
import com.zaldelor.steward.service.GpsUpdateService;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddresMapDetailsActivity extends BaseActivity {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    private AMap aMap;
    private String addressName;

    private String takeLat;
    private String takeLng;
    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.address_name)
    TextView addressTvName;
    @BindView(R.id.address_daohang)
    StateButton addressDaohang;
    @BindView(R.id.address_city)
    TextView addressCity;

    /**
     * Coordinates travel as strings and are parsed with Double.valueOf only when the map or a
     * navigation app needs them, so callers must pass numeric text.
     */
    public static Intent newInstance(Context activity, String takeLng, String takeLat, String addressName) {
        Intent intent = new Intent(activity, AddresMapDetailsActivity.class);
        intent.putExtra("takeLng", takeLng);
        intent.putExtra("takeLat", takeLat);
        intent.putExtra("addressName", addressName);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_map_details;
    }

    private Intent service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super runs so the bundle is already in place if initView is reached during
        // super.onCreate and forwards it to mMapView.onCreate.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    private Bundle savedInstanceState;

    @Override
    protected void initView() {
        // The map view must get its onCreate before getMap is called below.
        mMapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        takeLng = intent.getStringExtra("takeLng");
        takeLat = intent.getStringExtra("takeLat");
        addressName = intent.getStringExtra("addressName");
        viewTitleBar.setTitleText("地址");
        viewTitleBar.setBackOnText(this, "返回");
        aMap = mMapView.getMap();
        try {
            // An address with at least four space-separated parts is split: the first three form
            // the title and the rest, joined without spaces, form the city line. For example, "A B
            // C D E" shows "ABC" and "DE". With fewer parts the city line is never set and keeps
            // whatever text it already holds. A null addressName throws in split and falls into
            // the catch.
            String[] address = addressName.split(" ");
            if (address.length >= 4) {
                addressCity.setVisibility(View.VISIBLE);
                String addressStr = "";
                for (int i = 3; i < address.length; i++) {
                    addressStr += address[i];
                }
                addressCity.setText(addressStr);
                addressTvName.setText(address[0]+address[1]+address[2]);
            } else {
                addressTvName.setText(addressName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            addressTvName.setText(addressName);
        }
    }

    /**
     * 0 腾讯地图, 1 高德地图, 2 百度地图
     */
    private void jumpDaoHangMap(int position) {
        switch (position) {
            case 0:
                goToTencentMap();
                break;
            case 1:
                goToGaodeMap();
                break;
            case 2:
                goToBaiduMap();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.address_daohang})
    public void onViewClicked() {
        DaoHangDialog daoHangDialog = DaoHangDialog.newInstance();
        daoHangDialog.setSureListener((view) -> {
            // The dialog is dismissed before dispatch; each button id maps to the position that
            // jumpDaoHangMap expects.
            daoHangDialog.dismiss();
            switch (view.getId()) {
                case R.id.daohang_tengxun:
                    jumpDaoHangMap(0);
                    break;
                case R.id.daohang_gaode:
                    jumpDaoHangMap(1);
                    break;
                case R.id.daohang_baidu:
                    jumpDaoHangMap(2);
                    break;
            }
        });
        daoHangDialog.show(getSupportFragmentManager(), "DaoHangDialog");

    }

    /**
     * Scans the full installed-package list for an exact package name match; a null list counts as
     * not installed.
     */
    private boolean isInstalled(String packageName) {
        PackageManager manager = getPackageManager();
        List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (PackageInfo info : installedPackages) {
                if (info.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            T.show("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The stored point is passed through GCJ2BD before it goes into the Baidu URI, while the
        // AMap and Tencent builders use it as is. A non-numeric or null coordinate throws here,
        // since there is no catch.
        LatLng endPoint = GCJ2BD(new LatLng(Double.valueOf(takeLat), Double.valueOf(takeLng)));
        // The destination label is URI-encoded so spaces and Chinese characters survive in the
        // query string.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:"+ endPoint.latitude+","+ endPoint.longitude
                        + "|name:" + Uri.encode(addressCity.getText().toString()) + // 终点
                        "&mode=driving" + // 导航路线方式
                "&src=" + this.getPackageName()));
        startActivity(intent); // 启动调用
    }

    /**
     * 高德地图导航URI API
     */
    private void goToGaodeMap() {
        if (!isInstalled("com.autonavi.minimap")) {
            T.show("请先安装高德地图客户端");
            return;
        }
        LatLng endPoint = new LatLng(Double.valueOf(takeLat), Double.valueOf(takeLng));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap");
        stringBuffer.append("&lat=")
                .append(endPoint.latitude)
                .append("&lon=")
                .append(endPoint.longitude);
        stringBuffer.append("&keywords=" + Uri.encode(addressCity.getText().toString()));
        stringBuffer.append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Pinning the package sends the VIEW intent only to the AMap client checked above.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 腾讯地图路线规划URI API
     * 驾车导航
     */
    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            T.show("请先安装腾讯地图客户端");
            return;
        }
        LatLng endPoint = new LatLng(Double.valueOf(takeLat), Double.valueOf(takeLng));
        // Latitude comes before longitude in tocoord, as in the other two URIs.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude)
                .append(",")
                .append(endPoint.longitude).append("&to=" + Uri.encode(addressCity.getText().toString()));
        // Unlike the AMap intent, no package is set, so any app that handles this URI scheme may
        // receive it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The permission check runs first; it may only show a prompt, and the map setup below
        // proceeds either way.
        checkLocationPermission();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.gps_point));//设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        final UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        // If either coordinate fails to parse, no marker is placed and the activity closes itself.
        try {
            LatLng latLng = new LatLng(Double.valueOf(takeLat), Double.valueOf(takeLng));
            aMap.addMarker(makeMarker(latLng));
            CameraUpdate mCameraUpdate =
                    CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(latLng, 16, 30, 0));
            aMap.moveCamera(mCameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    /**
     * Either prompt only opens the system location source settings; the GPS service is started
     * only when both checks pass on this call.
     */
    private void checkLocationPermission() {
        CommonPromptDialog promptDialog = new CommonPromptDialog(this);
        boolean locService = CheckUtils.isLocServiceEnable(this);
        if (!locService) {
            promptDialog.show("确定开启手机定位服务吗？", "您尚未开启手机定位服务", (view) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                promptDialog.dismiss();
            });
        } else {
            // A result of 1 from either check shows the permission prompt; any other value counts
            // as granted.
            int checkResult = CheckUtils.checkOp(this, 2, AppOpsManager.OPSTR_FINE_LOCATION);
            int checkResult2 = CheckUtils.checkOp(this, 1, AppOpsManager.OPSTR_FINE_LOCATION);
            if (1 == checkResult || 1 == checkResult2) {
                promptDialog.show("确定开启定位权限吗？", "您尚开启通洗商家版定位权限", (view) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                    promptDialog.dismiss();
                });
            } else {
                startGpsUpdateService();
            }
        }
    }

    private void startGpsUpdateService() {
        new LocationUtils(this).startLocation();
        //  启动后台gps定位,将当前服务启动为后台服务,并绑定服务连接对象.
        service = new Intent(getApplication(), GpsUpdateService.class);
        startService(service);
        bindService(service, conn, Context.BIND_AUTO_CREATE);
    }

    private MarkerOptions makeMarker(LatLng latLng) {

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        // The title is fixed text, and the snippet carries the full unsplit address name.
        markerOption.title("取件地址").snippet(addressName);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.poi_marker_pressed)));
        markerOption.setFlat(true);
        return markerOption;
    }

    /**
     * Binding keeps the location service tied to this activity's lifetime, alongside the explicit
     * startService call.
     */
    private ServiceConnection conn = new ServiceConnection() {   //  后台定位服务的连接
        public void onServiceDisconnected(ComponentName name) {
        }

        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            GpsUpdateService.GPSServiceBinder binder = (GpsUpdateService.GPSServiceBinder) service;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view's lifecycle calls here and below mirror the activity's, as the MapView API
        // requires.
        mMapView.onDestroy();
        if (service != null) {
            unbindService(conn);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The page name is opened in onResume and closed in onPause so the analytics start and end
        // calls stay paired.
        MobclickAgent.onPageStart("OrderdetailFragment");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        MobclickAgent.onPageEnd("OrderdetailFragment");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view put its own state into the same bundle that onCreate later hands back
        // through savedInstanceState.
        mMapView.onSaveInstanceState(outState);
    }

    private LatLng BD2GCJ(LatLng bd) {
        // Shifts the point back by the same offsets GCJ2BD adds, then applies the inverse radius
        // and angle corrections in polar form.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);

        double tempLon = z * Math.cos(theta);

        double tempLat = z * Math.sin(theta);

        return new LatLng(tempLat, tempLon);

    }

    /**
     * Treats longitude and latitude as x and y, nudges the polar radius by a small sine term and
     * the angle by a small cosine term, and converts back to Cartesian form. It then adds 0.0065
     * to longitude and 0.006 to latitude, so the result always moves slightly north-east of the
     * input.
     */
    private LatLng GCJ2BD(LatLng bd) {
        double x = bd.longitude, y = bd.latitude;

        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);

        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);

        double tempLon = z * Math.cos(theta) + 0.0065;

        double tempLat = z * Math.sin(theta) + 0.006;

        return new LatLng(tempLat, tempLon);

    }

}
