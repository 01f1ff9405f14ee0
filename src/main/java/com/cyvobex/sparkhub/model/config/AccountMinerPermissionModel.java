/*
 * Holds two independent boolean flags, one for viewing and one for billing, each read and written
 * through its own getter and setter. A new instance starts with both false, and toString prints
 * both values for logging.
 */
package com.cyvobex.sparkhub.model.config;

public class AccountMinerPermissionModel {
    private boolean viewPermission;
    private boolean billPermission;

    public boolean isViewPermission() {
        return viewPermission;
    }

    public void setViewPermission(boolean viewPermission) {
        this.viewPermission = viewPermission;
    }

    public boolean isBillPermission() {
        return billPermission;
    }

    public void setBillPermission(boolean billPermission) {
        this.billPermission = billPermission;
    }

    @Override
    public String toString() {
        return "AccountMinerPermissionModel{" +
                "viewPermission=" + viewPermission +
                ", billPermission=" + billPermission +
                '}';
    }
}
