/*
 * A form that creates a new address for one user and returns the server's copy of it to the screen
 * that started this one, under "param1" with RESULT_OK. Name and phone come prefilled from the
 * arguments, and a location request started on a background thread fills in the coordinates and
 * region codes. Picking on the map screen (request 111) overrides the district text, detail text,
 * coordinates and region id. Every edit to a watched field rechecks whether save is allowed, and
 * save sends the form through addressAdd. Location updates stop when the view is destroyed.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.addressBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.listener.OnLocationListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CJLog;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.ThreadUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ZProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildAddressldFragment extends com.zaldelor.steward.base.BaseFragment {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.detail_district)
    EditText detailDistrict;
    @BindView(R.id.detail_district_hao)
    EditText detailDistrictHao;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.district)
    TextView district;
    Unbinder unbinder;
    /**
     * Both coordinates stay empty until the location callback or the map result fills them; empty
     * values are left out of the save request.
     */
    public String latitude = "";
    public String longitude = "";
    int option1, option2, option3;
    private String useId;
    private String useName;
    private String strphone;
    public ZProgressHUD progressDialogs;
    private LocationUtils mLocationUtils;
    /**
     * Default region id, used until location or the map result replaces it. It is sent as
     * "regionalId" and is the fallback region for the map screen.
     */
    private String regionalId = "440300";
    private String selectDetailAddress;
    /**
     * Region text used by the save check and sent as "regionalDesc". Location builds it as
     * province, city and district joined by single spaces, for example "P C D".
     */
    private String districtStr;
    /**
     * City code from the location result; when it is non-empty it is passed to the map screen
     * instead of regionalId.
     */
    private String regionalParentId;
    private OptionsPickerView mProvinceDialog;
    private ArrayList<addressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean loadFinish;
    private List<addressBean> provinceCityLists;
    private boolean isStop = false;
    /**
     * On success this sets loadFinish, closes progressDialogs if it exists, and copies the
     * coordinates, area code, city code and region text. It does not write the district TextView,
     * so the field shows nothing until the map result arrives.
     */
    private OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            loadFinish = true;
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
            longitude = String.valueOf(amapLocation.getLongitude());
            latitude = String.valueOf(amapLocation.getLatitude());
            String strProvince = amapLocation.getProvince();
            String strCity = amapLocation.getCity();
            String strDistrict = amapLocation.getDistrict();
            regionalId = amapLocation.getAdCode();
            regionalParentId = amapLocation.getCityCode();
            districtStr = strProvince + " " + strCity + " " + strDistrict;
            String address = amapLocation.getAddress();
            try {
                if (!strDistrict.isEmpty()) {
                    String temp = strDistrict.substring(strDistrict.length() - 1, strDistrict.length());
                    int indexOf = address.indexOf(temp);
                    if (indexOf != -1) {
                        String strDetailAddress = address.substring(indexOf + 1, address.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void OnLocationFailure(String s) {

        }
    };
    /**
     * Shared by the name, phone, detail and district fields; any change to one of them
     * re-evaluates the save button.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            isSaveGo();
        }
    };


    /**
     * Keys: useId under ARG_PARAM1, name under ARG_PARAM2, phone under "param3"; onCreate reads
     * them back the same way.
     */
    public static BuildAddressldFragment newInstance(String useId, String name, String phone) {
        BuildAddressldFragment fragment = new BuildAddressldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, useId);
        args.putString(ARG_PARAM2, name);
        args.putString("param3", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useId = getArguments().getString(ARG_PARAM1);
            useName = getArguments().getString(ARG_PARAM2);
            strphone = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_addressld, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        name.setText(useName);
        phoneEdit.setText(strphone);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("新建地址");
        // The listener has to exist before the location request starts; the request itself runs
        // off the main thread.
        mLocationUtils = new LocationUtils(getContext(), mOnLocationListener);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                mLocationUtils.startLocation();
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        name.addTextChangedListener(mTextWatcher);
        phoneEdit.addTextChangedListener(mTextWatcher);
        detailDistrict.addTextChangedListener(mTextWatcher);
        // The district TextView is watched so that the setText in onFragmentResult triggers the
        // save check. detailDistrictHao is not watched, so the house number stays optional.
        district.addTextChangedListener(mTextWatcher);
    }

    /**
     * The district part reads districtStr, not the TextView. Example: if name is empty, the button
     * is dimmed to 0.5 and disabled; once all four values are non-empty it returns to 1.0 and is
     * enabled. It toggles only when the state actually changes.
     */
    private void isSaveGo() {
        String strphone = getText(phoneEdit);
        String strname = getText(name);
        String strdistrict = districtStr;
        String strdetailDistrict = getText(detailDistrict);
        if (strphone.isEmpty() || strname.isEmpty() ||
                TextUtils.isEmpty(strdistrict) || strdetailDistrict.isEmpty()) {
            if (saveBtn.isEnabled()) {
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        } else {
            if (!saveBtn.isEnabled()) {
                saveBtn.setAlpha(1.0f);
                saveBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isStop = true;
        if (mLocationUtils != null) {
            mLocationUtils.destroyLocation();
        }

    }

    /**
     * The district field and its right-hand arrow both open the map selector (request 111) with
     * the current region and coordinates.
     */
    @OnClick({R.id.back_btn, R.id.save_btn, R.id.districtRight, R.id.district, 2131296550})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.districtRight:
            case R.id.district:
                startForResult(AddressDetailMapSelectFragment.newInstance(
                        TextUtils.isEmpty(regionalParentId) ? regionalId : regionalParentId,
                        latitude, longitude), 111);
                break;
            // Save does not recheck the fields; it relies on isSaveGo having disabled the button
            // while any required value is empty.
            case R.id.save_btn:
                String strdetailDistrictHao = getText(detailDistrictHao);
                String strPhone = getText(phoneEdit);
                String strName = getText(name);
                String strdistrict = districtStr;
                String strdetailDistrict = getText(detailDistrict);
                HashMap mHashMap = new HashMap();
                mHashMap.put("accessToken", SaveParamets.getToken());
                mHashMap.put("phone", strPhone);
                mHashMap.put("userId", useId);
                mHashMap.put("name", strName);
                mHashMap.put("regionalDesc", strdistrict);
                // The two detail fields are joined with no separator, for example "Block 5" +
                // "Room 2" gives "Block 5Room 2".
                mHashMap.put("detail", strdetailDistrict + strdetailDistrictHao);
                if (!CheckUtils.isEmpty(regionalId)) {
                    mHashMap.put("regionalId", regionalId);
                }
                if (!CheckUtils.isEmpty(latitude)) {
                    mHashMap.put("latitude", latitude);
                }
                if (!CheckUtils.isEmpty(longitude)) {
                    mHashMap.put("longitude", longitude);
                }
                CJLog.i("mHashMap=" + mHashMap.toString());
                addressAdd(mHashMap);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // districtStr is assigned before district.setText, so the watcher fired by setText
            // already sees the new region when it rechecks save. The map's "cityCode" becomes
            // regionalId.
            if (requestCode == 111) {
                if (data != null) {
                    latitude = data.getString("latitude");
                    longitude = data.getString("longitude");
                    districtStr = data.getString("allAd");
                    district.setText(districtStr);
                    regionalId = data.getString("cityCode");
                    districtStr = data.getString("allAd");
                    detailDistrict.setText(data.getString("strName"));
                    selectDetailAddress = data.getString("strDetailName");
                }
            }
        }
    }

    /**
     * On HTTP 200 the created address from model.getData() is returned under "param1" and the
     * screen closes; otherwise the server message is shown and the form stays open. onFinish
     * closes the progress dialog either way.
     */
    public void addressAdd(HashMap mHashMap) {
        showProgressDialog();
        addSubscription(apiStores().addressAdd
                (Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean.AddressListBean>(TAG) {

            @Override
            public void onSuccess(SearchUserBean.AddressListBean model) {
                if (model.getHttpCode() == 200) {
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("param1", model.getData());
                    setFragmentResult(RESULT_OK, mBundle);
                    finish();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
