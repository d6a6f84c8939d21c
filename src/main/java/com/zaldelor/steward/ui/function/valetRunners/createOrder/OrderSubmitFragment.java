/*
 * Builds a new order for a user looked up earlier. The user passed to newInstance supplies the
 * default addresses, and the screen collects a store, a piece count, an urgent flag, and pickup
 * and delivery modes with their dates, addresses and time slots. Submit packs these into a string
 * map for the presenter's orderAdd. The store list and the time slots are fetched on first tap,
 * and the presenter's success callbacks cache each list and open its picker. Chosen addresses come
 * back through onFragmentResult, keyed by two request codes. After the order succeeds, the screen
 * posts an event, closes itself and opens the storage list for the new order.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.dialog.PopWindowHelp;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.pesenter.valetRunners.OrderSubmitPesenter;
import com.zaldelor.steward.ui.storage.StorageListFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.OrderSubmitView;
import com.zaldelor.steward.widget.CustomPopWindow;
import com.zaldelor.steward.widget.StateButton;
import com.zaldelor.steward.widget.StateImageView;
import com.zaldelor.steward.widget.SwitchButton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that acts as the view for OrderSubmitPesenter, which calls back into storelistSucceed,
 * serviceTimeSucceed and orderAddSucceed.
 */
public class OrderSubmitFragment extends MvpFragment<OrderSubmitPesenter> implements OrderSubmitView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.subtract_btn)
    StateImageView subtractBtn;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    @BindView(R.id.jiaji_switch_btn)
    SwitchButton jiajiSwitchBtn;
    @BindView(R.id.take_switch_btn)
    SwitchButton takeSwitchBtn;
    @BindView(R.id.takeAddrId)
    TextView takeAddrId;
    @BindView(R.id.takeDate)
    TextView takeDate;
    @BindView(R.id.takeTime_start_end_tv)
    TextView takeTimeStartEndTv;
    @BindView(R.id.send_switch_btn)
    SwitchButton sendSwitchBtn;
    @BindView(R.id.sendAddrId)
    TextView sendAddrId;
    @BindView(R.id.sendDate)
    TextView sendDate;
    @BindView(R.id.sendTime_start_end_tv)
    TextView sendTimeStartEndTv;
    @BindView(R.id.manage_remark)
    TextView manageRemark;
    @BindView(R.id.use_remark)
    TextView useRemark;
    @BindView(R.id.submit_btn)
    StateButton submitBtn;
    Unbinder unbinder;
    @BindView(R.id.send_data_address_ll)
    LinearLayout sendDataAddressLl;
    @BindView(R.id.take_data_address_ll)
    LinearLayout takeDataAddressLl;

    /**
     * One picker serves both the pickup and the delivery slots, and showTimeBucketDialog builds it
     * again each time it runs.
     */
    private OptionsPickerView mTimeBucketDialog;

    private CustomPopWindow mStorePop;
    /**
     * Stays null until storelistSucceed runs, and a tap on the title checks whether it is empty to
     * decide between fetching the stores and showing them.
     */
    private List<StoreBean> mStoreData;//门店数据
    /**
     * Date string sent as takeDate. initView sets it to today and the pickup date picker
     * overwrites it, while the takeDate label holds only the display text.
     */
    public String mapTakeDate;//取件日期
    public String mapsendDate;//送件件日期
    /**
     * Both address ids start as the id of the default address. If the matching switch is open and
     * the id is empty, submit is refused.
     */
    private String mapTakeAddrId;//取件地址id
    private String mapSendAddrId;//送件地址id
    /**
     * Scratch buffer holding the address text in the form desc, newline, phone, two spaces, name.
     * It is shared by initView and setForResultAddressData.
     */
    private StringBuffer mStringBuffer;

    /**
     * Set only when a store is picked in the popup, and submit is refused while it is empty.
     */
    private String storeId;//店铺id

    private SearchUserBean mSearchUserBean;

    /**
     * Cached slot lists for pickup (type 1) and delivery (any other type). Each stays null until
     * serviceTimeSucceed stores a non-empty list.
     */
    private List<ServiceTimeListBean> mTakeServiceData;
    private List<ServiceTimeListBean> mSendServiceData;

    public OrderSubmitFragment() {
    }

    /**
     * mSearchUserBean
     *
     * @return A new instance of fragment OrderSubmitFragment.
     */
    public static OrderSubmitFragment newInstance(SearchUserBean param1, String param2) {
        // Both arguments are stored, but onCreate reads back only the user, under ARG_PARAM1.
        OrderSubmitFragment fragment = new OrderSubmitFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected OrderSubmitPesenter createPresenter() {
        return new OrderSubmitPesenter(this, TAG);
    }

    @Override
    protected void initView() {
        title.setText("请选择");

        // Both labels show today in the display pattern, and the two map fields hold today in the
        // format of MyDateUtils.getDate.
        takeDate.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(), "MM—dd EEE"));
        sendDate.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(), "MM—dd EEE"));
        mapTakeDate = MyDateUtils.getDate();
        mapsendDate = MyDateUtils.getDate();
        //从用户详情数据查询出来的收送件地址
        List<SearchUserBean.AddressListBean> mAaddressData = mSearchUserBean.getAddressList();
        mStringBuffer = new StringBuffer();
        // Only addresses whose def is 1 fill in the defaults. With none, both ids stay null and
        // submit asks for an address while its switch is open.
        if (!CheckUtils.isEmpty(mSearchUserBean.getAddressList())) {
            for (SearchUserBean.AddressListBean addressItem : mAaddressData) {
                if (addressItem.getDef() == 1) {
                    // The default address becomes both the pickup and the delivery address, with
                    // the same text on both rows.
                    mapSendAddrId = mapTakeAddrId = addressItem.getId();

                    mStringBuffer.append(addressItem.getDesc() + "\n").append(addressItem.getPhone() + "  ").append(addressItem.getName());
                    takeAddrId.setText(mStringBuffer.toString());
                    sendAddrId.setText(mStringBuffer.toString());
                }
            }
        }
    }

    @Override
    protected void initListener() {

        // The pickup switch drives both switches: toggling it sets the delivery switch to the same
        // new state. Each row's visibility then follows its own switch, so closing pickup hides
        // both rows.
        takeSwitchBtn.setOnClickListener(view -> {
            if (takeSwitchBtn.isSwitchOpen()) {
                takeSwitchBtn.closeSwitch();
                sendSwitchBtn.closeSwitch();
            } else {
                takeSwitchBtn.openSwitch();
                sendSwitchBtn.openSwitch();
            }
            showTakeRadio(takeSwitchBtn.isSwitchOpen());
            showsendRadio(sendSwitchBtn.isSwitchOpen());
        });
        // The delivery switch toggles only itself, so delivery can be turned off while pickup
        // stays on.
        sendSwitchBtn.setOnClickListener(view -> {
            if (sendSwitchBtn.isSwitchOpen()) {
                sendSwitchBtn.closeSwitch();
            } else {
                sendSwitchBtn.openSwitch();
            }
            showsendRadio(sendSwitchBtn.isSwitchOpen());
        });
        jiajiSwitchBtn.setOnClickListener(view -> {
            if (jiajiSwitchBtn.isSwitchOpen()) {
                jiajiSwitchBtn.closeSwitch();
            } else {
                jiajiSwitchBtn.openSwitch();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_submit, container, false);
        // The binding is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 取件
     *
     * @param isUseSendStore 是否显示取件日期 选项
     */
    public void showTakeRadio(boolean isUseSendStore) {
        // Shows or hides the row with the pickup date and address.
        takeDataAddressLl.setVisibility(isUseSendStore ? View.VISIBLE : View.GONE);
    }

    /**
     * 送件
     *
     * @param isUseTakeStore 是否显示送件日期 选项
     */
    private void showsendRadio(boolean isUseTakeStore) {
        sendDataAddressLl.setVisibility(isUseTakeStore ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back_btn, R.id.title, R.id.subtract_btn, R.id.add_btn, R.id.takeAddrId, R.id.takeDate, R.id.takeTime_start_end_tv, R.id.sendAddrId, R.id.sendDate, R.id.sendTime_start_end_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.title:
                // The first tap asks the presenter for stores, and storelistSucceed then opens the
                // popup. Later taps reuse the cached list.
                if (CheckUtils.isEmpty(mStoreData)) {
                    mvpPresenter.storelist();
                    return;
                }
                showPopStoreList();
                break;
            case R.id.subtract_btn:
                // An empty count is left as it is, and the count stops at zero: "1" becomes "0",
                // and "0" stays "0".
                if (!CheckUtils.isEmpty(getText(count))) {
                    int clothingCount = Integer.valueOf(getText(count));
                    if (clothingCount > 0) {
                        String strclothingCount = String.valueOf(clothingCount - 1);
                        count.setText(strclothingCount);
                        // Puts the cursor after the new text, since setText would otherwise leave
                        // it at the start.
                        count.setSelection(strclothingCount.length());
                    }
                }
                break;
            case R.id.add_btn:
                String strcount = getText(count);
                // A count of "3" becomes "4", and an empty field becomes "1".
                if (!CheckUtils.isEmpty(strcount)) {


                    int clothingCount1 = Integer.valueOf(strcount);

                    String strclothingCount1 = String.valueOf(clothingCount1 + 1);
                    count.setText(strclothingCount1);
                    count.setSelection(strclothingCount1.length());
                } else {
                    count.setText("1");
                    count.setSelection(1);
                }
                break;
            //选择取件地址
            case R.id.takeAddrId:
                // The chosen address returns through onFragmentResult under TALE_REQUEST_CODE.
                startForResult(AddressIdListFragment.newInstance(mSearchUserBean.getName(), mSearchUserBean.getPhone(), mSearchUserBean.getUserId()), TALE_REQUEST_CODE);
                break;
            //取件时间选择applyTakeDate
            case R.id.takeDate:
                // The picker gets both date labels and 6 as its first argument, while the delivery
                // picker passes 30. Only the pickup values change here.
                PickerViewDialog.getInstance().showDateQuantumPicker(6, takeDate, sendDate, getActivity(), (date, v) -> {
                    // The map field gets the submit format from formatDate, and the label gets the
                    // display pattern.
                    mapTakeDate = MyDateUtils.formatDate(date);
                    takeDate.setText(MyDateUtils.getTime(date, "MM—dd EEE"));
                });
                break;
            case R.id.takeTime_start_end_tv:
                // Fetches on first use in the same way as the stores: type 1 asks for pickup
                // slots, and serviceTimeSucceed opens the dialog once they arrive.
                if (CheckUtils.isEmpty(mTakeServiceData)) {
                    mvpPresenter.serviceTime(1);
                    return;
                }
                showTimeBucketDialog(1);
                break;
            case R.id.sendAddrId:
                // The delivery address returns under SEND_REQUEST_CODE, which updates only the
                // delivery row.
                startForResult(AddressIdListFragment.newInstance(mSearchUserBean.getName(), mSearchUserBean.getPhone(), mSearchUserBean.getUserId()), SEND_REQUEST_CODE);

                break;
            //依据选择取件时间，送件时间只能往后推多少天applySendDate
            case R.id.sendDate:
                // Same picker as for pickup, but with 30 as its first argument, and it writes only
                // the delivery values.
                PickerViewDialog.getInstance().showDateQuantumPicker(30, takeDate, sendDate, getActivity(), (date, v) -> {
                    mapsendDate = MyDateUtils.formatDate(date);
                    sendDate.setText(MyDateUtils.getTime(date, "MM—dd EEE"));
                });
                break;
            case R.id.sendTime_start_end_tv:
                //选择送件时间段
                if (CheckUtils.isEmpty(mSendServiceData)) {
                    // Type 2 asks for delivery slots, and serviceTimeSucceed files any type other
                    // than 1 under delivery.
                    mvpPresenter.serviceTime(2);
                    return;
                }
                showTimeBucketDialog(2);
                break;
            case R.id.submit_btn:
                // Checks run in order: the store first, then the pickup address only while pickup
                // is on, then the delivery address only while delivery is on.
                if (CheckUtils.isEmpty(storeId)) {
                    T.show("请选择店铺");
                    return;
                }
                if (CheckUtils.isEmpty(mapTakeAddrId) && takeSwitchBtn.isSwitchOpen()) {
                    T.show("请添加取件地址");
                    return;
                }
                if (CheckUtils.isEmpty(mapSendAddrId) && sendSwitchBtn.isSwitchOpen()) {
                    T.show("请添加送件地址");
                    return;
                }
                HashMap mHashMap = new HashMap<>();
                mHashMap.put("storeId", storeId);
                mHashMap.put("userId", mSearchUserBean.getUserId());
                // The count is sent as the raw text of the field, so it may be empty.
                mHashMap.put("createCnt", getText(count));

                // The urgent flag is "1" when its switch is open. Each mode is "2" when its switch
                // is open and "1" when it is closed.
                String priority = !jiajiSwitchBtn.isSwitchOpen() ? "0" : "1";
                String takeMode = !takeSwitchBtn.isSwitchOpen() ? "1" : "2";
                String sendMode = !sendSwitchBtn.isSwitchOpen() ? "1" : "2";

                mHashMap.put("priority", priority);
                mHashMap.put("takeMode", takeMode);
                mHashMap.put("sendMode", sendMode);

                mHashMap.put("userRemark", getText(useRemark));

                if (takeSwitchBtn.isSwitchOpen()) {
                    mHashMap.put("takeDate", mapTakeDate);
                    mHashMap.put("takeAddressId", mapTakeAddrId);
                    // Expects a label of the form start-end: a label like 09:00-11:00 splits into
                    // two parts. Any label that does not split into exactly two parts sends empty
                    // start and end values.
                    String[] takeTime = getText(takeTimeStartEndTv).split("-");
                    if (takeTime.length == 2) {
                        mHashMap.put("takeTimeStart", takeTime[0]);
                        mHashMap.put("takeTimeEnd", takeTime[1]);
                    } else {
                        mHashMap.put("takeTimeStart", "");
                        mHashMap.put("takeTimeEnd", "");
                    }
                }
                // Delivery fields are added only while delivery is on, and their time label is
                // split in the same way as the pickup one.
                if (sendSwitchBtn.isSwitchOpen()) {
                    mHashMap.put("sendDate", mapsendDate);
                    mHashMap.put("sendAddressId", mapSendAddrId);
                    String[] sendTime = getText(sendTimeStartEndTv).split("-");
                    if (sendTime.length == 2) {
                        mHashMap.put("sendTimeStart", sendTime[0]);
                        mHashMap.put("sendTimeEnd", sendTime[1]);
                    } else {
                        mHashMap.put("sendTimeStart", "");
                        mHashMap.put("sendTimeEnd", "");
                    }
                }
                mHashMap.put("remark", getText(manageRemark));
                // The access token is added to the same map as the order fields.
                mHashMap.put("accessToken", SaveParamets.getToken());

                // On success the presenter calls orderAddSucceed.
                mvpPresenter.orderAdd(mHashMap);
                break;
        }
    }


    /**
     * 显示选择门店弹窗
     */
    void showPopStoreList() {
        if (CheckUtils.isEmpty(mStoreData)) {
            return;
        }
        // Tapping the store that is already checked does nothing and leaves the popup open.
        // Otherwise the popup closes, the title shows the name, only this item stays checked, and
        // its id becomes storeId.
        mStorePop = PopWindowHelp.showPopStoreList(headRl, getActivity(), mStoreData, position -> {
            StoreBean mItem = mStoreData.get(position);
            if (null != mItem) {
                if (mItem.isCheck()) return;
                mStorePop.dissmiss();
                title.setText(CheckUtils.isEmptyString(mItem.getName()));
                mItem.setCheck(true);
                for (int i = 0; i < mStoreData.size(); i++) {
                    StoreBean storeBean = mStoreData.get(i);
                    // Skips the chosen item's own index so that its check mark, set just above, is
                    // kept.
                    if (mStoreData.indexOf(mItem) == i) {
                        continue;
                    }
                    storeBean.setCheck(false);
                }
                storeId = mItem.getId();
            }
        });
    }


    /**
     * These codes tell onFragmentResult which address row opened the address list.
     */
    private static final int TALE_REQUEST_CODE = 1025;
    private static final int SEND_REQUEST_CODE = 1015;


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other result codes are ignored. The chosen address arrives in the result bundle under
        // ARG_PARAM1.
        if (resultCode == RESULT_OK) {
            SearchUserBean.AddressListBean mItem = data.getParcelable(ARG_PARAM1);
            switch (requestCode) {
                case SEND_REQUEST_CODE://送件地址
                    setForResultAddressData(mItem);
                    sendAddrId.setText(mStringBuffer.toString());
                    mapSendAddrId = mItem.getId();
                    break;
                // A new pickup address replaces the delivery address too, just as the default does
                // in initView, while a new delivery address changes only the delivery row.
                case TALE_REQUEST_CODE://取件地址
                    setForResultAddressData(mItem);
                    takeAddrId.setText(mStringBuffer.toString());
                    mapTakeAddrId = mItem.getId();
                    sendAddrId.setText(mStringBuffer.toString());
                    mapSendAddrId = mItem.getId();
                    break;
            }
        }
    }

    /**
     * 收送地址数据
     */
    void setForResultAddressData(SearchUserBean.AddressListBean mItem) {
        if (mStringBuffer == null) {
            mStringBuffer = new StringBuffer();
        }
        // Clears the buffer so the new address replaces the earlier text instead of adding to it.
        mStringBuffer.setLength(0);
        mStringBuffer.append(mItem.getDesc() + "\n").append(mItem.getPhone() + "  ").append(mItem.getName());
    }


    @Override
    public void storelistSucceed(List<StoreBean> mStoreData) {
        // Caches the list so later taps on the title skip the fetch, then opens the popup at once.
        this.mStoreData = mStoreData;
        showPopStoreList();
    }

    /**
     * 查询到的到送件时间段
     *
     * @param type              1：取件时间段，其他送件时间段
     */
    @Override
    public void serviceTimeSucceed(int type, List<ServiceTimeListBean> mServiceTimeLists) {
        // An empty or missing list caches nothing and shows no dialog, so the next tap requests
        // the slots again.
        if (CheckUtils.isEmpty(mServiceTimeLists)) {
            return;
        }
        if (type == 1) {
            mTakeServiceData = mServiceTimeLists;
        } else {
            mSendServiceData = mServiceTimeLists;
        }
        showTimeBucketDialog(type);
    }

    /**
     * 创建订单成功
     */
    @Override
    public void orderAddSucceed(OrderInfoBean mOrderBean) {
        // The event is posted before this screen closes.
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);

        finish();
        // Opens the storage list with the new order's id and number.
        start(StorageListFragment.createBuilder().orderId(mOrderBean.getId()).orderNo(mOrderBean.getOrderNo()).build(), 2);
    }

    /**
     * 显示选择时间段
     *
     * @param type 1：取件时间段，其他送件时间段
     */
    void showTimeBucketDialog(int type) {
        // The picker is filled below with the cached list for the same type, so options1 indexes
        // that list directly.
        mTimeBucketDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(), 1 == type ? "取件时间段" : "送件时间段", (options1, option2, options3, v) -> {
            if (type == 1) {
                takeTimeStartEndTv.setText(mTakeServiceData.get(options1).getTime());
            } else {
                sendTimeStartEndTv.setText(mSendServiceData.get(options1).getTime());
            }
        });
        if (type == 1) {
            mTimeBucketDialog.setPicker(mTakeServiceData);
        } else {
            mTimeBucketDialog.setPicker(mSendServiceData);
        }
        mTimeBucketDialog.show();
    }


}
