/*
 * Bank card picker. It fetches the card list when it becomes visible and reloads it after a card
 * is added. Tapping a card marks it as the only checked card, returns its account name and id to
 * the caller as a fragment result, and closes the list. The add button opens the card entry screen
 * with request code 111; an OK result from that screen clears `loadfinish` and fetches the list
 * again.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BankCardAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.BankCardListBena;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.OnItemClickListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardListFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    public BankCardListFragment() {
        // Required empty public constructor
    }

    private BankCardAdapter mBankCardAdapter;

    /**
     * Stores the two strings under the base class's ARG keys.
     */
    public static BankCardListFragment newInstance(String param1, String param2) {
        BankCardListFragment fragment = new BankCardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        initLinearRecyclerView(recyclerView);
        // The adapter starts on the empty `datas` list; `tradeWalletlist` later replaces its rows.
        mBankCardAdapter = new BankCardAdapter(getContext(), datas);
        recyclerView.setAdapter(mBankCardAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible moment, but `tradeWalletlist` returns at once after a successful
        // load.
        tradeWalletlist();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBankCardAdapter.setOnItemClickListener(mOnItemClickListener);
    }



    List<BankCardListBena.ListBean> datas = new ArrayList<>();
    boolean loadfinish=false;
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            BankCardListBena.ListBean item = mBankCardAdapter.getItem(position);

            // Tapping an unchecked card checks it and unchecks every other card. For example, with
            // cards 0, 1 and 2 and card 0 checked, tapping 2 leaves only 2 checked. Tapping the
            // card that is already checked leaves the list unchanged.
            if (!item.isCheck()) {
                item.setCheck(!item.isCheck());
                List<BankCardListBena.ListBean> mData = mBankCardAdapter.getDataList();
                for (int j = 0; j < mData.size(); j++) {
                    if (position!=j){
                        mData.get(j).setCheck(false);
                    }
                }
                mBankCardAdapter.notifyDataSetChanged();
            }

            // The caller receives RESULT_OK with the account name under "param1" and the card id
            // under "param2". `finish` then closes this list.
            Bundle mBundle = new Bundle();
            mBundle.putString("param1", item.getAccountName());
            mBundle.putString("param2", item.getId());
            setFragmentResult(RESULT_OK, mBundle);
            finish();


        }
    };

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only an OK result for request 111, the add-card screen, reloads the list. `loadfinish`
        // must be reset first, or `tradeWalletlist` would return without fetching.
        if(resultCode== RESULT_OK&&requestCode==111){
            loadfinish=false;
            tradeWalletlist();
        }
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                //  添加银行卡
                startForResult(FillBlankFragment.newInstance("", ""), 111);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    //tradeWalletlist  获取提车的银行卡列表
    public void tradeWalletlist() {
        // Sends the stored access token. Only HTTP code 200 sets `loadfinish` and replaces the
        // adapter's rows; any other code shows the server message and leaves `loadfinish` false,
        // so the next visible moment retries. The progress dialog is dismissed in `onFinish`.
        if (loadfinish) return;
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().tradeWalletlist(Constant.createParameter(mHashMap)),
                new ApiCallback<BankCardListBena>(TAG) {
                    @Override
                    public void onSuccess(BankCardListBena model) {
                        if (model.getHttpCode() == 200) {
                            loadfinish=true;
                            mBankCardAdapter.setDataList(model.getData().getList()) ;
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
