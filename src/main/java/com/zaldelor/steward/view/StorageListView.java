/*
 * Extends BaseView with callbacks for order payment info, a receipt, a StorageListBean, a single
 * ProListBean entry, a new total as a string and three completion signals that carry no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StorageListBean;

/**
 * StorageListView
 */

public interface StorageListView extends BaseView {

    void payOrderInfoData(OrderInfoBean orderInfoBean);
    void loadReceipt(ReceiptBean receiptBean);
    void queryOrderSuccceed(StorageListBean storageListBean);
    void deleteSucceed(StorageListBean.ProListBean proListBean);
    void queryOrderFinish();
    void stockInfinishSucceed();
    /**
     * The new total arrives as a String, so any arithmetic on it needs parsing first.
     */
    void storageModifyPrice(String newTotalMoney);
    void codeSucceed();
}
