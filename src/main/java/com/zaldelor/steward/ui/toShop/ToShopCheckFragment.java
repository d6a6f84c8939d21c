/*
 * Shows the outcome of a to-shop lookup: the title carries the batch or order number, and three
 * tabs each host a GoodsToShopDetailsFragment for the same id. newInstance packs the id, number
 * and load mode into the arguments, onCreate unpacks them, and initView builds the title, pager
 * and tabs from them. The tab fields are set only in initView, so changeTabLayout must be called
 * after it to relabel the tabs with counts. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.zaldelor.steward.ui.toShop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ShopClothingFragmentPagerAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ToShopCheckFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same constant for a value
     * to survive fragment recreation.
     */
    private static final String CODE_ID = "id";
    private static final String ODD_NUMBERS = "batchCode";
    private static final String DATA_LOAD_MODE = "dataLoadMode";
    /**
     * Passed to each child page as a decimal string, e.g. 42 becomes "42".
     */
    private int id;
    /**
     * Null until initView has attached the tab layout to the pager.
     */
    TabLayout.Tab tabOne;
    TabLayout.Tab tabTwo;
    TabLayout.Tab tabThree;

    private String numbers;
    /**
     * Expected to be ToShopFragment.BATCH_TO_SHOP_FLAG or ORDER_TO_SHOP_FLAG; any other value
     * leaves the title text unchanged.
     */
    private int dataLoadMode;

    private OnFragmentInteractionListener mListener;


    @BindView(R.id.back_btn)
    ImageView ivBackBtn;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.to_shop_tab_layout)
    TabLayout tlTopNavigationBar;

    @BindView(R.id.view_pager)
    NoScrollViewPager vpViewPager;

    private Unbinder unbinder;

    public ToShopCheckFragment() {
        // Required empty public constructor
    }

    public static ToShopCheckFragment newInstance(int id, String numbers, int dataLoadMode) {
        ToShopCheckFragment fragment = new ToShopCheckFragment();
        Bundle args = new Bundle();
        args.putInt(CODE_ID, id);
        args.putString(ODD_NUMBERS, numbers);
        args.putInt(DATA_LOAD_MODE, dataLoadMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: id 0, numbers null and dataLoadMode 0,
        // which matches no title case.
        if (getArguments() != null) {
            id = getArguments().getInt(CODE_ID);
            numbers = getArguments().getString(ODD_NUMBERS);
            dataLoadMode = getArguments().getInt(DATA_LOAD_MODE);
        }
    }

    @Override
    protected void initView() {
        switch (dataLoadMode) {
            case ToShopFragment.BATCH_TO_SHOP_FLAG:
                tvTitle.setText("批号:" + numbers);
                break;
            case ToShopFragment.ORDER_TO_SHOP_FLAG:
                tvTitle.setText("单号:" + numbers);
                break;
        }


        List<Fragment> fragmentList = new ArrayList<>();
        // Page types 1, 2 and 3 line up with tabs 0, 1 and 2, which changeTabLayout labels as all,
        // arrived and not arrived.
        fragmentList.add(GoodsToShopDetailsFragment.newInstance(1, String.valueOf(id),dataLoadMode));
        fragmentList.add(GoodsToShopDetailsFragment.newInstance(2, String.valueOf(id),dataLoadMode));
        fragmentList.add(GoodsToShopDetailsFragment.newInstance(3, String.valueOf(id),dataLoadMode));
        ShopClothingFragmentPagerAdapter fragmentPagerAdapter = new ShopClothingFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        vpViewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 with three pages keeps every page alive beside the current one, so
        // switching tabs does not recreate a page.
        vpViewPager.setOffscreenPageLimit(2);
        tlTopNavigationBar.setupWithViewPager(vpViewPager);
        // Tabs exist only after setupWithViewPager above, so these lookups must follow it.
        tabOne = tlTopNavigationBar.getTabAt(0);
        tabTwo = tlTopNavigationBar.getTabAt(1);
        tabThree = tlTopNavigationBar.getTabAt(2);

        tlTopNavigationBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Relabels the three tabs with counts, e.g. total 10, toShopCount 6 and notToSopCount 4 give
     * labels ending in (10), (6) and (4); throws NullPointerException if called before initView.
     */
    public void changeTabLayout(int total, int toShopCount, int notToSopCount) {
        tabOne.setText(String.valueOf("全部(" + total + ")"));
        tabTwo.setText(String.valueOf("已到店(" + toShopCount + ")"));
        tabThree.setText(String.valueOf("未到店(" + notToSopCount + ")"));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_to_shop_check, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
