/*
 * Wraps one list of FactoryBatchBean entries, read through getList.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 入厂袋子列表
 */
public class BatchlTabBean extends BaseBean<BatchlTabBean> {

    private List<FactoryBatchBean> list;

    public List<FactoryBatchBean> getList() {
        return list;
    }
}
