/*
 * Drives a member sign-up form. Setup preloads the card-level list, loads region data and starts
 * location, which pre-fills region, coordinates and street. Pickers, the map screen and the
 * card-read event also fill fields. Save checks the form and passes a parameter map to the
 * presenter's addUserInfo. On success the presenter looks the new user up by phone or card number,
 * and queryKeyword closes this screen and opens one of two customer screens, chosen by the entry
 * flag.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.ClubCardBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.VipCardListBean;
import com.zaldelor.steward.bean.addressBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.eventbus.ReadCardEvent;
import com.zaldelor.steward.listener.OnLocationListener;
import com.zaldelor.steward.pesenter.valetRunners.TransactVipPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.RegularUtils;
import com.zaldelor.steward.util.SpanUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.TransactVipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for TransactVipPesenter, which reports back through cityDataSucceed,
 * vipCardSucceed, addUserInfoSucceed and queryKeyword.
 */
public class BuildVipFragment extends MvpFragment<TransactVipPesenter> implements TransactVipView {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.left_phone)
    TextView leftPhone;
    @BindView(R.id.left_cardNumber)
    TextView leftCardNumber;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.boy)
    RadioButton boy;
    @BindView(R.id.gail)
    RadioButton gail;
    @BindView(R.id.card_level)
    TextView cardLevel;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.detail_district)
    TextView detailDistrict;
    @BindView(R.id.detail_district_hao)
    EditText detailDistrictHao;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;
    /**
     * Search text passed in by the caller; it only reaches the phone field when it looks like a
     * mobile number.
     */
    private String keyword;


    /**
     * Phone and card number captured at save time, so addUserInfoSucceed can look the user up by
     * the same values that were sent.
     */
    private String strPhone;
    private String strCardNumber;


    private LocationUtils mLocationUtils;
    private OptionsPickerView mProvinceDialog;
    private OptionsPickerView mCardDialog;
    private List<ClubCardBean> mSexData = new ArrayList<>();

    private List<VipCardListBean> mVipCardData;
    private List<addressBean> provinceCityLists;//省市数据
    /**
     * Initial picker positions handed to the city dialog when it is first built; they default to 0
     * and are not updated by a selection.
     */
    public int option1;
    public int option2;
    public int option3;

    /**
     * Empty strings mean "unknown" and keep the key out of the save map; location, the city picker
     * or the map result fill them in.
     */
    public String latitude = "";
    public String longitude = "";
    public String regionalId = "";
    public String regionalParentId = "";
    public String strBirthday = "";
    public String cardId = "";//卡ID

    /**
     * Parallel lists for the three-level city picker, indexed the same way as provinceCityLists;
     * they stay null until cityDataSucceed runs.
     */
    private ArrayList<addressBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Chooses where queryKeyword navigates after a successful save.
     */
    private boolean isStoreCreatOrderEnter;//是否是新建订单收银入口

    /**
     * Stores the keyword under ARG_PARAM1 and the entry flag under ARG_PARAM2; onCreate reads them
     * back, with the flag defaulting to false.
     */
    public static BuildVipFragment newInstance(String keyword, boolean isStoreCreatOrderEnter) {
        BuildVipFragment fragment = new BuildVipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, keyword);
        args.putBoolean(ARG_PARAM2, isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2,false);

        }
    }

    @Override
    protected TransactVipPesenter createPresenter() {
        return new TransactVipPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transact_vip, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mLocationUtils = new LocationUtils(getContext(), mOnLocationListener);
        // Passing false loads the card list without opening the dialog, so a later tap on card
        // level can show it at once.
        mvpPresenter.searchVipCard(false);
        if (RegularUtils.isMobileSimple(keyword)) {
            phone.setText(keyword);
        }
        leftPhone.setText(mustSpanText("手机号"));
        leftName.setText(mustSpanText("姓名"));
        mvpPresenter.getAddressProvinceData(getContext());
        mLocationUtils.startLocation();
        title.setText("办理会员");
        String[] sexArray = getResources().getStringArray(R.array.sex_array);
        String[] sexArrayId = getResources().getStringArray(R.array.sex_id);
        // Pairs each display label with the id at the same index, so the id array must be at least
        // as long as the label array.
        for (int i = 0; i < sexArray.length; i++) {
            ClubCardBean mClubCardBean = new ClubCardBean(sexArray[i], sexArrayId[i]);
            mSexData.add(mClubCardBean);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ReadCardEvent event) {
        switch (event.getMessage()) {
            case READCARD:
                HashMap mData = (HashMap) event.getData();
                // The card reader puts its result under the ARG_PARAM2 key of the event map.
                String strCardNumber = (String) mData.get(ARG_PARAM2);
                if (CheckUtils.isEmpty(strCardNumber)) {
                    T.show(getString(R.string.read_card_failure));
                    return;
                }
                // The reader yields hexadecimal text, which is shown in decimal; for example "1A"
                // becomes 26 and "FF" becomes 255.
                Long intCardNumber = Long.parseLong(strCardNumber, 16);
                cardNumber.setText(intCardNumber + "");
                break;
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
        }
    }

    @OnClick({R.id.detail_district, R.id.card_level, R.id.district, R.id.save_btn, R.id.birthday, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.district:
                KeyBoardUtil.hideKeyboard(getActivity());
                ShowCityPickerView();
                break;
            case R.id.card_level:
                KeyBoardUtil.hideKeyboard(getActivity());
                // If the list has not arrived yet, it is requested with showDialog true, so
                // vipCardSucceed opens the picker once the data lands.
                if (CheckUtils.isNull(mVipCardData)) {
                    mvpPresenter.searchVipCard(true);
                    return;
                }
                showCardLevelDialog();
                break;
            case R.id.detail_district:
                // Hands the map screen the parent region id when known, else the region id, plus
                // the current coordinates; request code 111 must match the check in
                // onFragmentResult.
                startForResult(AddressDetailMapSelectFragment.newInstance(TextUtils.isEmpty(regionalParentId) ? regionalId : regionalParentId,
                        latitude, longitude), 111);
                break;
            case R.id.birthday:
                String strbirthday = birthday.getText().toString();
                // The current label is passed back in so the picker opens on the chosen date; it
                // uses the same pattern onTimeSelect writes.
                PickerViewDialog.getInstance().showDatePicker(strbirthday, "yyyy年 MM月 dd日", getActivity(), mOnTimeSelectListener);
                break;
            case R.id.save_btn:
                // The house number is checked before phone and name, so a form missing both gets
                // the house-number prompt first.
                String strdetailDistrictHao = getText(detailDistrictHao);
                if (TextUtils.isEmpty(strdetailDistrictHao)) {
                    T.show("请输入门牌号");
                    break;
                }
                strPhone = getText(phone);
                String strName = getText(name);
                strCardNumber = getText(cardNumber);
                String strdistrict = getText(district);
                String strdetailDistrict = getText(detailDistrict);
                // Repeats the isSaveGo rule here because save runs on click, whatever state the
                // button was last set to.
                if (strPhone.isEmpty() && strCardNumber.isEmpty()) {
                    T.show("手机号或卡号任填一项");
                    return;
                }
                if (strName.isEmpty()) {
                    T.show("姓名");
                    return;
                }
                HashMap mHashMap = new HashMap();
                mHashMap.put("accessToken", SaveParamets.getToken());
                if (!CheckUtils.isEmpty(strPhone)) {
                    mHashMap.put("phone", strPhone);
                }
                if (!CheckUtils.isEmpty(strCardNumber)) {
                    mHashMap.put("cardNo", strCardNumber);
                }
                mHashMap.put("name", strName);
                // Any state other than boy checked, including neither button checked, is sent as
                // "2".
                mHashMap.put("sex", boy.isChecked() ? "1" : "2");
                if (!CheckUtils.isEmpty(cardId)) {
                    mHashMap.put("cardId", cardId);
                }
                if (!CheckUtils.isEmpty(regionalId)) {
                    mHashMap.put("regionalId", regionalId);
                }
                mHashMap.put("regionalDesc", strdistrict);
                // The two parts are joined with no separator; for example "Lane 8" and "Room 3"
                // become "Lane 8Room 3".
                mHashMap.put("detail", strdetailDistrict + strdetailDistrictHao);
                if (!CheckUtils.isEmpty(strBirthday)) {
                    mHashMap.put("birthday", strBirthday);
                }

                if (!CheckUtils.isEmpty(latitude)) {
                    mHashMap.put("latitude", latitude);
                }
                if (!CheckUtils.isEmpty(longitude)) {
                    mHashMap.put("longitude", longitude);
                }
                mvpPresenter.addUserInfo(mHashMap);
                break;
        }
    }

    @OnTextChanged({R.id.phone, R.id.name, R.id.cardNumber})
    void onFormTextChanged() {
        isSaveGo();
    }

    /**
     * Greys out and disables save while the name is empty or both the phone and card number are
     * empty. It only changes the button when its state actually flips.
     */
    private void isSaveGo() {
        String strphone = getText(phone);
        String strname = getText(name);
        String strcardNumber = getText(cardNumber);
        // The district field is not part of this rule, so the isSaveGo call after a city pick only
        // re-applies the same result.
        if ((strphone.isEmpty() && strcardNumber.isEmpty()) || strname.isEmpty()) {
            if (saveBtn.isEnabled()) {
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        } else {
            if (!saveBtn.isEnabled()) {
                saveBtn.setAlpha(1f);
                saveBtn.setEnabled(true);
            }
        }
    }


    private OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            // Location can report after the fragment is detached; without this guard the view
            // updates below would act on a detached fragment.
            if (!isAdded()) {
                return;
            }
            longitude = String.valueOf(amapLocation.getLongitude());
            latitude = String.valueOf(amapLocation.getLatitude());
            // Removes every occurrence of the one-character literal from the province and city
            // names before they are joined for display.
            String strProvince = amapLocation.getProvince().replace("省", "");
            String strCity = amapLocation.getCity().replace("市", "");
            String strDistrict = amapLocation.getDistrict();
            regionalId = amapLocation.getAdCode();
            regionalParentId = amapLocation.getCityCode();
            district.setText(strProvince + " " + strCity + " " + strDistrict);
            String address = amapLocation.getAddress();
            try {
                if (!strDistrict.isEmpty()) {
                    // Takes the district's last character, finds its first occurrence in the full
                    // address, and keeps what follows as the street part. For example, district
                    // "Mid" and address "Town Mid Lane 8" give " Lane 8". The first match is used
                    // even when it lies in the province or city part.
                    String temp = strDistrict.substring(strDistrict.length() - 1, strDistrict.length());
                    int indexOf = address.indexOf(temp);
                    if (indexOf != -1) {
                        String detailAddress = address.substring(indexOf + 1, address.length());
                        detailDistrict.setText(detailAddress);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void OnLocationFailure(String msg) {
        }
    };

    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener =
            new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // One listener serves both pickers; the view passed to show tells them apart.
                    switch (v.getId()) {
                        case R.id.district:
                            String tx = options1Items.get(options1).getPickerViewText()
                                    + " " + options2Items.get(options1).get(options2)
                                    + " " + options3Items.get(options1).get(options2).get(options3);
                            // The same three indices select the child in provinceCityLists, so
                            // that tree must line up with the display lists from cityDataSucceed.
                            regionalId = provinceCityLists.get(options1).getChildren().get(options2).getChildren().get(options3).getValue() + "";
                            regionalParentId = provinceCityLists.get(options1).getChildren().get(options2).getChildren().get(options3).getParentId() + "";
                            district.setText(tx);
                            isSaveGo();
                            break;
                        case R.id.card_level:
                            // Card levels form a single-column picker, so only options1 matters.
                            VipCardListBean mmVipItem = mVipCardData.get(options1);
                            cardId = String.valueOf(mmVipItem.getId());
                            cardLevel.setText(mmVipItem.getPickerViewText());
                            break;
                    }
                }
            };

    private void ShowCityPickerView() {
        try {
            // The dialog is built once and reused, so later taps keep its earlier selection.
            if (mProvinceDialog == null) {
                mProvinceDialog = PickerViewDialog.getInstance().ShowCityPickerViewDe(getActivity(),
                        getString(R.string.city_selection), mOnOptionsSelectListener,
                        option1, option2, option3);
                mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                mProvinceDialog.show(district);
            } else {
                mProvinceDialog.show(district);
            }
        } catch (Exception e) {
            // Clearing the cached dialog makes the next tap try to build it again rather than
            // reuse a half-set-up one.
            mProvinceDialog = null;
        }
    }

    private void showCardLevelDialog() {
        // The list is attached only when the dialog is built, so a later reload of mVipCardData
        // does not change an existing dialog.
        if (CheckUtils.isNull(mCardDialog)) {
            mCardDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(),
                    getString(R.string.vip_card), mOnOptionsSelectListener);

            mCardDialog.setPicker(mVipCardData);

            mCardDialog.show(cardLevel);
        } else {
            mCardDialog.show(cardLevel);
        }
    }

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The stored value uses formatDate's format for the request, while the label uses the
            // picker's pattern so it can be read back at the next open.
            strBirthday = MyDateUtils.formatDate(date);
            birthday.setText(MyDateUtils.getTime(date, "yyyy年 MM月 dd日"));
        }
    };

    @Override
    public void cityDataSucceed(ArrayList<addressBean> provinceCityLists, ArrayList<addressBean> options1Items,
                                ArrayList<ArrayList<String>> options2Items,
                                ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // Only references are stored; the city picker reads these lists when it is first built.
        this.options1Items = options1Items;//省
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.provinceCityLists = provinceCityLists;
    }

    @Override
    public void addUserInfoSucceed(String msg) {
        T.show("保存成功");
        // Looks up the user just created, by phone when one was entered, otherwise by card number;
        // queryKeyword receives the result.
        mvpPresenter.queryKeyword(strPhone.isEmpty() ? strCardNumber : strPhone);//查询用户
    }

    @Override
    public void vipCardSucceed(List<VipCardListBean> mVipCardData, boolean ishowDialog) {
        this.mVipCardData = mVipCardData;
        if (ishowDialog) {
            showCardLevelDialog();
        }
    }

    @Override
    public void queryKeyword(SearchUserBean mSearchUserBean) {
        // Closes this form before opening the next screen, so going back does not return to it.
        finish();
        if (isStoreCreatOrderEnter) {
            start(StoreClientInfoFragment.newInstance(mSearchUserBean, ""));
        } else {
            start(GuestFragment.newInstance(mSearchUserBean, ""));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the location client so no further callbacks reach this fragment after its view is
        // gone.
        if (mLocationUtils != null) {
            mLocationUtils.destroyLocation();
        }
    }

    /**
     * Appends a pink asterisk to the label to mark the field as required.
     */
    protected CharSequence mustSpanText(String hite) {
        CharSequence mCharSequence = new SpanUtils().append(hite)
                .append("*").setForegroundColor(getColors(R.color.pink))
                .create();
        return mCharSequence;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a successful result for request 111 with data is applied; it replaces the located
        // coordinates with the map choice, so the save map sends the chosen point.
        if (resultCode == RESULT_OK && requestCode == 111 && data != null) {
            latitude = data.getString("latitude");
            longitude = data.getString("longitude");
            detailDistrict.setText(data.getString("strName"));
        }

    }
}
