/*
 * Holds one visit-permission flag, false until its setter runs, read back through the matching
 * getter.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 有搜索收益地址的权限
 */

public class AccountPermission {
    private boolean isHaveVisitPermission;

    public boolean isHaveVisitPermission() {
        return isHaveVisitPermission;
    }

    public void setHaveVisitPermission(boolean haveVisitPermission) {
        isHaveVisitPermission = haveVisitPermission;
    }
}
