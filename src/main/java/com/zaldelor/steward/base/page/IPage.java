/*
 * Paging policy: the next page index is the current index plus one, and the page size passes
 * through unchanged.
 */
package com.zaldelor.steward.base.page;

public abstract class IPage extends BaseIPage{

    @Override
    public int handlePageIndex(int currPageIndex,int pageSize) {
        int startIndex = currPageIndex + 1;
        return startIndex;
    }

    @Override
    protected int handlePage(int currPageIndex, int pageSize) {
        return pageSize;
    }
}
