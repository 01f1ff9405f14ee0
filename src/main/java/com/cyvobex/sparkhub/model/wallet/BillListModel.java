/*
 * Carries one page of bill entries as a list of BillItem, together with a PaginationModel and a
 * srcApp string. It has no logic beyond accessors and a toString that prints all three fields.
 */
package com.cyvobex.sparkhub.model.wallet;

import java.util.List;

/**
 * ClassName: BillListModel
 */
public class BillListModel {

    private String srcApp;
    private PaginationModel pagination;
    /**
     * Each setter stores the reference it is given, so this stays null until setList is called and
     * getList can return null.
     */
    private List<BillItem> list;

    public List<BillItem> getList() {
        return list;
    }

    public void setList(List<BillItem> list) {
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
        return "BillListModel{" +
                "list=" + list +
                ", pagination=" + pagination +
                ", srcApp='" + srcApp + '\'' +
                '}';
    }
}
