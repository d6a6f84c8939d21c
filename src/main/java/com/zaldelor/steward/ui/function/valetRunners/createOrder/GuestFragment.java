/*
 * Shows a looked-up customer's balance, card and contact details, picks the address used for new
 * orders, and opens the order screens. onCreate unpacks the SearchUserBean, and initView calls
 * fillData, which fills the views and takes the entry with def == 1 as the current address. A
 * result from the address list screen (request 111) replaces that choice. ShoppEvent posts either
 * replace the bean's address list or close the screen. The three order buttons each need a bean
 * with a non-empty address list and then pass the user id and the chosen address fields on.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ShapedImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GuestFragment extends BaseFragment {


    @BindView(R.id.use_balance)
    TextView useBalance;
    @BindView(R.id.use_cardLevel)
    TextView useCardLevel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.next_btn)
    Button nextBtn;
    Unbinder unbinder;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.use_cardNo)
    TextView useCardNo;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name)
    TextView name;

    /**
     * The currently chosen address. These start empty and stay empty when no entry has def == 1
     * and none has been picked, and the order screens then receive empty strings.
     */
    private String addressId = "";
    public String addressName = "";
    private String addressPhone = "";
    private String mParam1;
    private String mParam2;
    private SearchUserBean mSearchUserBean;

    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;

    /**
     * The parcel is cast back to SearchUserBean in onCreate; param2 is stored as mParam2.
     */
    public static GuestFragment newInstance(Parcelable muserInfoCard, String param2) {
        GuestFragment fragment = new GuestFragment();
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
            mSearchUserBean = (SearchUserBean) getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        title.setText("客户信息");
        fillData();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment in to receiving ShoppEvent posts through onEvent.
        return true;
    }

    @Subscribe
    public void onEvent(ShoppEvent event) {
        switch (event.getMessage()) {
            case UPDATE_ADDRESS:
                // UPDATE_ADDRESS only swaps the bean's list, which the order buttons check for
                // emptiness. The address text and the chosen address fields keep their earlier
                // values.
                List<SearchUserBean.AddressListBean> mdata = (List<SearchUserBean.AddressListBean>) event.getData();
                if (CheckUtils.isNull(mSearchUserBean)){
                    break;
                }
                mSearchUserBean.setAddressList(mdata);
                break;
            case FINISH:
                finish();
                break;
        }
    }

    private void fillData() {
        if (!CheckUtils.isNull(mSearchUserBean)) {
            // The balance is shown after a yuan sign.
            useBalance.setText("￥" + CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
            useCardLevel.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
            useCardNo.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardNo()));
            name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
            phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
            ImageUtils.loadHeadImage(getContext(), mSearchUserBean.getHeadimgPath(), headimgPath);
            // Without an address list, fillData stops after the contact fields and the address
            // text stays as laid out.
            if (CheckUtils.isNull(mSearchUserBean.getAddressList())) {
                return;
            }
            // fromIterable with no scheduler runs the filter and consumer on the calling thread,
            // so the address fields are set before fillData returns. If several entries have def
            // == 1, the last one wins.
            Observable.fromIterable(mSearchUserBean.getAddressList())
                    .filter(new Predicate<SearchUserBean.AddressListBean>() {
                        @Override
                        public boolean test(SearchUserBean.AddressListBean addressListBean) throws Exception {
                            return addressListBean.getDef() == 1;
                        }
                    }).subscribe(new Consumer<SearchUserBean.AddressListBean>() {
                @Override
                public void accept(SearchUserBean.AddressListBean addressListBean) throws Exception {
                    addressId = addressListBean.getId();
                    addressName = addressListBean.getName();
                    addressPhone = addressListBean.getPhone();
                    address.setText(addressListBean.getRegionalDesc() + addressListBean.getDesc());
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.address_layout, R.id.next_btn,R.id.easy_next_btn,R.id.incoming_orders_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.address_layout:
                if (CheckUtils.isNull(mSearchUserBean)) {
                    return;
                }
                // With no address chosen yet, the customer's own name and phone seed the address
                // list screen.
                String strName;
                if (CheckUtils.isEmpty(addressName)) {
                    strName = mSearchUserBean.getName();
                } else {
                    strName = addressName;
                }
                String strPhone;
                if (CheckUtils.isEmpty(addressPhone)) {
                    strPhone = mSearchUserBean.getPhone();
                } else {
                    strPhone = addressPhone;
                }
                AddressIdListFragment mAddressFragment = AddressIdListFragment.newInstance(
                        strName,
                        strPhone,
                        String.valueOf(mSearchUserBean.getUserId()));
                // The picked address comes back through onFragmentResult under the same request
                // code 111.
                startForResult(mAddressFragment, 111);
                break;
            // This case and next_btn open the same shopping screen and differ only in the boolean
            // passed, true here and false there.
            case R.id.incoming_orders_btn:
                if (CheckUtils.isNull(mSearchUserBean)) {
                    return;
                }
                if (CheckUtils.isEmpty(mSearchUserBean.getAddressList())) {
                    T.show("请添加下单地址");
                    return;
                }
                start(ShoppingMallFragment.newInstance(
                        String.valueOf(mSearchUserBean.getUserId()),
                        addressId,
                        addressPhone,
                        addressName,
                        mSearchUserBean.getCardDiscount(), true, mSearchUserBean.getIsVip()));
                break;
            case R.id.next_btn:
                if (CheckUtils.isNull(mSearchUserBean)) {
                    return;
                }
                if (CheckUtils.isEmpty(mSearchUserBean.getAddressList())) {
                    T.show("请添加下单地址");
                    return;
                }
                start(ShoppingMallFragment.newInstance(
                        String.valueOf(mSearchUserBean.getUserId()),
                        addressId,
                        addressPhone,
                        addressName,
                        mSearchUserBean.getCardDiscount(), false, mSearchUserBean.getIsVip()));
                break;
            case R.id.easy_next_btn:
                if (CheckUtils.isNull(mSearchUserBean)) {
                    return;
                }
                if (CheckUtils.isEmpty(mSearchUserBean.getAddressList())) {
                    T.show("请添加下单地址");
                    return;
                }
                // The easy-order screen takes its arguments in this order: address id, user id,
                // name, phone.
                start(EasyOrederFragment.newInstance(addressId, String.valueOf(mSearchUserBean.getUserId()), addressName, addressPhone));
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The chosen bean is read under ARG_PARAM1 and replaces the id, name and phone that later
        // order screens receive.
        if (resultCode == RESULT_OK && requestCode == 111) {
            SearchUserBean.AddressListBean mItem = data.getParcelable(ARG_PARAM1);
            addressPhone = mItem.getPhone();
            addressId = mItem.getId();
            addressName = mItem.getName();
            address.setText(mItem.getRegionalDesc() + mItem.getDesc());
        }
    }

}
