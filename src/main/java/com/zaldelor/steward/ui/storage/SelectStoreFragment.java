/*
 * Store picker for one order during storage: the order number comes in through newInstance, and
 * the store list is fetched the first time the fragment becomes visible. onSupportVisible forces a
 * pull-to-refresh, whose listener calls storelist. A successful response fills the adapter and
 * sets isloadFinish, so later visits don't refetch. Tapping an item makes it the single checked
 * store. The confirm button reads the checked store's id and opens StorageListFragment with the
 * order number and that id.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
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

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.SelectStoreAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择门店
 */
public class SelectStoreFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.storge_go_btn)
    Button storgeGoBtn;
    Unbinder unbinder;

    /**
     * Order number from ARG_PARAM1, shown in the header and passed on to the storage list.
     */
    private String mOrderNo;
    /**
     * Set only after a 200 response; it stops repeat fetches on each visibility and gates the
     * confirm button.
     */
    private boolean isloadFinish;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectStoreAdapter mSelectStoreAdapter;
    /**
     * Placeholder view shown by storelist when the server returns no stores.
     */
    private View mEmptyView;

    public SelectStoreFragment() {
        // Required empty public constructor
    }

    /**
     * Only the order number stored under ARG_PARAM1 is read back in onCreate.
     */
    public static SelectStoreFragment newInstance(String orderNo, String param2) {
        SelectStoreFragment fragment = new SelectStoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNo);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderNo = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initView() {
        title.setText("选择门店");
        orderNo.setText("单号：" + CheckUtils.isEmptyString(mOrderNo));
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        // Transparent 15dp gaps between cells in both directions, spacing only with no visible
        // line.
        GridItemDecoration divider = new GridItemDecoration.Builder(getActivity())
                .setHorizontal(R.dimen.dp_15)
                .setVertical(R.dimen.dp_15)
                .setColorResource(R.color.transparent)
                .build();

        initGridRecyclerView(lrecyclerView, 2);
        // Adapter starts with an empty list; rows arrive later through setDataList in storelist.
        List<StoreBean> mStoreData = new ArrayList<>();
        mSelectStoreAdapter = new SelectStoreAdapter(getActivity(), mStoreData);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mSelectStoreAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.addItemDecoration(divider);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // forceToRefresh fires the refresh listener set in initListener, which runs storelist;
        // once a load has succeeded the list is left as is.
        if (!isloadFinish) {
            lrecyclerView.forceToRefresh();
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Single-choice selection: tapping an unchecked item checks it and unchecks every other
        // row. Tapping position 2 while 0 is checked leaves only 2 checked; tapping an already
        // checked item does nothing.
        mLRecyclerViewAdapter.setOnItemClickListener((view, pos) -> {
            StoreBean mItem = mSelectStoreAdapter.getItem(pos);
            if (mItem != null) {
                if (mItem.isCheck()) {
                    return;
                }
                mItem.setCheck(true);
                // The tapped item is skipped by index so it keeps the true set just above.
                for (int i = 0; i < mSelectStoreAdapter.getDataList().size(); i++) {
                    StoreBean storeBean = mSelectStoreAdapter.getDataList().get(i);
                    if (pos != i) {
                        storeBean.setCheck(false);
                    }

                }
                mSelectStoreAdapter.notifyDataSetChanged();
            }
        });
        lrecyclerView.setOnRefreshListener(() -> {
            storelist();
        });
    }

    public void storelist() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());

        // Only the access token is sent; Constant.createParameter wraps the map into the request
        // body.
        addSubscription(apiStores().storelist(Constant.createParameter(mHashMap)), new ApiCallback<StoreBean>(TAG) {
            @Override
            public void onSuccess(StoreBean model) {
                if (model.getHttpCode() == 200) {
                    isloadFinish = true;
                    // Empty view visibility follows the returned list: shown for an empty list,
                    // hidden otherwise.
                    mEmptyView.setVisibility(CheckUtils.isEmpty(model.getData()) ? View.VISIBLE : View.GONE);
                    mSelectStoreAdapter.setDataList(model.getData());
                } else {
                    // On a non-200 code the server message is shown and isloadFinish stays false,
                    // so the next time the fragment is shown it refreshes again.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Ends the list's refresh state once the request is over.
                lrecyclerView.refreshFinish(12);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.storge_go_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.storge_go_btn:
                // Refuses to continue before a successful load or when the list is empty.
                if (!isloadFinish || CheckUtils.isEmpty(mSelectStoreAdapter.getDataList())) {
                    T.show("未获取到门店");
                    return;
                }
                String storeId = "";
                // Takes the id of the checked store; if several rows are checked, the last one in
                // list order wins.
                for (StoreBean storeBean : mSelectStoreAdapter.getDataList()) {
                    if (storeBean.isCheck()) {
                        storeId = storeBean.getId();
                    }
                }
                // An empty id means no row is checked, so the user is asked to choose one.
                if (CheckUtils.isEmpty(storeId)) {
                    T.show("请选择门店");
                    return;
                }
                finish();
                start(StorageListFragment.createBuilder().orderNo(mOrderNo).storeId(storeId).build());

                break;
            default:
                break;
        }
    }
}
