/*
 * Shows a list in a drop-down popup anchored below a given view. Both methods inflate the same
 * popup layout and fill its RecyclerView through a vertical adapter wired to the caller's click
 * listener. They then open a full-width, content-height window with a darkened background right
 * below parent. The window is returned already showing, so the caller can dismiss it later, for
 * example from the item click handler.
 */
package com.zaldelor.steward.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.StoreAdapter;
import com.zaldelor.steward.adapter.TextAdapter;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.listener.OnItemClickListener;
import com.zaldelor.steward.widget.CustomPopWindow;

import java.util.List;

/**
 * Description: 弹出窗口帮助类
 */

public class PopWindowHelp {

    public static CustomPopWindow showPopTextList(int selectPwPosition, View parent, Context _mActivity, List<String> mData, OnItemClickListener itemClickListener) {
        // Inflated with no parent, so the root's own layout size is ignored; the size call below
        // sets full width and a height that wraps the list.
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwindow_text_layout, null);
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The currently selected index goes to the adapter together with the strings.
        TextAdapter mAdapter = new TextAdapter(_mActivity, mData, selectPwPosition);
        mAdapter.setOnItemClickListener(itemClickListener);
        recyclerview.setAdapter(mAdapter);
        CustomPopWindow mEnterFactoryWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity).setView(contentView).
                enableBackgroundDark(true).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create().showAsDropDown(parent);
        return mEnterFactoryWindow;
    }

    public static CustomPopWindow showPopStoreList(View parent, FragmentActivity _mActivity, List<StoreBean> mData, OnItemClickListener itemClickListener) {
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwindow_text_layout, null);
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Same window as showPopTextList, but the rows come from StoreBean items and no selected
        // index is passed.
        StoreAdapter mStoreAdapter = new StoreAdapter(_mActivity, mData);
        mStoreAdapter.setOnItemClickListener(itemClickListener);
        recyclerview.setAdapter(mStoreAdapter);
        CustomPopWindow mEnterFactoryWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity).setView(contentView).
                enableBackgroundDark(true).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create().showAsDropDown(parent);
        return mEnterFactoryWindow;
    }


}
