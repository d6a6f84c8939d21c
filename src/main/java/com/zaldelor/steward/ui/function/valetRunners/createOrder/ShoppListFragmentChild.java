/*
 * Loads and shows the priced items of one service type as a grid, and lets the user add items to
 * the cart or pick services for them. onSupportVisible calls requestData until a response
 * succeeds. fillData then copies counts, discounts and chosen services from the cart list passed
 * in at creation onto the matching items by id, and hands the list to the adapter. Depending on
 * the entry-mode flags, an item click opens ServeCarDialogFragment, is ignored, or adds one to the
 * count and posts a ShoppEvent. ShoppChildEvent messages from elsewhere redraw the grid or reset
 * every count to 0.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ShoppListAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.ServeCarDialogFragment;
import com.zaldelor.steward.eventbus.ShoppChildEvent;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 服务计价。实体/增值均调此页面
 */
public class ShoppListFragmentChild extends BaseFragment {
    /**
     * The keys mirror the ones read in onCreate and the ones ShoppListFragment uses, so the parent
     * can forward its values unchanged.
     */
    public static ShoppListFragmentChild newInstance(String typeiId, String businessId, String businessName,
                                                     ArrayList<ShoppingBean> mShoppingDate, boolean isValuationEnter,
                                                     String userId, boolean isStorageEnter, String mercBusinessId,
                                                     boolean isOrderStockInEnter, String orderId, int isVip) {
        ShoppListFragmentChild fragment = new ShoppListFragmentChild();
        Bundle args = new Bundle();
        args.putString(ShoppListFragmentChild.ARG_PARAM1, typeiId);
        args.putString(ShoppListFragmentChild.ARG_PARAM2, businessId);
        args.putString("param3", businessName);
        args.putParcelableArrayList("param4", mShoppingDate);
        args.putBoolean("param5", isValuationEnter);
        args.putString("param6", userId);
        args.putBoolean("param7", isStorageEnter);
        args.putString("param8", mercBusinessId);
        args.putBoolean("param9", isOrderStockInEnter);
        args.putString("param10", orderId);
        args.putInt("isVip", isVip);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_views)
    MyLRecyclerView recyclerViews;

    Unbinder unbinder;
    /**
     * Kept from onCreateView so that initView can find the empty view by id.
     */
    View view;

    private ShoppListAdapter mShoppListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View mEmptyView;//空视图

    private String typeiId;
    private String businessId;//商家id
    private String userId;
    private String mercBusinessId;
    private String businessName;
    private ArrayList<ShoppingBean> mChageData;
    private boolean isValuationEnter;//是否是估值;
    private boolean isStorageEnter;//是否是入仓;
    private boolean isOrderStockInEnter;//是否是订单入仓;
    /**
     * Set only in fillData, which runs when the HTTP code is 200. Any other outcome leaves it
     * false, so the list is requested again the next time this fragment becomes visible.
     */
    private boolean isloadFinish;
    private int isVip;
    private String orderId;


    public ShoppListFragmentChild() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeiId = getArguments().getString(ARG_PARAM1);
            businessId = getArguments().getString(ARG_PARAM2);
            businessName = getArguments().getString("param3");
            mChageData = getArguments().getParcelableArrayList("param4");
            isValuationEnter = getArguments().getBoolean("param5", false);
            userId = getArguments().getString("param6");
            isStorageEnter = getArguments().getBoolean("param7", false);
            mercBusinessId = getArguments().getString("param8");
            isOrderStockInEnter = getArguments().getBoolean("param9", false);
            orderId = getArguments().getString("param10");

            isVip = getArguments().getInt("isVip", 0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shopp_list_fragment_child, container, false);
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
        // The adapter starts with an empty list, which fillData later replaces with the server
        // data.
        List<ShoppingBean> mDate = new ArrayList<>();
        GridItemDecoration divider = new GridItemDecoration.Builder(getContext())
                .setHorizontal(R.dimen.default_divider_5dp)
                .setVertical(R.dimen.default_divider_5dp)
                .setColorResource(R.color.transparent).build();
        mEmptyView = view.findViewById(R.id.empty_view);
        initGridRecyclerView(recyclerViews, 3);
        mShoppListAdapter = new ShoppListAdapter(getContext(), mDate, isVip);
        // Wrapping the adapter in LRecyclerViewAdapter is what lets initListener attach the item
        // click listener.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mShoppListAdapter);
        recyclerViews.setAdapter(mLRecyclerViewAdapter);
        recyclerViews.addItemDecoration(divider);

        ((SimpleItemAnimator) recyclerViews.getItemAnimator()).setSupportsChangeAnimations(false);//取消闪动动画

        // Pull to refresh is off, so data is reloaded only through onSupportVisible while
        // isloadFinish is false.
        recyclerViews.setPullRefreshEnabled(false);

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isloadFinish)
            requestData();
    }


    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment into the event subscription that onEvent relies on.
        return true;
    }

    @Subscribe
    public void onEvent(ShoppChildEvent event) {
        switch (event.getMessage()) {
            // Count changes made elsewhere are already on the shared item objects, so a redraw of
            // all rows is enough.
            case ADD_COUNT:

                mShoppListAdapter.notifyDataSetChanged();
                break;
            case SUBTRACT_COUNT:
                mShoppListAdapter.notifyDataSetChanged();
                break;
            case CLEAR_ALL:
                // Clears the counts only on the items of this type's list, then redraws.
                for (ShoppingBean bean : mShoppListAdapter.getDataList()) {
                    bean.setCount(0);
                }
                mShoppListAdapter.notifyDataSetChanged();
                break;


        }

    }

    private void requestData() {

        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        // orderId is sent only when present; the other fields are always put, even when their
        // values are null.
        if (!CheckUtils.isEmpty(orderId))
            mHashMap.put("orderId", orderId);

        mHashMap.put("userId", userId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("typeId", typeiId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().pricelist(Constant.createParameter(mHashMap)),

                //软件的请求回调，封装在 ApiCallback里面，直接成功或失败回调
                new ApiCallback<ShoppingBean>(TAG) {
                    @Override
                    public void onSuccess(ShoppingBean model) {
                        // A code other than 200 shows the server message and leaves the grid as it
                        // was.
                        if (model.getHttpCode() == 200) {
                            fillData(model);
                        } else
                            com.zaldelor.steward.util.T.show(model.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        // Closes the progress dialog opened at the start of requestData.
                        dismissProgressDialog();
                    }
                });
    }

    //自动填充初次数据
    private void fillData(ShoppingBean model) {
        // Marks the type as loaded so onSupportVisible stops requesting; this happens even when
        // the response list is empty.
        isloadFinish = true;
        final List<ShoppingBean> mClothData = model.getData();

        // The empty view appears when the server returns no items for this type.
        mEmptyView.setVisibility(CheckUtils.isEmpty(mClothData) ? View.VISIBLE : View.GONE);

        // Merges the cart passed at creation into the fresh list: each server item is compared by
        // id with every cart entry, and a match copies the count, discount and chosen service onto
        // it. If two cart entries share an id, the later one overwrites the earlier. Example: a
        // cart entry with id "7" and count 3 gives server item "7" a count of 3.
        if (!CheckUtils.isEmpty(mChageData) && !CheckUtils.isEmpty(mClothData)) {

            for (ShoppingBean item : mClothData) {
                String id = item.getId();
                for (ShoppingBean parcelable : mChageData) {
                    // In order stock-in mode, cart entries with no chosen service name are skipped
                    // and do not restore counts.
                    if (isOrderStockInEnter && CheckUtils.isEmpty(parcelable.getSelectServiceName()))
                        continue;
                    if (id.equals(parcelable.getId())) {
                        // The business id is kept only for order stock-in; in every other mode it
                        // is blanked on restored items.
                        item.setMercBusinessId(isOrderStockInEnter ? mercBusinessId : "");//赋值商家id
                        item.setCount(parcelable.getCount());
                        item.setSaleType(0);
                        item.setDiscount(parcelable.getDiscount());
                        //服务内选择的服务
                        item.setSelectServiceId(parcelable.getSelectServiceId());
                        item.setSelectServiceName(parcelable.getSelectServiceName());
                    }
                }
            }
        }
        // The adapter receives the server list objects themselves, so later count changes on those
        // objects show up in the grid.
        mShoppListAdapter.setDataList(mClothData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);

    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position is used directly as an index into the adapter's list.
            ShoppingBean mitem = mShoppListAdapter.getDataList().get(position);
            mitem.setBusinessName(businessName);
            // The business name and id are set on the item before any branch runs, so the dialog
            // and the event both carry them.
            mitem.setMercBusinessId(mercBusinessId);//赋值

            // Branch order matters. In valuation or storage mode, items that have a service list
            // open the dialog. In storage or order stock-in mode, items without one are ignored.
            // Every other click adds one, so a count of 2 becomes 3; the click then redraws that
            // row and posts ADD_COUNT with the item.
            if (isValuationEnter && !CheckUtils.isEmpty(mitem.getServiceList())) {//计价
                showServeDialog(position, mitem);
            } else if (isStorageEnter && !CheckUtils.isEmpty(mitem.getServiceList())) {//入仓
                showServeDialog(position, mitem);
            } else if (isStorageEnter || isOrderStockInEnter) {
                return;
            } else {
                mitem.setCount(mitem.getCount() + 1);
                mShoppListAdapter.notifyItemChanged(position);//加入购物车
                ShoppEvent.postHasData(ShoppEvent.Message.ADD_COUNT, mitem);
            }


        }
    };


    private DialogSubmitListener mDialogSubmit = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {
            // The message is cast to Integer and used as the row to redraw; showServeDialog gives
            // the dialog that row position.
            mShoppListAdapter.notifyItemChanged((Integer) message);
        }
    };

    public void showServeDialog(int position, ShoppingBean mitem) {

        // The dialog receives the item object itself, so any changes it makes show up once
        // mDialogSubmit redraws the row.
        ServeCarDialogFragment mServeCarDialog = ServeCarDialogFragment.newInstance(mitem, position, isVip);
        mServeCarDialog.setOnSubmitClickListener(mDialogSubmit);
        mServeCarDialog.show(getChildFragmentManager(), ServeCarDialogFragment.class.getName());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the adapter and its data stay on the fragment.
        unbinder.unbind();

    }
}
