/*
 * Extends BaseView with a callback for a list of StorageListBean.ProListBean entries, the same
 * nested type StorageListView's deleteSucceed takes one at a time, and a loadfinish with no
 * parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.StorageListBean;

import java.util.List;

/**
 * StoragePhotoClothingListView
 */
public interface StoragePhotoClothingListView extends BaseView {
    void queryClothingListSuccess(List<StorageListBean.ProListBean> proListBeanList);
    void loadfinish();
}
