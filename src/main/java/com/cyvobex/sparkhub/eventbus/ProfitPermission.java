/*
 * Carries two flags, permission and needing reconfirmation, each false until its own setter runs.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 有查询收益情况的权限
 */

public class ProfitPermission {
    private boolean isHavePermission;
    /**
     * Independent of isHavePermission: the class never links the two flags, so any combination is
     * possible.
     */
    private boolean isNeedReConfirm;

    public boolean isHavePermission() {
        return isHavePermission;
    }

    public void setHavePermission(boolean havePermission) {
        isHavePermission = havePermission;
    }

    public boolean isNeedReConfirm() {
        return isNeedReConfirm;
    }

    public void setNeedReConfirm(boolean needReConfirm) {
        isNeedReConfirm = needReConfirm;
    }
}
