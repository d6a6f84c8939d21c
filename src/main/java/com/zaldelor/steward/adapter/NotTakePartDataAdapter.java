package com.zaldelor.steward.adapter;

import android.content.Context;

import com.zaldelor.steward.bean.WaitingOrderBean;

import java.util.List;

/**
 * 未取件 rows: the same bean and row as ZiSongDataAdapter, with its add-waybill button shown.
 */
public class NotTakePartDataAdapter extends ZiSongDataAdapter {

    public NotTakePartDataAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean) {
        super(context, mHomeBean, 0);
    }
}
