package com.brarito.guigui.friend.bean;

import java.util.List;

/**
 * One page of a search: the entries, the page asked for, its size and how many pages there are.
 */
public class QueryResult<T> {
    private int page;
    private int pageSize;
    /**
     * Total number of pages, as sent; nothing here checks it against page.
     */
    private int pageCount;
    /**
     * No constructor fills this; it is null until setList or the parser sets it.
     */
    private List<T> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
