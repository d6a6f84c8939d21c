/*
 * LRecyclerView with preset refresh and load-more styles, arrow image, footer hint texts and
 * footer colours. refreshFinish reports the end of a refresh to the parent's refreshComplete, with
 * a default page size of 10 or a size the caller gives.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldelor.steward.R;

public class MyLRecyclerView extends LRecyclerView {
    private int DEFAULT_PAGE_SIZE = 10;

    /**
     * Delegation reaches the three-argument constructor, which already calls init, so here init
     * runs a second time and reapplies the same settings.
     */
    public MyLRecyclerView(Context context) {
        this(context, null, 0);
        init(context);
    }


    public MyLRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }


    public MyLRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setRefreshProgressStyle(23);
        this.setLoadingMoreProgressStyle(23);
        this.setArrowImageView(R.mipmap.arrow);
        // The three footer texts are shown while loading, when no more data remains, and after a
        // network failure.
        this.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        this.setFooterViewColor(R.color.color, R.color.color ,android.R.color.transparent);
    }

    /**
     * Uses the default page size of 10.
     */
    public void refreshFinish() {
        refreshComplete(DEFAULT_PAGE_SIZE);
    }

    /**
     * Any exception from refreshComplete is swallowed, so a failed completion is silent to the
     * caller.
     */
    public void refreshFinish(int pageSize) {
        try {
            refreshComplete(pageSize);
        } catch (Exception e) {

        }
    }

}
