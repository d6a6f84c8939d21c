/*
 * Edits one saved customer address and sends the change to the server. onCreate unpacks the
 * parcelled address bean and owner id, and initView fills the form and starts a location fix on a
 * background thread. Every watched text change reruns isSaveGo, which enables saving only when
 * phone, name, region string and detail are all non-empty. The region comes from the location
 * callback (only while districtStr is empty), from the map screen result for request 111, or from
 * the city picker listener. Save collects the form and these fields into a map for addressEdit,
 * which on HTTP code 200 returns the server's bean to the caller as a fragment result and closes.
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
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.listener.OnLocationListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CJLog;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.ThreadUtils;
import com.zaldelor.steward.widget.ZProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditAddressldFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.detail_district)
    EditText detailDistrict;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.detail_district_hao)
    EditText detailDistrictHao;
    Unbinder unbinder;

    /**
     * Parallel picker columns: for province i, city j and district k the picker reads
     * options1Items[i], options2Items[i][j] and options3Items[i][j][k], and onOptionsSelect
     * indexes provinceCityLists the same way.
     */
    private ArrayList<addressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private LocationUtils mLocationUtils;
    /**
     * Coordinates are held as strings; save adds each to the request only when CheckUtils.isEmpty
     * says it is non-empty, and the map screen receives them as they stand.
     */
    public String latitude = "", longitude = "";
    private List<addressBean> provinceCityLists;
    private boolean isStop = false;
    /**
     * Default region id, used until a location fix, map result or picker choice replaces it, and
     * sent to the map screen whenever regionalParentId is empty.
     */
    private String regionalId = "440300";
    private String regionalParentId;
    private String districtStr;
    private String selectDetailAddress;

    private OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            // The progress dialog is dismissed here and in OnLocationFailure.
            loadFinish = true;
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
            // A region the address already holds is kept; the fix only fills an empty one.
            if (!TextUtils.isEmpty(districtStr)) {
                return;
            }
            // Stored as decimal text through String.valueOf, so a longitude of 113.93 becomes
            // "113.93".
            longitude = String.valueOf(amapLocation.getLongitude());
            latitude = String.valueOf(amapLocation.getLatitude());
            //得到区县信息
            String strProvince = amapLocation.getProvince();//获取省份
            String strCity = amapLocation.getCity();//城市信息
            String strDistrict = amapLocation.getDistrict();//城区信息

            // The adcode becomes regionalId and the city code becomes regionalParentId, which the
            // map screen prefers when it is set. The three names are joined with no separator.
            regionalId = amapLocation.getAdCode();//区域id
            regionalParentId = amapLocation.getCityCode();//城市id
            districtStr = strProvince + strCity + strDistrict;

            String address = amapLocation.getAddress();
            try {
                // Cuts the address after the first occurrence of the district name's last
                // character; with a district "AbQ" and an address "XQYZ", temp is "Q" and address
                // becomes "YZ". A null district or address throws inside the try, and the catch
                // only logs it.
                if (!strDistrict.isEmpty()) {
                    String temp = strDistrict.substring(strDistrict.length() - 1, strDistrict.length());
                    int indexOf = address.indexOf(temp);
                    if (indexOf != -1) {
                        address = address.substring(indexOf + 1, address.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void OnLocationFailure(String format) {
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
        }
    };
    /**
     * provinceLists dialog
     */
    private OptionsPickerView mProvinceDialog;
    /**
     * Initial selections handed to the picker when it is first built.
     */
    int option1, option2, option3;
    public ZProgressHUD progressDialogs;//定位进度框
    private boolean loadFinish;//定位成功

    /**
     * Reruns the save-button check after every change to a watched field.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            isSaveGo();
        }
    };


    private SearchUserBean.AddressListBean mAddressListBean;
    private String useId;
    private String useName;
    private String strphone;
    private String mSex;
    private String mAddressCity;
    private String mAddressDeil;
    private String mAddressNum;

    /**
     * The address bean is parcelled under ARG_PARAM1, and param2 is read back in onCreate as the
     * owner's user id.
     */
    public static EditAddressldFragment newInstance(SearchUserBean.AddressListBean model, String param2) {
        EditAddressldFragment fragment = new EditAddressldFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, model);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAddressListBean = new SearchUserBean.AddressListBean();
            mAddressListBean = getArguments().getParcelable(ARG_PARAM1);
            useId = getArguments().getString(ARG_PARAM2);
            useName = mAddressListBean.getName();
            strphone = mAddressListBean.getPhone();
            // Sex is kept as text so that save can send it back unchanged.
            mSex = String.valueOf(mAddressListBean.getSex());
            mAddressCity = mAddressListBean.getRegionalDesc();
            districtStr = mAddressCity;
            // The bean carries no region id, so none is sent unless a new region is picked.
            if (!TextUtils.isEmpty(mAddressCity)) regionalId = "";
            mAddressDeil = CheckUtils.isEmptyString(mAddressListBean.getDesc());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_addressld, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        name.setText(useName);
        phoneEdit.setText(strphone);
        district.setText(mAddressCity);
        detailDistrict.setText(mAddressDeil);
        // Called once here so the button state matches the prefilled values before the user types
        // anything.
        isSaveGo();

        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("编辑地址");
        // The listener dismisses progressDialogs on both success and failure, so the dialog opened
        // here stays up until the location request reports back.
        mLocationUtils = new LocationUtils(getContext(), mOnLocationListener);
        progressDialogs = showProgressDialog("定位中...");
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
        district.addTextChangedListener(mTextWatcher);
    }

    /**
     * The button is toggled only when its state has to change: full opacity when enabled, half
     * when disabled.
     */
    private void isSaveGo() {
        String strphone = getText(phoneEdit);
        String strname = getText(name);
        String strdistrict = districtStr;
        String strdetailDistrict = getText(detailDistrict);
        // districtStr can be null or empty until a location fix or map result arrives, hence
        // TextUtils.isEmpty instead of isEmpty.
        if (!strphone.isEmpty() && !strname.isEmpty() && !TextUtils.isEmpty(strdistrict) && !strdetailDistrict.isEmpty()) {
            if (!saveBtn.isEnabled()) {
                saveBtn.setAlpha(1.0f);
                saveBtn.setEnabled(true);
            }
        } else {
            if (saveBtn.isEnabled()) {
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isStop = true;
        // mLocationUtils is only created in initView, hence the null check.
        if (mLocationUtils != null) {
            mLocationUtils.destroyLocation();
        }
    }

    @OnClick({R.id.back_btn, R.id.save_btn, R.id.district, R.id.districtRight, R.id.detail_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.district:
            case R.id.districtRight:
                // The map screen gets the parent (city) id when one is known and the region id
                // otherwise; its result comes back through onFragmentResult with request code 111.
                startForResult(AddressDetailMapSelectFragment.newInstance(TextUtils.isEmpty(regionalParentId) ? regionalId : regionalParentId, latitude, longitude), 111);
                break;
            case R.id.save_btn:
                String strdetailDistrictHao = getText(detailDistrictHao);
                String strPhone = getText(phoneEdit);
                String strName = getText(name);
                String strdistrict = districtStr;
                String strdetailDistrict = getText(detailDistrict);

                // id and def come from the original bean, so the request names the same record and
                // keeps its default flag. Only the form fields, region and coordinates carry new
                // values.
                HashMap mHashMap = new HashMap();
                mHashMap.put("accessToken", SaveParamets.getToken());
                mHashMap.put("phone", strPhone);
                mHashMap.put("userId", useId);
                mHashMap.put("id", mAddressListBean.getId());
                mHashMap.put("name", strName);
                mHashMap.put("sex", mSex);
                mHashMap.put("def", String.valueOf(mAddressListBean.getDef()));
                mHashMap.put("regionalDesc", strdistrict);
                // Detail and house number are joined with no space: "Tower A" and "12" give "Tower
                // A12".
                mHashMap.put("detail", strdetailDistrict + strdetailDistrictHao);
                // Region id and coordinates are left out of the request whenever they are empty.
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
                addressEdit(mHashMap);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // regionalId is taken from the "cityCode" key.
        // regionalParentId is not reset here, so a later map opening still passes any value it
        // already holds.
        if (resultCode == RESULT_OK && requestCode == 111 && data != null) {
            // districtStr is assigned before district.setText because the watcher on district runs
            // isSaveGo, which reads districtStr rather than the view text.
            latitude = data.getString("latitude");
            longitude = data.getString("longitude");
            districtStr = data.getString("allAd");
            regionalId = data.getString("cityCode");
            district.setText(districtStr);
            detailDistrict.setText(data.getString("strName"));
            selectDetailAddress = data.getString("strDetailName");
        }
    }

    /**
     * The picker is built once and then reused; if building or showing it throws, the cached
     * dialog is cleared so the next call builds a new one.
     */
    private void ShowCityPickerView() {
        //条件选择器
        try {
            if (mProvinceDialog == null) {
                mProvinceDialog = PickerViewDialog.getInstance().ShowCityPickerViewDe(
                        getActivity(),
                        getString(R.string.city_selection),
                        mOnOptionsSelectListener, option1, option2, option3);
                mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                mProvinceDialog.show(district);
            } else {
                mProvinceDialog.show(district);
            }
        } catch (Exception e) {
            mProvinceDialog = null;
        }
    }

    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText()
                    + " " + options2Items.get(options1).get(options2)
                    + " " + options3Items.get(options1).get(options2).get(options3);
            // The region id and its parent come from the third-level entry under the chosen
            // province and city.
            regionalId = provinceCityLists.get(options1).getChildren().get(options2).getChildren().get(options3).getValue() + "";
            regionalParentId = provinceCityLists.get(options1).getChildren().get(options2).getChildren().get(options3).getParentId() + "";
            district.setText(tx);
            isSaveGo();
        }
    };

    /**
     * The progress dialog opened here is closed in onFinish. On HTTP code 200 the server's bean is
     * returned under "param1" and the screen closes; any other code shows the server message and
     * keeps the form open.
     */
    public void addressEdit(HashMap mHashMap) {
        showProgressDialog();
        addSubscription(apiStores().addressEdit(Constant.createParameter(mHashMap)),
                new ApiCallback<SearchUserBean.AddressListBean>(TAG) {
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
