/*
 * Shows a store customer's profile and lets staff edit the customer's sex and birthday or move on
 * to order, recharge, address and group screens. The customer comes in as a parcelable bean, or is
 * looked up on the server by keyword when the bean is absent. setData copies that bean into the
 * bound views, and every server reload (after a child screen returns, or after a payment event)
 * replaces the bean and calls setData again. Sex and birthday edits go through picker dialogs
 * whose listeners call the update requests. Each update changes its label only after the server
 * answers with code 200.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.SexBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StoreClientInfoFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views may only be touched between those two calls.
     */
    Unbinder unbinder;

    /**
     * Request code for the address list screen; onFragmentResult does not check request codes, so
     * this value and the group screen's 17 both lead to the same reload.
     */
    private static final int ADDRESS_REQUEST = 1025;

    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.couponCnt)
    TextView couponCnt;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recharge_btn)
    StateButton rechargeBtn;
    @BindView(R.id.user_group_name)
    TextView userGroupName;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.isBinding)
    ImageView isBinding;
    @BindView(R.id.create_order_btn)
    Button createOrderBtn;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.sex)
    TextView sex;

    /**
     * Pattern used both to show the birthday and to parse the label back when the date picker
     * opens, so both uses stay in step only while they share this one field.
     */
    private String timeType = "yyyy年 MM月 dd日";
    /**
     * Search keyword from the second argument; postUserData prefers it over the current bean's
     * phone when it is non-empty.
     */
    private String keyword;

    /**
     * Options for the sex picker, built in initView; the picker's first index is used directly as
     * a position in this list, so the list order must match what the picker shows.
     */
    List<SexBean> sexBeans;

    /**
     * The customer shown on screen; every network refresh replaces it, and the click handlers and
     * edit requests read the user id, name, phone and addresses from it.
     */
    private SearchUserBean mSearchUserBean;

    /**
     * The bean goes under ARG_PARAM1 and the keyword under ARG_PARAM2; passing a null bean makes
     * the fragment look the customer up by the keyword instead.
     */
    public static StoreClientInfoFragment newInstance(SearchUserBean muserInfoCard, String param2) {
        StoreClientInfoFragment fragment = new StoreClientInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, muserInfoCard);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM1);
            // The default "" keeps keyword non-null whenever arguments exist, so later emptiness
            // checks need no null case.
            keyword = getArguments().getString(ARG_PARAM2, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_client_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        title.setText("客户信息");

        // Ids "1" and "2" are the values sent to the server by updateSex, while the second field
        // is the label shown in the picker and the sex view.
        sexBeans = new ArrayList<>();
        sexBeans.add(new SexBean("1", "男"));
        sexBeans.add(new SexBean("2", "女"));

        // No bean means nothing to show yet, so the data comes from the server and setData runs in
        // the request's success callback.
        if (mSearchUserBean == null) {
            postUserData();
        } else {
            setData();
        }
    }

    private void setData() {
        try {
            if (!CheckUtils.isNull(mSearchUserBean)) {
                if (mSearchUserBean.getWxId() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.client_info_wechat);
                    // setCompoundDrawables draws a drawable at its own bounds, so the bounds are
                    // set to the drawable's minimum size first or the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    name.setCompoundDrawables(null, null, drawable, null);
                }

                sex.setText(mSearchUserBean.getSex());
                cardName.setText(mSearchUserBean.getRfidNo());
                ImageUtils.loadHeadImage(getContext(), mSearchUserBean.getHeadimgPath(), headimgPath);
                name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
                CheckUtils.setDrawableLeft(getActivity(), name, mSearchUserBean.getGrade());
                cardName.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
                point.setText(mSearchUserBean.getPoint() + "");
                couponCnt.setText(mSearchUserBean.getCouponCnt() + "");
                balance.setText(CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
                cardNo.setText(mSearchUserBean.getCardNo());
                phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));

                SearchUserBean.userGroupBean userGroup = mSearchUserBean.getUserGroup();
                userGroupName.setText(CheckUtils.isNull(userGroup) ? "" : userGroup.getName());
                List<SearchUserBean.AddressListBean> addressList = mSearchUserBean.getAddressList();
                // Only the first address is shown, as its regional description followed by its
                // detail; an empty or null list leaves the label empty.
                address.setText((!CheckUtils.isEmpty(addressList)) ?
                        addressList.get(0).getRegionalDesc() + addressList.get(0).getDesc() : "");
                verifyPhone.setImageResource(mSearchUserBean.getVerifyPhone() == 1 ? R.drawable.client_info_check
                        : R.drawable.client_info_no_check);
                isBinding.setImageResource(mSearchUserBean.getIsBinding() ? R.drawable.client_info_bing :
                        R.drawable.client_info_no_bing);
                // A discount of 0 shows the card's discount name as is; any other value is
                // formatted by CheckUtils.isDiscount with a second argument of 0.
                if (mSearchUserBean.getCardDiscount() == 0) {
                    cardDiscountName.setText(mSearchUserBean.getCardDiscountName());
                } else {
                    String discount = CheckUtils.isDiscount(mSearchUserBean.getCardDiscount(), 0);
                    cardDiscountName.setText(discount);
                }
                // A separate try so that a birthday that fails to parse leaves birthday and age
                // blank while the tags below are still filled in.
                try {
                    if (!CheckUtils.isEmpty(mSearchUserBean.getBirthday())) {
                        // The server gives dates as yyyy-MM-dd, and the birthday label re-formats
                        // that date with timeType.
                        Date dataBirthday = MyDateUtils.stringDate(mSearchUserBean.getBirthday(), "yyyy-MM-dd");

                        birthday.setText(MyDateUtils.getTime(dataBirthday, timeType));
                        age.setText(MyDateUtils.getAge(dataBirthday) + "岁");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<SearchUserBean.TagListBean> mTagData = mSearchUserBean.getTagList();
                if (!CheckUtils.isEmpty(mTagData)) {
                    // Only three tag views exist, so tags at index 3 and beyond match no case and
                    // are not shown.
                    for (int i = 0; i < mTagData.size(); i++) {
                        String mTagName = mTagData.get(i).getName();
                        if (CheckUtils.isEmpty(mTagName)) {
                            return;
                        }
                        switch (i) {
                            case 0:
                                userInfoPart6Tag1.setText(mTagName);
                                userInfoPart6Tag1.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                userInfoPart6Tag2.setText(mTagName);
                                userInfoPart6Tag2.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                userInfoPart6Tag3.setText(mTagName);
                                userInfoPart6Tag3.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // The view passed back is the one given to show(), which is the sex view in
            // showCardLevelDialog, so this case matches that call.
            switch (v.getId()) {
                case R.id.sex:
                    SexBean sexBean = sexBeans.get(options1);
                    String id = String.valueOf(sexBean.getId());
                    // The new label is passed along so updateSex can show it once the server
                    // confirms.
                    updateSex(mSearchUserBean.getUserId(), id, sexBean.getValue());
                    break;
            }
        }
    };

    private void showCardLevelDialog() {
        // The sex picker is built through the city picker helper with a sex title, and its
        // selections are delivered to mOnOptionsSelectListener.
        OptionsPickerView sexDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(), "性别", mOnOptionsSelectListener);
        sexDialog.setPicker(sexBeans);
        sexDialog.show(sex);
    }

    @OnClick({R.id.back_btn, R.id.recharge_btn, R.id.sex, R.id.store_address, R.id.user_group_name,
            R.id.create_order_btn, R.id.birthday, R.id.dai_create_order_btn, R.id.create_kuaisu_order_btn,
            2131296869})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.create_kuaisu_order_btn:
                // Quick order needs no address: with none saved the address id stays "" and the
                // screen still opens.
                List<SearchUserBean.AddressListBean> addressList = mSearchUserBean.getAddressList();
                String addressId = "";
                if (!CheckUtils.isEmpty(addressList)) {
                    addressId = addressList.get(0).getId();
                }
                start(EasyOrederFragment.newInstance(addressId, String.valueOf(mSearchUserBean.getUserId()),
                        CheckUtils.isEmptyString(mSearchUserBean.getName()),
                        CheckUtils.isEmptyString(mSearchUserBean.getPhone())));
                break;
            case R.id.dai_create_order_btn:

                List<SearchUserBean.AddressListBean> address = mSearchUserBean.getAddressList();
                // Unlike the quick order, this order flow refuses to start without at least one
                // saved address and shows a toast asking for one.
                if (address == null || address.size() == 0) {
                    T.show("请先添加用户地址");
                    return;
                }
                addressId = String.valueOf(address.get(0).getId());
                String addressPhone = CheckUtils.isEmptyString(mSearchUserBean.getPhone());
                String addressName = CheckUtils.isEmptyString(mSearchUserBean.getName());
                start(ShoppingMallFragment.newInstance(String.valueOf(mSearchUserBean.getUserId()),
                        addressId, addressPhone, addressName, mSearchUserBean.getCardDiscount(),
                        false, mSearchUserBean.getIsVip()));
                break;
            case R.id.create_order_btn:
                start(OrderSubmitFragment.newInstance(mSearchUserBean, ""));
                break;
            case R.id.recharge_btn:
                start(TopUpFragment.newInstance(mSearchUserBean, ""));
                break;
            case R.id.store_address:
                // Opened for a result so that onFragmentResult can reload the customer after the
                // address list changes.
                startForResult(AddressIdListFragment.newInstance(mSearchUserBean.getName(),
                        mSearchUserBean.getPhone(), mSearchUserBean.getUserId()), ADDRESS_REQUEST);
                break;
            case R.id.user_group_name://用户分组
                startForResult(UserGroupListSelectFragment.newInstance(mSearchUserBean.getUserId(),
                        mSearchUserBean.getUserGroup() != null ? mSearchUserBean.getUserGroup().getId() : "-1"), 17);
                break;
            case R.id.sex:
                // The keyboard is hidden before the picker opens, since the picker is shown over
                // the same window.
                KeyBoardUtil.hideKeyboard(getActivity());
                showCardLevelDialog();
                break;
            case R.id.birthday:
                KeyBoardUtil.hideKeyboard(getActivity());
                // The current label text preselects the picker's date; it is read with timeType,
                // the same pattern setData used to write it.
                String strbirthday = birthday.getText().toString();
                PickerViewDialog.getInstance().showDatePicker(strbirthday, timeType, getActivity(), mOnTimeSelectListener);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // RESULT_OK or a result code of 18 triggers a full reload for any request code; other
        // results leave the screen as it is.
        if (resultCode == RESULT_OK || resultCode == 18) {
            showProgressDialog();
            HashMap<String, String> mHashMap = new HashMap<>();
            // The reload searches by the current customer's phone rather than the original
            // keyword.
            mHashMap.put("keyword", mSearchUserBean.getPhone());
            mHashMap.put("accessToken", SaveParamets.getToken());
            addSubscription(apiStores().queryKeywordUse(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>(TAG) {

                @Override
                public void onSuccess(SearchUserBean model) {
                    // A reply with code 200 but null data leaves the old bean and views as they
                    // were; any other code shows the server message.
                    if (model.getHttpCode() == 200) {
                        if (model.getData() != null) {
                            mSearchUserBean = model.getData();
                            setData();
                        }
                    } else {
                        T.show(model.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish closes the dialog that showProgressDialog opened above; without it
                    // the progress dialog would stay on screen.
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * 修改性别
     *
     * @param id
     */
    public void updateSex(String id, String sexId, String sexStr) {
        // Sends the customer id and the picked sex id; the sex label changes only on a 200 reply,
        // so a failed request keeps the old value on screen.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("sex", sexId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().updateSex(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {

            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    T.show("性别修改成功");
                    sex.setText(sexStr);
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

    /**
     * 修改生日
     *
     * @param id
     */
    public void updateBirthday(String id, String birthday, String birthdayStr) {
        // The server receives birthday in the form made by MyDateUtils.formatDate, while
        // birthdayStr is the timeType text shown in the label after a 200 reply.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("birthday", birthday);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().updateBirthday(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {

            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    T.show("生日修改成功");
                    // The parameter named birthday hides the view field, so the outer instance is
                    // named to reach the TextView.
                    StoreClientInfoFragment.this.birthday.setText(birthdayStr);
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
    protected boolean useEventBus() {
        return true;
    }

    private void postUserData() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        // When the keyword is empty the current bean's phone is used, so with an empty keyword
        // this call depends on mSearchUserBean already being set.
        mHashMap.put("keyword", !TextUtils.isEmpty(keyword) ? keyword : mSearchUserBean.getPhone());
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().queryKeywordUse(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>(TAG) {

            @Override
            public void onSuccess(SearchUserBean model) {
                if (model.getHttpCode() == 200) {
                    if (model.getData() != null) {
                        mSearchUserBean = model.getData();
                        setData();
                    }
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

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The same picked date is formatted twice: once with timeType for the label and once
            // by MyDateUtils.formatDate for the request.
            String strBirthday = MyDateUtils.getTime(date, timeType);
            updateBirthday(mSearchUserBean.getUserId(), MyDateUtils.formatDate(date), strBirthday);
        }
    };

    @Subscribe
    public void onEvent(PayEvent event) {
        // Only a successful payment reloads the customer, so a balance or points change from
        // paying is shown again; other messages are ignored.
        switch (event.getMessage()) {
            case PAY_SUCCEED://支付成功
                postUserData();
                break;
            default:
                break;
        }
    }
}
