package com.cyvobex.sparkhub.model;

/**
 * Answer of follow/add: the id of the new follow and its name.
 */
public class CurrencyAddAttentionModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CurrencyAddAttentionModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
