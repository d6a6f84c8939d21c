/*
 * The two-tab version of the bottom bar, holding only gongneng and me. Clicks report gongneng as 0
 * and me as 1; in ControllerMainBottom those tabs are 2 and 3. Only the me badge is ever updated,
 * and it is shown or hidden without a number.
 */
package com.zaldelor.steward.controllerBottom;

import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.listener.MainBottomListener;
import com.zaldelor.steward.widget.CustomTabView;

public class ControllerTwoMainBottom extends BaseControllerBottom {
    private CustomTabView tabGongNeng;
    private CustomTabView tabMe;

    private TextView tv_gongneng_unread;
    private TextView tv_me_unread;

    private View rootView;

    public ControllerTwoMainBottom(View v) {
        init(v);
    }

    private void init(View v) {
        rootView = v;
        tabGongNeng = v.findViewById(R.id.tab_gongneng);
        tabMe = v.findViewById(R.id.tab_me);
        tv_gongneng_unread = v.findViewById(R.id.tv_gongneng_unread);
        tv_me_unread = v.findViewById(R.id.tv_me_unread);
        tabGongNeng.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(0);
            }
        });
        tabMe.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(1);
            }
        });
    }

    /**
     * The weidu argument is ignored and only me drives a badge; tv_gongneng_unread is never
     * touched after init.
     */
    public void setUnreadCount(int weidu, int me) {
        showUnreadView(me, tv_me_unread);
    }

    /**
     * Sets no text, unlike ControllerMainBottom, so the badge is only a show/hide marker: a
     * positive count shows it, and zero or a negative count hides it.
     */
    private void showUnreadView(int unreadCount, TextView view) {
        if (unreadCount > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Of the four base-class counts, only me is passed on; chuchang, ruchang and gongneng are
     * dropped.
     */
    @Override
    public void setUnreadCount(int chuchang, int ruchang, int gongneng, int me) {
        setUnreadCount(0, me);
    }

    private MainBottomListener mListener;

    @Override
    public void setOnBottomClickListener(MainBottomListener listener) {
        mListener = listener;
    }

    @Override
    public void setIconAlpha(float alpha, int index) {
        // Index 0 lights gongneng and index 1 lights me. Any other index leaves both tabs at alpha
        // 0 after the reset.
        resetBottomTab();
        switch (index) {
            case 0:
                tabGongNeng.setIconAlpha(alpha);
                break;
            case 1:
                tabMe.setIconAlpha(alpha);
                break;
        }

    }

    public void resetBottomTab() {
        tabGongNeng.setIconAlpha(0);
        tabMe.setIconAlpha(0);
    }

    /**
     * 设置界面显示/隐藏
     *
     * @param b true visible
     */
    public void setVisible(boolean b) {
        if (rootView != null) {
            if (b) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }
}
