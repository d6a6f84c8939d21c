package com.zaldelor.steward.base.page;

import java.util.List;

/**
 * List adapter contract for paged data, either replacing the whole set or appending one more page.
 */
public interface IAdapter<T> {
    /**
     * 将数据集合设置到Adapter中
     *
     * @param items       要装入的数据
     * @param isLoadMore  是否加载更多
     */
    void setDataSource(List<T> items, boolean isLoadMore);

    /**
     * 当上拉加载完成，数据添加到Adapter中
     *
     * @param items       要装入的数据
     * @param isHasNeNext 是否还有下一个
     */
    void loadMoreFinish(List<T> items, boolean isHasNeNext);
}
