/*
 * Drives a four-tab bottom bar inside the given root view. Each tab's click goes to the current
 * MainBottomListener as an index from 0 to 3, each tab has a badge for an unread count, and
 * setIconAlpha lights one tab after zeroing all four. The view passed to the constructor must
 * contain every id looked up in init. The listener can be set at any time, because the click
 * handlers read mListener only when a click happens.
 */
package com.zaldelor.steward.controllerBottom;

import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.listener.MainBottomListener;
import com.zaldelor.steward.widget.CustomTabView;

public class ControllerMainBottom extends BaseControllerBottom {
    private CustomTabView tabJieDan;
    private CustomTabView tabQuSong;
    private CustomTabView tabGongNeng;
    private CustomTabView tabMe;

    private TextView tv_jiedan_unread;
    private TextView tv_qusong_unread;
    private TextView tv_gongneng_unread;
    private TextView tv_me_unread;

    private View rootView;

    public ControllerMainBottom(View v) {
        init(v);
    }

    private void init(View v) {
        rootView = v;
        tabJieDan = v.findViewById(R.id.tab_jiedan);
        tabQuSong = v.findViewById(R.id.tab_qusong);
        tabGongNeng = v.findViewById(R.id.tab_gongneng);
        tabMe = v.findViewById(R.id.tab_me);
        tv_jiedan_unread = v.findViewById(R.id.tv_jiedan_unread);
        tv_qusong_unread = v.findViewById(R.id.tv_qusong_unread);
        tv_gongneng_unread = v.findViewById(R.id.tv_gongneng_unread);
        tv_me_unread = v.findViewById(R.id.tv_me_unread);

        // Indices run jiedan 0, qusong 1, gongneng 2, me 3, matching setIconAlpha and the argument
        // order of setUnreadCount. A click that arrives before any listener is set is ignored.
        tabJieDan.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(0);
            }
        });
        tabQuSong.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(1);
            }
        });
        tabGongNeng.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(2);
            }
        });
        tabMe.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(3);
            }
        });

    }


    @Override
    public void setUnreadCount(int weidu, int qusong, int gongneng, int me) {
        showUnreadView(weidu, tv_jiedan_unread);
        showUnreadView(qusong, tv_qusong_unread);
        showUnreadView(gongneng, tv_gongneng_unread);
        showUnreadView(me, tv_me_unread);
    }

    /**
     * A positive count shows the badge with its number, so 5 shows "5"; zero or a negative count
     * hides it with GONE. There is no upper cap, so 120 shows "120".
     */
    private void showUnreadView(int unreadCount, TextView view) {
        if (unreadCount > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(unreadCount + "");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private MainBottomListener mListener;

    @Override
    public void setOnBottomClickListener(MainBottomListener listener) {
        mListener = listener;
    }

    @Override
    public void setIconAlpha(float alpha, int index) {
        // Zeroing every tab first leaves at most one tab lit. An index outside 0 to 3 leaves all
        // four at alpha 0.
        resetBottomTab();
        switch (index) {
            case 0:
                tabJieDan.setIconAlpha(alpha);
                break;
            case 1:
                tabQuSong.setIconAlpha(alpha);
                break;
            case 2:
                tabGongNeng.setIconAlpha(alpha);
                break;
            case 3:
                tabMe.setIconAlpha(alpha);
                break;
        }

    }

    public void resetBottomTab() {
        tabJieDan.setIconAlpha(0);
        tabQuSong.setIconAlpha(0);
        tabGongNeng.setIconAlpha(0);
        tabMe.setIconAlpha(0);
    }

    /**
     * 设置界面显示/隐藏
     *
     * @param b true visible
     */
    public void setVisible(boolean b) {
        // Uses GONE rather than INVISIBLE, so a hidden bar also gives up its layout space.
        if (rootView != null) {
            if (b) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }
}
