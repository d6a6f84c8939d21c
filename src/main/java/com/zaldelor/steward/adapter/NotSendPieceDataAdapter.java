package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.WaitingOrderBean;

import java.util.List;

/**
 * 描述 : 未送件 adapter. The SendNotTakeDataAdapter row (its button reads 签收, 收款 while unpaid) plus a 暂不送件
 * button (sb_qx); both report their id to the child-click listener.
 */
public class NotSendPieceDataAdapter extends SendNotTakeDataAdapter {

    public NotSendPieceDataAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_not_send_piece;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        ((TextView) holder.getView(R.id.tv_goods_state)).setText("未送件");
        TextView sign = holder.getView(R.id.sb_receive);
        sign.setText(mDataList.get(position).getPayStatus() ? "签收" : "收款");
        sign.setVisibility(View.VISIBLE);
        holder.getView(R.id.sb_qx).setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(v.getId(), position, mDataList.get(position));
            }
        });
    }
}
