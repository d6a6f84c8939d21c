/*
 * Stand-in for the LRecyclerView library's GridItemDecoration: a small replacement written for
 * this app, since no registry serves the library.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Colored gaps in a grid: the horizontal size right of each cell, the vertical size under it. */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;
    private final Paint mPaint = new Paint();

    private GridItemDecoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (DividerDecoration.isContent(parent, view)) {
            outRect.set(0, 0, mHorizontal, mVertical);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (DividerDecoration.isContent(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontal, child.getBottom() + mVertical, mPaint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mVertical, mPaint);
            }
        }
    }

    /** Sizes as dimension resources, color as a resource. */
    public static class Builder {
        private final Context mContext;
        private int mHorizontal;
        private int mVertical;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHorizontal(int dimenResId) {
            mHorizontal = mContext.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder setVertical(int dimenResId) {
            mVertical = mContext.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder setColorResource(int colorResId) {
            mColor = ContextCompat.getColor(mContext, colorResId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontal, mVertical, mColor);
        }
    }
}
