/*
 * Shows the sub-cards available for one order item and lets the user select at most one of them.
 * newInstance stores the order item id and the already chosen card id in the arguments, and
 * onCreate reads them back. onCreateView binds the views, then onViewCreated builds the adapter in
 * initView before initListener attaches listeners to it. Whenever the fragment becomes visible, or
 * refreshList is called, the list refreshes, which runs couponList to fetch the cards and re-mark
 * the chosen one. Tapping a usable card runs couponInfo, which asks the server to use or release
 * it and, on success, updates the check marks and cardUserId and posts a PayEvent.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.SubCardAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.SubCardBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.listener.CouponListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.MyLRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubCardFragment extends BaseFragment implements OnItemClickListener, CouponListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_print)
    TextView rightPrint;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_views)
    MyLRecyclerView recyclerViews;

    /**
     * Adapter holding the card list; it is wrapped by mLRecyclerViewAdapter, which the recycler
     * view displays and which delivers item clicks to onItemClick.
     */
    private SubCardAdapter mCouponsAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<SubCardBean> mCoupons = new ArrayList<>();

    /**
     * orderId is sent as orderProId in every request.
     */
    private String orderId;
    /**
     * Id of the selected card, where 0 means no card is selected.
     */
    private int cardUserId;

    Unbinder unbinder;

    private View view;

    public SubCardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderId String.
     * @param cardUserId 已经选择的卡券
     * @return A new instance of fragment SubCardFragment.
     */
    public static SubCardFragment newInstance(String orderId,int cardUserId) {
        SubCardFragment fragment = new SubCardFragment();
        Bundle args = new Bundle();
        // The values go through the argument bundle so they survive the fragment being recreated;
        // onCreate reads them back under the same keys.
        args.putString(ARG_PARAM1, orderId);
        args.putInt(ARG_PARAM2, cardUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId stays null and cardUserId stays 0, so no card is pre-marked.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            cardUserId = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sub_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        rightPrint.setVisibility(View.GONE);
        rightPrint.setText("");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("选择次卡");
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        // The empty view is looked up from the root saved in onCreateView, and the recycler view
        // shows it when the list has no items.
        View mEmptyView = view.findViewById(R.id.empty_view);
        recyclerViews.setEmptyView(mEmptyView);
        initLinearRecyclerView(recyclerViews);
        // mCoupons starts empty; each successful couponList hands the fetched list to the adapter
        // through setDataList.
        mCouponsAdapter = new SubCardAdapter(getActivity(), mCoupons);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCouponsAdapter);
        recyclerViews.setAdapter(mLRecyclerViewAdapter);
        recyclerViews.addItemDecoration(divider);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The forced refresh triggers mOnRefreshListener, which calls couponList. Here and in
        // refreshList, this refresh path is the only way the list is loaded.
        recyclerViews.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on initView having already created mLRecyclerViewAdapter; onViewCreated calls the
        // two in that order.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        recyclerViews.setOnRefreshListener(mOnRefreshListener);
    }


    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            couponList();
        }
    };

    //查询次卡列表
    public void couponList() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Sends orderProId and the token; on a 200 response the fetched list becomes the adapter's
        // data, and otherwise the server message is shown.
        addSubscription(apiStores().subCardUserProList(Constant.createParameter(mHashMap)), new ApiCallback<SubCardBean>(TAG) {
            @Override
            public void onSuccess(SubCardBean model) {
                if (model.getHttpCode() == 200) {
                    // When a card was already chosen, the fetched item with the matching id is
                    // marked usable and checked so it shows as selected. For example, cardUserId
                    // 42 marks only the item whose id is 42, and no item if none matches.
                    if (cardUserId != 0) {
                        for(SubCardBean subCardBean:model.getData()){
                           if(subCardBean.getId()== cardUserId){
                               subCardBean.setEnableUse("1");
                               subCardBean.setCheck(true);
                           }
                        }
                    }
                    mCouponsAdapter.setDataList(model.getData());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // Ends the refresh state that forceToRefresh started, along with the progress
                // dialog.
                recyclerViews.refreshFinish();
            }
        });
    }

    //使用或取消使用次卡
    public void couponInfo(boolean isNoUsecoupon,SubCardBean mitem,int pos) {
        showProgressDialog();
        Observable<BaseBean> observable;
        HashMap mHashMap = new HashMap<String, String>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // isNoUsecoupon is the tapped card's current check state. A checked card is released
        // through subCardUserUnused with only the order item id; an unchecked one is applied
        // through subCardUserUse with its id sent as relId.
        if (isNoUsecoupon) {
            mHashMap.put("orderProId", orderId);
            observable = apiStores().subCardUserUnused(Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderProId", orderId);
            mHashMap.put("relId", mitem.getId() + "");
            observable = apiStores().subCardUserUse(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // The state changes only after the server confirms. Example with three cards,
                    // tapping index 1 while it is unchecked: it becomes checked, cardUserId
                    // becomes its id, and indexes 0 and 2 are unchecked. Tapping it again unchecks
                    // it and resets cardUserId to 0 without touching the others.
                    mitem.setCheck(!mitem.isCheck());
                    cardUserId = mitem.isCheck() ? mitem.getId() : 0;
                    if (mitem.isCheck()) {
                      List<SubCardBean> mData=mCouponsAdapter.getDataList();
                      for(int j=0;j<mData.size();j++) {
                          if(pos!=j) {
                              mData.get(j).setCheck(false);
                          }
                      }
                    }
                    mCouponsAdapter.notifyDataSetChanged();
                    // Posts SUB_MSG with no payload so that subscribers can react to the changed
                    // card selection.
                    PayEvent.postNoData(PayEvent.Message.SUB_MSG);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView creates a fresh unbinder whenever the view is
        // rebuilt.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.right_print})
    public void onViewClicked(View view) {
        // back_btn routes to onBackPressedSupport, which closes this fragment.
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true reports the back press as consumed once finish has been called.
        finish();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        SubCardBean mItem = mCouponsAdapter.getItem(position);
        // Taps on a null item, or on an item whose getEnableUse is false, are ignored; otherwise
        // the item's current check state decides between use and release.
        if (!CheckUtils.isNull(mItem)) {
            if (mItem.getEnableUse()) {
                couponInfo(mItem.isCheck(), mItem,position);
            }
        }
    }

  @Override
  public void refreshList() {
    // Called through CouponListener; it goes through the same refresh listener and so reloads the
    // list with couponList.
    recyclerViews.forceToRefresh();
  }
}
