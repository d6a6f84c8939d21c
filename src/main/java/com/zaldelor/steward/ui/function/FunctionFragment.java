/*
 * Shows a three-column grid of function tiles under a titled toolbar. Clicking a tile opens
 * FunctionMainActivity with the tile position as its screen type. The wapExtend flag, set through
 * getInstance before display, chooses which string array fills the grid. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView, so the bound fields are only usable
 * between those two calls. Page start and end are reported to MobclickAgent in onResume and
 * onPause.
 */
package com.zaldelor.steward.ui.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.FunctionAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class FunctionFragment extends BaseFragment {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.function_recycler)
    MyLRecyclerView lrecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private FunctionAdapter functionAdapter;
    /**
     * Set before initView runs; true selects the valetRunner_home_items array, and false selects
     * the shop variant.
     */
    private boolean wapExtend;
    private Unbinder unbinder;

    public void setWapExtend(boolean wapExtend) {
        this.wapExtend = wapExtend;
    }


    /**
     * The flag is stored on the new instance through the setter rather than in fragment arguments.
     */
    public static FunctionFragment getInstance(boolean wapExtend) {
        FunctionFragment fragment = new FunctionFragment();
        fragment.setWapExtend(wapExtend);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FunctionFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FunctionFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.f_function_layout, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    public void showMsgCount(int msgCount) {
        // After onDestroyView the unbinder sets the toolbar field to null, so calls made later are
        // ignored here.
        if (viewTitleBar != null)
            viewTitleBar.setBtMessageCount(msgCount);
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("功能");
        // The fragment itself is passed to the toolbar for its message button.
        viewTitleBar.setBtMessageDrawable(this);
        String[] functionArray;
        if (wapExtend) {
            functionArray = getResources().getStringArray(R.array.valetRunner_home_items);
        } else {
            functionArray = getResources().getStringArray(R.array.valetRunner_home_items_shop);
        }

        //设置分割线与布局管理器
        int spacing = R.dimen.default_divider_2dp;
        // The same dimension resource sets both the horizontal and vertical gaps, and the divider
        // colour is transparent.
        GridItemDecoration divider = new GridItemDecoration.Builder(getContext())
                .setHorizontal(spacing)
                .setVertical(spacing)
                .setColorResource(R.color.transparent)
                .build();
        // The grid has 3 columns, so positions 0 to 2 form the first row.
        initGridRecyclerView(lrecyclerView, 3);
        //设置适配器
        functionAdapter = new FunctionAdapter(getContext(), functionArray);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(functionAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.addItemDecoration(divider);
        // Pull-to-refresh loads nothing; the indicator is closed as soon as it starts.
        lrecyclerView.setOnRefreshListener(() -> {
            lrecyclerView.refreshFinish();
        });
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The tile position is passed straight through as the activity's type. When
            // getWkOrderStock returns 0, position 1 is left out, so tapping it does nothing. With
            // any other value, position 1 opens type 1. Position 9 opens nothing in either case.
            if (SaveParamets.getWkOrderStock() == 0) {
                if (position == 0 || position == 2 || position == 4 || position == 5
                        || position == 10 || position == 11 || position == 6 || position == 8 || position == 7 || position == 3) {
                    startActivity(FunctionMainActivity.newInstance(getContext(), position));
                }
            } else {
                if (position == 0 || position == 1 || position == 2 || position == 4 || position == 5
                        || position == 10 || position == 11 || position == 6 || position == 8 || position == 7 || position == 3) {
                    startActivity(FunctionMainActivity.newInstance(getContext(), position));
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields on the fragment; unbinding a second time throws.
        unbinder.unbind();
    }

}
