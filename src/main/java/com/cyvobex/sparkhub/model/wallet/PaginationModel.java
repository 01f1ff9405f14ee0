package com.cyvobex.sparkhub.model.wallet;

/**
 * Position of a wallet list page: current page, page size and total number of items.
 */
public class PaginationModel {

    private int current;
    private int pageSize;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "PaginationModel{" +
                "current=" + current +
                ", pageSize=" + pageSize +
                ", total=" + total +
                '}';
    }
}
