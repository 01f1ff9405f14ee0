package com.cyvobex.sparkhub.model.config;

import java.util.List;

/**
 * One mining program of the pool's software list. token lists the currencies it mines; cluster is
 * 1 for software that manages a farm rather than one rig.
 */
public class PoolMinerSoftItem {

    private String name_zh;
    private String name_en;
    private String desc_zh;
    private String desc_en;
    private String system;
    private String type;
    private String homepage;
    private int cluster;
    private List<String> token;

    public String getName_zh() {
        return name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public String getDesc_zh() {
        return desc_zh;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }

    public String getHomepage() {
        return homepage;
    }

    public int getCluster() {
        return cluster;
    }

    public List<String> getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "PoolMinerSoftItem{" +
                "name_en='" + name_en + '\'' +
                ", system='" + system + '\'' +
                ", type='" + type + '\'' +
                ", token=" + token +
                '}';
    }
}
