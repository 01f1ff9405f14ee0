/*
 * Groups three ConfigModel sections of one app configuration behind plain getters and setters. Any
 * section that is never set stays null, so callers must check it before reading its components.
 */
package com.cyvobex.sparkhub.model.config;

import com.google.gson.annotations.SerializedName;

public class AppConfigModel {
    private ConfigModel config;
    private ConfigModel lanuchImage;
    /**
     * The JSON key contains a hyphen, which no Java field name can, so this annotation maps it
     * onto walletConfig.
     */
    @SerializedName("wallet-config")
    private ConfigModel walletConfig;

    public ConfigModel getConfig() {
        return config;
    }

    public void setConfig(ConfigModel config) {
        this.config = config;
    }

    public ConfigModel getLanuchImage() {
        return lanuchImage;
    }

    public void setLanuchImage(ConfigModel lanuchImage) {
        this.lanuchImage = lanuchImage;
    }

    public ConfigModel getWalletConfig() {
        return walletConfig;
    }

    public void setWalletConfig(ConfigModel walletConfig) {
        this.walletConfig = walletConfig;
    }

    @Override
    public String toString() {
        return "AppConfigModel{" +
                "config=" + config +
                ", lanuchImage=" + lanuchImage +
                ", walletConfig=" + walletConfig +
                '}';
    }
}
