package com.cyvobex.sparkhub.model.config;

/**
 * One stratum server of the pool: host, main and backup port, the area in both languages, and
 * optional tags whose values are the badge colours (for example "#2A9D8F").
 */
public class PoolServerNodeItem {

    private String currency;
    private String hostname;
    private String port;
    private String port2;
    private String area_zh;
    private String area_en;
    private Tags tags;

    public String getCurrency() {
        return currency;
    }

    public String getHostname() {
        return hostname;
    }

    public String getPort() {
        return port;
    }

    public String getPort2() {
        return port2;
    }

    public String getArea_zh() {
        return area_zh;
    }

    public String getArea_en() {
        return area_en;
    }

    public Tags getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "PoolServerNodeItem{" +
                "currency='" + currency + '\'' +
                ", hostname='" + hostname + '\'' +
                ", port='" + port + '\'' +
                ", port2='" + port2 + '\'' +
                '}';
    }

    public static class Tags {
        private String nicehash;
        private String ssl;

        public String getNicehash() {
            return nicehash;
        }

        public String getSsl() {
            return ssl;
        }
    }
}
