package com.zaldelor.steward.base.page;

import java.util.List;

/**
 * Joins a BaseIPage to an IAdapter: loads pages and hands each arriving page to the adapter,
 * either as the new data set (first page) or appended (next pages).
 */
public class PageWrapper<T> {
    private final IAdapter<T> adapter;
    private final BaseIPage page;

    public PageWrapper(IAdapter<T> adapter, BaseIPage page) {
        this.adapter = adapter;
        this.page = page;
    }

    public void loadPage(boolean isFirst) {
        page.loadPage(isFirst);
    }

    /**
     * @param data  rows of the page that arrived
     * @param pages total number of pages the server has
     */
    public void addDataSource(List<T> data, int pages) {
        page.finishLoad();
        boolean hasNext = page.getCurrPageIndex() < pages;
        if (page.isFirstLoad()) {
            adapter.setDataSource(data, hasNext);
        } else {
            adapter.loadMoreFinish(data, hasNext);
        }
    }
}
