package com.zaldelor.steward.controllerBottom;

import com.zaldelor.steward.listener.MainBottomListener;

public abstract class BaseControllerBottom {

    /**
     * 显示各tab的未读数量
     */
    public abstract void setUnreadCount(int chuchang, int ruchang, int gongneng, int me);

    /**
     * 设置底部点击的监听
     *
     * @param listener
     */
    public abstract void setOnBottomClickListener(MainBottomListener listener);

    /**
     * 设置指定tab项透明度
     *
     * @param alpha 透明度
     * @param index tab项位置
     */
    public abstract void setIconAlpha(float alpha, int index);
}
