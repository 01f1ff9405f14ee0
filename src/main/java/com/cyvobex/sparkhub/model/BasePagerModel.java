/*
 * Paged envelope: it inherits code and data from BaseModel and adds a read-only Pager. Like the
 * other models, its fields have no setters, so they are only filled from outside the class.
 */
package com.cyvobex.sparkhub.model;

/**
 * Envelope of the paged worker list: the usual code and data, plus the pager with the page
 * position and the online/offline worker counts.
 */
public class BasePagerModel<T> extends BaseModel<T> {

    /**
     * Stays null if the response carries no pager, so callers must check it before reading counts.
     */
    private Pager pager;

    public Pager getPager() {
        return pager;
    }

    @Override
    public String toString() {
        return "BasePagerModel{" +
                "code=" + code +
                ", data=" + data +
                ", pager=" + pager +
                '}';
    }

    /**
     * Static, so a Pager exists on its own, without a reference to an enclosing envelope.
     */
    public static class Pager {
        private int currentPage;
        private int totalPage;
        private int onlineCount;
        private int offlineCount;

        /**
         * Returns 0 when the value is absent, which is the same as an unset page.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public int getOfflineCount() {
            return offlineCount;
        }

        @Override
        public String toString() {
            // All four counts print as plain numbers; an unset one shows 0.
            return "Pager{" +
                    "currentPage=" + currentPage +
                    ", totalPage=" + totalPage +
                    ", onlineCount=" + onlineCount +
                    ", offlineCount=" + offlineCount +
                    '}';
        }
    }
}
