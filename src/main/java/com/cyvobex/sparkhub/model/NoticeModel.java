/*
 * Groups three NoticeListModel sections, notices, miner_popup and token_page_info, each read and
 * written independently through its own accessor. The underscored field names are mirrored in the
 * accessor names, as in getMiner_popup.
 */
package com.cyvobex.sparkhub.model;

public class NoticeModel {
    /**
     * Any of the three sections may be null if it was never set; toString then prints null for it,
     * and callers must check before reading its components.
     */
    private NoticeListModel notices;
    private NoticeListModel miner_popup;
    private NoticeListModel token_page_info;

    public NoticeListModel getNotices() {
        return notices;
    }

    public void setNotices(NoticeListModel notices) {
        this.notices = notices;
    }

    public NoticeListModel getMiner_popup() {
        return miner_popup;
    }

    public void setMiner_popup(NoticeListModel miner_popup) {
        this.miner_popup = miner_popup;
    }

    public NoticeListModel getToken_page_info() {
        return token_page_info;
    }

    public void setToken_page_info(NoticeListModel token_page_info) {
        this.token_page_info = token_page_info;
    }

    @Override
    public String toString() {
        return "NoticeModel{" +
                "notices=" + notices +
                ", miner_popup=" + miner_popup +
                ", token_page_info=" + token_page_info +
                '}';
    }
}
