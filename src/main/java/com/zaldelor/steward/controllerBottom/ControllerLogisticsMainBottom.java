package com.zaldelor.steward.controllerBottom;

import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.listener.MainBottomListener;
import com.zaldelor.steward.widget.CustomTabView;

public class ControllerLogisticsMainBottom extends BaseControllerBottom {
    private CustomTabView tabRuChang;
    private CustomTabView tabChuChang;
    private CustomTabView tabMe;

    private TextView tv_ruchang_unread;
    private TextView tv_chuang_unread;
    private TextView tv_me_unread;

    private View rootView;

    public ControllerLogisticsMainBottom(View v) {
        init(v);
    }

    private void init(View v) {
        rootView = v;
        tabRuChang = v.findViewById(R.id.tab_ruchang);
        tabChuChang = v.findViewById(R.id.tab_chuchang);
        tabMe = v.findViewById(R.id.tab_me);
        tv_ruchang_unread = v.findViewById(R.id.tv_ruchang_unread);
        tv_chuang_unread = v.findViewById(R.id.tv_chuchang_unread);
        tv_me_unread = v.findViewById(R.id.tv_me_unread);

        tabRuChang.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(0);
            }
        });
        tabChuChang.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(1);
            }
        });
        tabMe.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(2);
            }
        });
    }


    public void setUnreadCount(int ruchang, int chuchang, int me) {
        showUnreadView(ruchang, tv_ruchang_unread);
        showUnreadView(chuchang, tv_chuang_unread);
        showUnreadView(me, tv_me_unread);
    }

    @Override
    public void setUnreadCount(int chuchang, int ruchang, int gongneng, int me) {
        setUnreadCount(0, 0, me);
    }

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
        resetBottomTab();
        switch (index) {
            case 0:
                tabRuChang.setIconAlpha(alpha);
                break;
            case 1:
                tabChuChang.setIconAlpha(alpha);
                break;
            case 2:
                tabMe.setIconAlpha(alpha);
                break;
        }

    }

    public void resetBottomTab() {
        tabChuChang.setIconAlpha(0);
        tabRuChang.setIconAlpha(0);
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
