package com.zaldelor.steward.base.page;

/**
 * Page state of a paged list: which page to ask for next and how many rows a page holds.
 * Subclasses say how the index and size are sent (handlePageIndex, handlePage) and do the request (load).
 */
public abstract class BaseIPage {
    protected int pageSize = 20;
    /** Index of the last page that arrived; 0 before the first one. */
    protected int currPageIndex = 0;
    private int loadingIndex;
    private boolean firstLoad = true;

    public abstract void load(int pageIndex, int pageSize);

    public abstract int handlePageIndex(int currPageIndex, int pageSize);

    protected abstract int handlePage(int currPageIndex, int pageSize);

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Asks for the first page again (isFirst) or for the page after the current one. */
    public void loadPage(boolean isFirst) {
        firstLoad = isFirst;
        if (isFirst) {
            currPageIndex = 0;
        }
        loadingIndex = handlePageIndex(currPageIndex, pageSize);
        load(loadingIndex, handlePage(currPageIndex, pageSize));
    }

    /** The requested page arrived: it becomes the current one. */
    public void finishLoad() {
        currPageIndex = loadingIndex;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public int getCurrPageIndex() {
        return currPageIndex;
    }
}
