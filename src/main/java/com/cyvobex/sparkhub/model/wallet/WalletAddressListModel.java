/*
 * Carries one page of wallet address entries as a list of WalletAddressItem, together with a
 * PaginationModel and a srcApp string. The class has only accessors and a toString that prints the
 * list, the pagination and srcApp.
 */
package com.cyvobex.sparkhub.model.wallet;

import java.util.List;

/**
 * ClassName: WalletAddressListModel
 */
public class WalletAddressListModel {

    private String srcApp;
    private PaginationModel pagination;
    /**
     * Stays null until setList is called, so callers of getList must handle a missing list.
     */
    private List<WalletAddressItem> list;

    public List<WalletAddressItem> getList() {
        return list;
    }

    public void setList(List<WalletAddressItem> list) {
        this.list = list;
    }

    public PaginationModel getPagination() {
        return pagination;
    }

    public void setPagination(PaginationModel pagination) {
        this.pagination = pagination;
    }

    public String getSrcApp() {
        return srcApp;
    }

    public void setSrcApp(String srcApp) {
        this.srcApp = srcApp;
    }

    @Override
    public String toString() {
        return "WalletAddressListModel{" +
                "list=" + list +
                ", pagination=" + pagination +
                ", srcApp='" + srcApp + '\'' +
                '}';
    }
}
