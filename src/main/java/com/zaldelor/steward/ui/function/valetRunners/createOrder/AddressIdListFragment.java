/*
 * Shows the saved addresses of one user and returns the one the user taps to the fragment that
 * started this screen, under "param1" with RESULT_OK. The list is fetched from the server by
 * addresslist() the first time the fragment becomes visible, and again on later visits until one
 * fetch succeeds. The build-address button opens BuildAddressldFragment (request 111), and each
 * row's edit control opens EditAddressldFragment (request 1110). onFragmentResult merges their
 * results into the adapter's list and posts the whole list as an UPDATE_ADDRESS event. If the view
 * is destroyed without a pick, result code 18 is reported with no data.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.AddressIdAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.AddressListBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.listener.OnItemClickListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressIdListFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Starts empty and is handed to the adapter in initView; a successful fetch replaces the
     * adapter's data through setDataList.
     */
    List<SearchUserBean.AddressListBean> addressList;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_views)
    RecyclerView recyclerViews;
    @BindView(R.id.bulid_address_btn)
    Button bulidAddressBtn;
    Unbinder unbinder;
    private String name;
    private String useId;
    private String phone;
    private boolean isaddAddress = false;
    private AddressIdAdapter mAddressIdAdapter;
    /**
     * Row being edited, stored before EditAddressldFragment starts so that the item it returns
     * replaces the same row.
     */
    private int posInt;
    /**
     * Set only when a fetch returns HTTP 200, so a failed fetch is retried the next time the
     * fragment becomes visible.
     */
    private boolean isLoadfinish;
    /**
     * Stays -1 until onItemClick sets it; onDestroyView checks it to decide whether to report code
     * 18.
     */
    private int result = -1;


    /**
     * The arguments are stored in a different order than the parameters: name under ARG_PARAM2,
     * useId under "param3", phone under "param4"; onCreate reads the same keys.
     */
    public static AddressIdListFragment newInstance(String name, String phone, String useId) {
        AddressIdListFragment fragment = new AddressIdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, name);
        args.putString("param3", useId);
        args.putString("param4", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString(ARG_PARAM2);
            useId = getArguments().getString("param3");
            phone = getArguments().getString("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapteraddressid_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change until one load succeeds, so returning from a child
        // screen does not refetch a list that already loaded.
        if (!isLoadfinish) {
            addresslist();
        }
    }


    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("地址列表");
        initLinearRecyclerView(recyclerViews);
        addressList = new ArrayList<>();
        mAddressIdAdapter = new AddressIdAdapter(getContext(), addressList);
        recyclerViews.setAdapter(mAddressIdAdapter);
        // Only the edit control is handled here; a click on any other part of the row goes to
        // onItemClick.
        mAddressIdAdapter.setOnItemChildClickListener((id, pos, item) -> {
            if (id == R.id.editAdress) {
                SearchUserBean.AddressListBean mm = mAddressIdAdapter.getCount(pos);
                posInt = pos;
                startForResult(EditAddressldFragment.newInstance(mm, useId), 1110);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddressIdAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // No address was picked
        if (result == -1) {
            setFragmentResult(18, null);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.bulid_address_btn})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bulid_address_btn:
                startForResult(BuildAddressldFragment.newInstance(useId, name, phone), 111);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A newly built address is inserted at index 0, so it shows first; the full list is
            // then broadcast for other listeners.
            if (requestCode == 111) {
                SearchUserBean.AddressListBean mItem = data.getParcelable(ARG_PARAM1);
                mAddressIdAdapter.getDataList().add(0, mItem);
                mAddressIdAdapter.notifyDataSetChanged();
                ShoppEvent.postHasData(ShoppEvent.Message.UPDATE_ADDRESS, mAddressIdAdapter.getDataList());
            } else if (requestCode == 1110) {
                // If the edit screen returns no item, the whole list is fetched again instead of
                // patching row posInt.
                SearchUserBean.AddressListBean mItem2 = data.getParcelable(ARG_PARAM1);
                mAddressIdAdapter.getDataList();
                if (mItem2 != null) {
                    mAddressIdAdapter.getDataList().set(posInt, mItem2);
                    mAddressIdAdapter.notifyDataSetChanged();
                    ShoppEvent.postHasData(ShoppEvent.Message.UPDATE_ADDRESS, mAddressIdAdapter.getDataList());
                } else {
                    addresslist();
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // result is set before finish(), so onDestroyView does not replace this RESULT_OK with
        // code 18.
        SearchUserBean.AddressListBean mItem = mAddressIdAdapter.getItem(position);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("param1", mItem);
        setFragmentResult(RESULT_OK, mBundle);
        result = 1;
        finish();
    }

    /**
     * Posts userId and the saved access token. On HTTP 200 the adapter data is replaced; any other
     * code shows the server's message. onFinish closes the progress dialog opened here.
     */
    public void addresslist() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", useId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().addresslist
                (Constant.createParameter(mHashMap)), new ApiCallback<AddressListBean>(TAG) {

            @Override
            public void onSuccess(AddressListBean model) {
                if (model.getHttpCode() == 200) {
                    isLoadfinish = true;
                    List<SearchUserBean.AddressListBean> mData = model.getData();
                    mAddressIdAdapter.setDataList(mData);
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


}
