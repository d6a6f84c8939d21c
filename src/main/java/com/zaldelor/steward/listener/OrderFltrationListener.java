package com.zaldelor.steward.listener;

import com.zaldelor.steward.bean.FltrationBean;

/**
 * Two callbacks: one hands back a FltrationBean with an int index, the other two String values.
 */
public interface OrderFltrationListener {

    void fltratiOnDataBack(FltrationBean fltrationBean, int mToggleIndex);

    void fltratiOnSelfDataBack(String btn1, String btn2);

}
