/*
 * Fills the flow layout with one view per adapter item and keeps the selection in mSelectedView.
 * setAdapter registers changeAdapter as the adapter's change hook, so setSelectedList or
 * notifyDataChanged rebuilds every tag view and reloads the selection from the adapter's
 * pre-checked set. Each tap goes through doSelect, which updates the set, marks child views by
 * index and hands the listener a copy.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter, one selectable at a time: a tap selects a tag (the selected
 * tag view gets setSelected(true)), a tap on the selected one clears it; OnSelectListener hears each change.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    /** Told the selected positions after each tap. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        // Several pre-checked positions may be loaded here; only the next tap narrows the set to
        // one.
        mSelectedView.addAll(mTagAdapter.getPreCheckedList());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setSelected(mSelectedView.contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> doSelect(position));
            addView(tagView);
        }
    }

    private void doSelect(int position) {
        // Example: with {2} selected, tapping 2 leaves the set empty and tapping 4 makes it {4}.
        boolean wasSelected = mSelectedView.contains(position);
        mSelectedView.clear();
        if (!wasSelected) {
            mSelectedView.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Child index equals adapter position because changeAdapter adds the views in item
            // order.
            getChildAt(i).setSelected(mSelectedView.contains(i));
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy, so it cannot change the internal set.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }
}
