/*
 * Runs the mall screen: it loads business categories into tabs, keeps a basket of chosen
 * ShoppingBean items with a running count and price, and hands the basket to the presenter to
 * build an order. It has two entry modes. Normal entry receives user, address and contact
 * arguments; valuation entry receives an OrderDetailBean and preloads its items into the basket.
 * Child tab lists report changes through ShoppEvent, and edits made in the basket popup are sent
 * back to them as ShoppChildEvent. Presenter callbacks then open CreateOrderFragment, either
 * plainly or for a result when valuing an order.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.zaldelor.steward.adapter.FragmentAdapter;
import com.zaldelor.steward.adapter.ShoppCountAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.businessWholeBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ShoppChildEvent;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.pesenter.valetRunners.ShoppingMallPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.ShoppingMallView;
import com.zaldelor.steward.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商城界面
 */
public class ShoppingMallFragment extends MvpFragment<ShoppingMallPesenter> implements ShoppingMallView {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_title)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.shoppin_mall_basket)
    ImageView shoppinMallBasket;
    @BindView(R.id.total_pice)
    TextView totalPice;
    @BindView(R.id.shopp_count)
    TextView shoppCount;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.include_shopping_mall_bottom)
    RelativeLayout includeShoppingMallBottom;
    Unbinder unbinder;

    private RecyclerView recyclerview;
    private TextView cleanbtn;
    private TextView closebtn;
    private TextView popShoppCount;
    private TextView poptotalPice;
    private TextView popshoppCount;
    /**
     * Sum of unit price times count over the basket, in whole integer units, shown with a "￥"
     * prefix.
     */
    private int totalPices;
    /**
     * Sum of item counts in the basket; zero hides the count badges and blocks submission in
     * createOrder.
     */
    private int totalcount;
    private boolean isValuationEnter;//是否估价进入的

    private CustomPopWindow mEnterFactoryWindow;
    private ShoppCountAdapter mShoppCountAdapter;
    /**
     * The basket itself. It is filled from events or the valuation order, passed to the popup
     * adapter and, in valuation mode, to every tab fragment.
     */
    private ArrayList<ShoppingBean> mShoppingDate = new ArrayList<>();
    private String userId;
    private String addressId;
    private String phone;
    private String name;
    private boolean isStorageEnter;
    /**
     * Zero selects normal prices and any other value selects VIP prices, both in the totals and in
     * the popup adapter.
     */
    private int isVip;

    //估价用数据
    private OrderDetailBean mOrderDetailBean;
    private boolean isOrderStockInEnter;
    private String orderId;
    /**
     * Text shown in place of the price when the basket count is zero; set in initView before any
     * fillPice call can read it.
     */
    private String zero;


    /**
     * Builds the normal-entry fragment; the bundle keys here must match the ones read in
     * onCreate's non-valuation branch.
     */
    public static ShoppingMallFragment newInstance(String userId, String addressId, String phone, String name, int cardDiscount, boolean isStorageEnter, int isVip) {
        ShoppingMallFragment fragment = new ShoppingMallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userId);
        args.putString(ARG_PARAM2, addressId);
        args.putString("param3", phone);
        args.putString("param4", name);
        args.putInt("param5", cardDiscount);
        args.putBoolean("param8", isStorageEnter);
        args.putInt("isVip", isVip);
        fragment.setArguments(args);
        return fragment;
    }

    //估价进入
    public static ShoppingMallFragment newInstance(boolean isValuationEnter, OrderDetailBean mOrderDetailBean, boolean isOrderStockInEnter) {
        // Builds the valuation-entry fragment; "param6" set to true makes onCreate read the order
        // from "param7" instead of the user and address keys.
        ShoppingMallFragment fragment = new ShoppingMallFragment();
        Bundle args = new Bundle();
        args.putBoolean("param6", isValuationEnter);
        args.putParcelable("param7", mOrderDetailBean);
        args.putBoolean("param9", isOrderStockInEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "param6" flag chooses which set of argument keys is read; without arguments every
        // field keeps its default, so isVip stays 0.
        if (getArguments() != null) {
            isValuationEnter = getArguments().getBoolean("param6", false);
            if (isValuationEnter) {
                mOrderDetailBean = getArguments().getParcelable("param7");
                // A merchant-level VIP flag of 0 forces normal pricing whatever the customer's own
                // VIP status is.
                if (SaveParamets.getMercIsVip() == 0) {
                    isVip = 0;
                } else {
                    isVip = mOrderDetailBean.getUserInfo().getIsVip();
                }
                isOrderStockInEnter = getArguments().getBoolean("param9", false);
                // Concatenating with an empty string turns the order id into the String passed on
                // to each tab fragment.
                orderId = mOrderDetailBean.getId() + "";
                userId = mOrderDetailBean.getUserId();
            } else {
                userId = getArguments().getString(ARG_PARAM1);
                addressId = getArguments().getString(ARG_PARAM2);
                phone = getArguments().getString("param3");
                name = getArguments().getString("param4");
                isStorageEnter = getArguments().getBoolean("param8", false);
                if (SaveParamets.getMercIsVip() == 0) {
                    isVip = 0;
                } else {
                    isVip = getArguments().getInt("isVip");
                }
            }
        }
    }


    @Override
    protected ShoppingMallPesenter createPresenter() {
        return new ShoppingMallPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_mall, container, false);
        // The returned Unbinder is released in onDestroyView so the bound views are not held after
        // the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tab data is requested only when the fragment is first lazily shown; the result arrives
        // in businessWholeSucceed.
        mvpPresenter.businessWholeTab();
    }

    @Override
    protected void initView() {
        // Loaded before chageInit, because chageInit calls fillPice, which shows this text when
        // the count is zero.
        zero = getResources().getString(R.string.zero);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("商城列表");
        chageInit();

    }

    //转换状态 估价
    private void chageInit() {
        // In valuation mode, turns each item of the order's cloth list into a ShoppingBean, then
        // computes and shows the totals. In other modes the basket starts empty.
        if (isValuationEnter) {
            if (mOrderDetailBean != null && !CheckUtils.isEmpty(mOrderDetailBean.getmClothlist())) {
                for (StringBean item : mOrderDetailBean.getmClothlist()) {
                    ShoppingBean mstringBean;
                    // Items carrying a merc business id keep their business and type ids. The
                    // others use the shorter constructor and are skipped entirely when entering
                    // for stock-in.
                    if (!CheckUtils.isEmpty(item.getMercBusinessId())) {
                        mstringBean = new ShoppingBean(item.getMercBusinessId(), item.getProTypeId(),
                                item.getBusinessId(), item.getBusinessName(), item.getId(), item.getCnt(), item.getName(), item.getName(), item.getPrice(), item.getDiscount(), item.getServiceName(), item.getProServiceId());
                        mstringBean.setVipPrice(item.getVipPriceStr());
                        mShoppingDate.add(mstringBean);
                    } else {
                        if (!isOrderStockInEnter) {
                            mstringBean = new ShoppingBean(item.getId(), item.getCnt(), item.getName(), item.getName(), item.getPrice(), item.getDiscount(), item.getSrvName(), item.getSrvId());
                            mstringBean.setVipPrice(item.getVipPriceStr());
                            mShoppingDate.add(mstringBean);
                        }
                    }
                }
                calculateTotalPice();//计算
                fillPice();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.shoppin_mall_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.shoppin_mall_layout:
                //显示购物车
                showPopEnterFactory();
                break;
            case R.id.submit_btn:
                //提交
                createOrder(mShoppingDate);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    //接受Event信息
    @Subscribe
    public void onEvent(ShoppEvent event) {
        // ADD_COUNT and CHAGE_ADD_COUNT both end with a full recompute of the totals, so the
        // incoming bean's count is taken as it stands.
        switch (event.getMessage()) {
            case ADD_COUNT:
                ShoppingBean mShoppingBean = (ShoppingBean) event.getData();
                // contains relies on ShoppingBean.equals, so a bean already in the basket is not
                // added twice; its new count still flows into the recompute.
                if (!mShoppingDate.contains(mShoppingBean)) {
                    mShoppingDate.add(mShoppingBean);
                }
                calculateTotalPice();//计算
                fillPice();
                break;
            case CHAGE_ADD_COUNT:
                ShoppingBean mChageShoppingBean = (ShoppingBean) event.getData();
                // Every entry whose id equals the incoming bean's id is replaced. The append below
                // then adds the bean only if no replacement happened under equals. For example,
                // with ids A and B in the basket, an event for B overwrites slot 1, while one for
                // C is appended as a third entry.
                for (int i = 0; i < mShoppingDate.size(); i++) {
                    ShoppingBean mitem = mShoppingDate.get(i);
                    if (mitem.getId().equals(mChageShoppingBean.getId())) {
                        mShoppingDate.set(i, mChageShoppingBean);
                    }
                }
                if (!mShoppingDate.contains(mChageShoppingBean)) {
                    mShoppingDate.add(mChageShoppingBean);
                }
                calculateTotalPice();//计算
                fillPice();
                break;
            case FINISH:
                // Skips closing when the fragment is no longer attached to its host.
                if (isAdded()) {
                    finish();
                }
                break;
        }

    }

    //计算总价和个数
    private void calculateTotalPice() {
        // Both totals are reset and rebuilt from the whole basket. For example, two items at 10
        // plus one at 15 give count 3 and price 35.
        totalcount = 0;
        totalPices = 0;

        int pice;
        for (ShoppingBean shoppingBean : mShoppingDate) {
            totalcount += shoppingBean.getCount();
            // The unit price (VIP price in VIP mode) is multiplied by the count, e.g. 12 × 3 gives 36.
            if (isVip == 0) {
                pice = shoppingBean.getPrice() * shoppingBean.getCount();
            } else {
                pice = shoppingBean.getVipPriceNub() * shoppingBean.getCount();
            }
            totalPices += pice;
        }
    }

    //填充总价和数量
    private void fillPice() {
        // Updates the bottom bar and, once the popup has been inflated, the popup's own count and
        // price views too.
        if (totalcount != 0) {
            shoppCount.setVisibility(View.VISIBLE);

            shoppCount.setText(String.valueOf(totalcount));
            totalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));
            // popshoppCount and popShoppCount are found by the same id, so this null check just
            // tells whether showPopEnterFactory has run yet. After the popup is dismissed, the
            // views it last inflated keep receiving updates.
            if (!CheckUtils.isNull(popshoppCount)) {
                popShoppCount.setVisibility(View.VISIBLE);
                popShoppCount.setText(String.valueOf(totalcount));
                poptotalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));
            }
        } else {
            totalPice.setText(zero);
            shoppCount.setVisibility(View.GONE);

            if (!CheckUtils.isNull(popshoppCount)) {
                poptotalPice.setText(zero);
                popShoppCount.setVisibility(View.GONE);

            }
        }
    }


    /**
     * 显示购物车的窗口
     */
    public CustomPopWindow showPopEnterFactory() {
        // Each call inflates a fresh popup and re-points the popup view fields and adapter at it.
        // The window spans the full width and 65% of the screen height, so a 2000 px screen gives
        // 1300 px.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_shop_layout, null);
        recyclerview = contentView.findViewById(R.id.recycler_view);
        cleanbtn = contentView.findViewById(R.id.clean_btn);
        closebtn = contentView.findViewById(R.id.close_btn);
        popShoppCount = contentView.findViewById(R.id.shopp_count);
        Button submitBtn = contentView.findViewById(R.id.submit_btn);
        poptotalPice = contentView.findViewById(R.id.total_pice);
        popshoppCount = contentView.findViewById(R.id.shopp_count);

        if (totalcount != 0) {
            popShoppCount.setVisibility(View.VISIBLE);
            popShoppCount.setText(String.valueOf(totalcount));
            poptotalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));
        } else {
            popShoppCount.setVisibility(View.GONE);
            poptotalPice.setText(zero);
        }
        submitBtn.setOnClickListener(mOnClickListener);
        closebtn.setOnClickListener(mOnClickListener);
        cleanbtn.setOnClickListener(mOnClickListener);
        initLinearRecyclerView(recyclerview);
        // A new adapter is built on every show from the current basket and VIP mode.
        mShoppCountAdapter = new ShoppCountAdapter(getContext(), mShoppingDate, isVip);
        mShoppCountAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerview.setAdapter(mShoppCountAdapter);
        mEnterFactoryWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).enableBackgroundDark(true).size(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenH() * 0.65)).create().showAtLocation(includeShoppingMallBottom, Gravity.BOTTOM, 0, 0);
        return mEnterFactoryWindow;
    }


    //add和subtract的监听
    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        // Add and subtract change the tapped item's count by one and move totalPices by a single
        // unit price instead of recomputing. Afterwards totalcount is rebuilt from the adapter's
        // list.
        @Override
        public void onChildItemClick(int mId, int position, Object object) {
            int pice;
            ShoppingBean items = (ShoppingBean) mShoppCountAdapter.getItem(position);
            switch (mId) {
                case R.id.add_btn:
                    // The changed bean is posted as ShoppChildEvent so the tab lists can reflect
                    // the new count.
                    items.setCount(items.getCount() + 1);
                    mShoppCountAdapter.notifyDataSetChanged();
                    if (isVip == 0) {
                        pice = items.getPrice();
                    } else {
                        pice = items.getVipPriceNub();
                    }
                    totalPices += pice;
                    ShoppChildEvent.postHasData(ShoppChildEvent.Message.ADD_COUNT, items);
                    break;
                case R.id.subtract_btn:
                    // Subtract does nothing at count 0. When an item drops from 1 to 0, for
                    // example at price 10, totalPices falls by 10 and the bean is removed from
                    // both the basket and the adapter list.
                    if (items.getCount() != 0) {
                        items.setCount(items.getCount() - 1);
                        mShoppCountAdapter.notifyDataSetChanged();
                        if (isVip == 0) {
                            pice = items.getPrice();
                        } else {
                            pice = items.getVipPriceNub();
                        }
                        totalPices -= pice;
                        ShoppChildEvent.postHasData(ShoppChildEvent.Message.SUBTRACT_COUNT, items);
                        if (items.getCount() == 0) {
                            mShoppingDate.remove(items);
                            mShoppCountAdapter.getDataList().remove(items);
                            mShoppCountAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
            // Recounting after either branch keeps the badge in step with the adapter, including
            // after a removal.
            totalcount = 0;
            for (ShoppingBean shoppingBean : mShoppCountAdapter.getDataList()) {
                totalcount += shoppingBean.getCount();
            }
            fillPice();
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Clearing zeroes both totals, empties the adapter and the basket, and posts
                // CLEAR_ALL so the tab lists reset as well.
                case R.id.clean_btn:
                    totalPices = 0;
                    totalcount = 0;
                    mShoppCountAdapter.clear();
                    mShoppCountAdapter.notifyDataSetChanged();
                    mShoppingDate.clear();
                    fillPice();
                    ShoppChildEvent.postNoData(ShoppChildEvent.Message.CLEAR_ALL);
                    break;
                case R.id.close_btn:
                    mEnterFactoryWindow.dissmiss();
                    break;
                case R.id.submit_btn:
                    // The popup submits whatever list its adapter holds.
                    List<ShoppingBean> mData = mShoppCountAdapter.getDataList();
                    createOrder(mData);
                    break;
            }
        }
    };


    /**
     * 开始生成订单
     */
    private void createOrder(List<ShoppingBean> mData) {
        // An empty list or a zero total count shows a prompt instead of calling the presenter. The
        // entry mode is passed on with the list.
        if (CheckUtils.isEmpty(mData) || totalcount == 0) {
            T.show("请选择商品");
        } else {
            mvpPresenter.createOrder(mData, isValuationEnter);
        }
    }


    @Override
    public void createOrderSucceed(String mBusinessArray, ArrayList<StringBean> mStringBeanData, String service) {
        // Closes the basket popup if it is still showing before moving on. The isAdded check
        // avoids starting a fragment from a detached one.
        if (!CheckUtils.isNull(mEnterFactoryWindow)) {
            if (mEnterFactoryWindow.getPopupWindow().isShowing()) {
                mEnterFactoryWindow.dissmiss();
            }
        }
        if (isAdded()) {
            // Count and price are passed as strings, together with the presenter's business array,
            // item list and service text.
            start(CreateOrderFragment.newInstance(addressId, userId, String.valueOf(totalcount), mBusinessArray, mStringBeanData, String.valueOf(totalPices), service, phone, name, isStorageEnter, isVip), 2);
        }
    }

    @Override
    public void valuationSucceed(ArrayList<StringBean> mStringBeanData) {
        // The valuation path opens the order screen for a result with request code 111, which
        // onFragmentResult handles.
        if (!CheckUtils.isNull(mEnterFactoryWindow)) {
            if (mEnterFactoryWindow.getPopupWindow().isShowing()) {
                mEnterFactoryWindow.dissmiss();
            }
        }
        if (isAdded()) {
            startForResult(CreateOrderFragment.newInstance(mOrderDetailBean, String.valueOf(totalcount), String.valueOf(totalPices), mStringBeanData, isValuationEnter, isOrderStockInEnter, isVip), 111);
        }
    }

    /**
     * tab的数据
     *
     * @param mIncomeDetailbBean
     */
    @Override
    public void businessWholeSucceed(List<businessWholeBean> mIncomeDetailbBean) {
        // With no categories the pager and tabs are left unset.
        if (CheckUtils.isEmpty(mIncomeDetailbBean)) {
            return;
        }
        initViewPager(mIncomeDetailbBean);
    }

    private void initViewPager(List<businessWholeBean> mIncomeDetailbBean) {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<ShoppingBean> mChageData;
        ArrayList<businessWholeBean.TypeListBean> mData;
        // Creates one tab and one ShoppListFragment per business. In valuation mode each child
        // gets the basket so it can start from the order's items.
        for (businessWholeBean item : mIncomeDetailbBean) {
            mTabLayout.addTab(mTabLayout.newTab().setText(item.getName()));
            if (isValuationEnter) {
                mChageData = mShoppingDate;
            } else {
                mChageData = null;
            }
            mData = (ArrayList<businessWholeBean.TypeListBean>) item.getTypeList();
            fragments.add(ShoppListFragment.newInstance(mData, item.getBusinessId(), item.getName(), mChageData, isValuationEnter, userId, isStorageEnter, item.getMercBusinessId(), isOrderStockInEnter, orderId, isVip));
        }
        FragmentAdapter mFragmentAdapteradapter = new FragmentAdapter(getChildFragmentManager(), fragments, mIncomeDetailbBean);
        mViewPager.setAdapter(mFragmentAdapteradapter);
        // Keeps every page but the current one alive, so all tab lists stay attached. ViewPager
        // treats a value below 1, as with a single tab, as 1.
        mViewPager.setOffscreenPageLimit(mIncomeDetailbBean.size() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mFragmentAdapteradapter);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a successful result from the valuation order screen (111) is passed upward, with no
        // data, and then this screen closes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                setFragmentResult(Activity.RESULT_OK, null);
                finish();
            }
        }
    }

}
