/*
 * Shows one tag chip per service type in a TagFlowLayout and, below it, one ShoppListFragmentChild
 * per type inside the fra_content container, switching which child is visible when a tag is
 * selected. newInstance packs every argument into a Bundle and onCreate unpacks it. The children
 * receive the same order and mode values plus the selected type's id and business id. A child is
 * created the first time its tab is shown and afterwards only hidden or shown, so it keeps its
 * loaded list; makeTag builds the tag used to find it again.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ClothingTagAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.bean.businessWholeBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 服务计价。实体/增值均调此页面
 */
public class ShoppListFragment extends BaseFragment {
    /**
     * The argument keys must match the ones read in onCreate; ARG_PARAM1 and ARG_PARAM2 come from
     * the base class, and the other keys are literal strings here.
     */
    public static ShoppListFragment newInstance(ArrayList<businessWholeBean.TypeListBean> tabData,
                                                String businessId, String businessName, ArrayList<ShoppingBean> mShoppingDate,
                                                boolean isValuationEnter, String useId, boolean isStorageEnter,
                                                String mercBusinessId, boolean isOrderStockInEnter, String orderId, int isVip) {
        ShoppListFragment fragment = new ShoppListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, tabData);
        args.putString(ARG_PARAM2, businessId);
        args.putString("param3", businessName);
        args.putParcelableArrayList("param4", mShoppingDate);
        args.putBoolean("param5", isValuationEnter);
        args.putString("param6", useId);
        args.putBoolean("param7", isStorageEnter);
        args.putString("param8", mercBusinessId);
        args.putBoolean("param9", isOrderStockInEnter);
        args.putString("param10", orderId);
        args.putInt("isVip", isVip);

        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.fra_content)
    FrameLayout fraContent;

    Unbinder unbinder;
    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private ClothingTagAdapter mClothingTagAdapter;
    private ArrayList<businessWholeBean.TypeListBean> mTabData = new ArrayList<>();
    private String businessId;//商家id
    private String businessName;//商家名称
    private String mercBusinessId;//商家id

    private String useId;
    private ArrayList<ShoppingBean> mChageData;
    private boolean isValuationEnter;//是否是估值;
    private boolean isStorageEnter;//是否是入仓;

    private boolean isOrderStockInEnter;//是否是订单入仓;
    private String orderId;
    private int isVip;

    /**
     * Index of the tab whose child is visible; controlShowFragment reads it to find the fragment
     * to hide before overwriting it with the new position.
     */
    private int mCurrentPosition = 0;

    /**
     * Set after the first tab is displayed, so later visibility events do not rebuild it.
     */
    private boolean loadFinish = false;

    public ShoppListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabData = getArguments().getParcelableArrayList(ARG_PARAM1);
            businessId = getArguments().getString(ARG_PARAM2);
            businessName = getArguments().getString("param3");
            mChageData = getArguments().getParcelableArrayList("param4");
            isValuationEnter = getArguments().getBoolean("param5", false);
            useId = getArguments().getString("param6");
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
        View view = inflater.inflate(R.layout.fragment_shopp_list, container, false);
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
        // The adapter is built from the list read in onCreate, so the tag chips reflect the
        // arguments given at creation.
        mClothingTagAdapter = new ClothingTagAdapter(getContext(), mTabData);
        idTagflowlayout.setAdapter(mClothingTagAdapter);


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When the tab list is null the method returns without setting loadFinish, so the first
        // tab is shown on a later visibility event instead.
        if (!loadFinish) {
            if (CheckUtils.isNull(mTabData))
                return;
            mClothingTagAdapter.setSelectedList(mCurrentPosition);
            controlShowFragment(mCurrentPosition);
            loadFinish = true;
        }
    }

    private void controlShowFragment(int position) {

        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The old fragment is looked up before mCurrentPosition is overwritten. On the first call
        // both positions are equal and no fragment exists yet, so nothing is hidden and the child
        // is added. Reselecting the current tab hides and shows the same fragment in one
        // transaction, which leaves it visible.
        Fragment oldFragment = fragmentManager.findFragmentByTag(makeTag(mCurrentPosition));
        if (oldFragment != null) {
            fragmentTransaction.hide(oldFragment);
        }
        mCurrentPosition = position;

        Fragment currentFragment = fragmentManager.findFragmentByTag(makeTag(position));
        if (currentFragment != null) {
            fragmentTransaction.show(currentFragment);
        } else {
            addFragment(position);
        }

        // commitAllowingStateLoss lets a tab switch go through even after the host's state was
        // saved, at the cost of losing that switch if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private String makeTag(int position) {
        // The tag is the container's integer id followed by the position as decimal text. For
        // example, position 2 gives the id's digits with "2" appended, so each tab maps to its own
        // tag within this child manager.
        return R.id.fra_content + "" + position;
    }

    private void addFragment(int position) {

        // position must be a valid index into mTabData; only an empty list is guarded here.
        if (CheckUtils.isEmpty(mTabData))
            return;

        businessWholeBean.TypeListBean item = mTabData.get(position);
        // The new child is added in the same transaction that hid the previous one, so the commit
        // shows the swap in one step.
        fragmentTransaction.add(R.id.fra_content, ShoppListFragmentChild.newInstance(item.getId(), item.getBusinessId(), businessName
                , mChageData, isValuationEnter, useId, isStorageEnter, mercBusinessId, isOrderStockInEnter, orderId, isVip), makeTag(position));
    }

    @Override
    protected void initListener() {
        super.initListener();
        idTagflowlayout.setOnSelectListener(mOnSelectListener);
    }

    private TagFlowLayout.OnSelectListener mOnSelectListener = (Set<Integer> selectPosSet) -> {
        // Takes the last position the set yields; with a single selection that is the chosen tag,
        // and an empty set falls back to tab 0.
        Integer selectpos = 0;
        for (Integer pos : selectPosSet) {
            selectpos = pos;
        }
        controlShowFragment(selectpos);
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is destroyed; the child fragments stay in
        // the child fragment manager.
        unbinder.unbind();
    }
}
