/*
 * Binds one factory-intake batch per row: batch code, service station, factory, status, item
 * counts and the intake worker. It then switches the action buttons according to whether intake is
 * finished. The print, delete and finish-intake buttons share one listener, which forwards the
 * clicked view's id, the row position and that row's bean to mOnItemChildClickListener, so the
 * receiver tells the three actions apart by view id.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

/*
 * @Describe 进厂Adapter
 */

public class InFactoryListAdapter extends BaseListAdapter<FactoryBatchBean> {
    public InFactoryListAdapter(Context context, List<FactoryBatchBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_in_fatory_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        // The bean is read once here for binding; the click listener below reads it again by the
        // same position when a button is tapped.
        FactoryBatchBean item = getItem(position);
        TextView code = (TextView) holder.getView(R.id.code);//批次号
        TextView storeName = (TextView) holder.getView(R.id.storeName);//服务站
        TextView factoryName = (TextView) holder.getView(R.id.factoryName);//加工厂
        TextView statusText = (TextView) holder.getView(R.id.statusText);//批次状态
        TextView productCnt = (TextView) holder.getView(R.id.productCnt);//衣物数量
        TextView logisticsWorkName = (TextView) holder.getView(R.id.logisticsWorkName);//进件员
        StateButton isFinish = (StateButton) holder.getView(R.id.isFinish);//结束进件
        StateButton deleteBtn = (StateButton) holder.getView(R.id.delete_btn);
        code.setText(item.getCode());
        storeName.setText(CheckUtils.isEmptyString(item.getStoreName()));
        factoryName.setText(CheckUtils.isEmptyString(item.getFactoryName()));
        statusText.setText(CheckUtils.isEmptyString(item.getStatusText()));
        // When both counts are numeric, Java adds them before it reaches the first string, so 3
        // clothes and 2 attachments show as "5 (衣物3件, 附件2件)".
        productCnt.setText(item.getProductCnt() + item.getAnnexCnt() + " (衣物" + item.getProductCnt() + "件, 附件" + item.getAnnexCnt() + "件)");
        StateButton printBtn = (StateButton) holder.getView(R.id.print_btn);
        // 点击监听
        View.OnClickListener onClickListener = (view) -> {
            // Clicks are dropped when no child-click listener has been registered.
            if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                mOnItemChildClickListener.onChildItemClick(view.getId(), position, getItem(position));
            }
        };
        // A finished batch can only be printed; both branches set the worker name and phone line
        // the same way.
        if (item.getIsFinish()) {//添加完成 显示打印按钮
            logisticsWorkName.setText(CheckUtils.isEmptyString(item.getLogisticsWorkName()) + " " + CheckUtils.isEmptyString(item.getLogisticsWorkPhone()));
            printBtn.setVisibility(View.VISIBLE);
            isFinish.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        } else {//添加中 显示结束进件、删除按钮
            logisticsWorkName.setText(CheckUtils.isEmptyString(item.getLogisticsWorkName()) + " " + CheckUtils.isEmptyString(item.getLogisticsWorkPhone()));
            printBtn.setVisibility(View.GONE);
            // An unfinished batch with zero clothes gets no finish button, so only a batch holding
            // at least one garment can be closed; delete stays available either way.
            isFinish.setVisibility(item.getProductCnt() != 0 ? View.VISIBLE : View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        // The listeners are set on every bind, including on hidden buttons, so a recycled row
        // reports this item's position rather than the one it showed before.
        printBtn.setOnClickListener(onClickListener);
        deleteBtn.setOnClickListener(onClickListener);
        isFinish.setOnClickListener(onClickListener);
    }
}
