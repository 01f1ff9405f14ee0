package com.cyvobex.sparkhub.model;

/**
 * One of the user's own mining sub-accounts. name is the account name the pool knows it by.
 */
public class MineMinerAccountInfo {

    private int id;
    private String name;
    private String memo;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return "MineMinerAccountInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", memo='" + memo + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
