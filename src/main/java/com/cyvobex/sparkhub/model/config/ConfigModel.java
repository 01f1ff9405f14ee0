/*
 * Wraps one list of ConfigItem entries. The list reference is stored and returned as given, so it
 * is null until set, and changes made through the returned list show up here.
 */
package com.cyvobex.sparkhub.model.config;

import java.util.List;

public class ConfigModel {

    private List<ConfigItem> components;

    public List<ConfigItem> getComponents() {
        return components;
    }

    public void setComponents(List<ConfigItem> components) {
        this.components = components;
    }

    @Override
    public String toString() {
        return "ConfigModel{" +
                "components=" + components +
                '}';
    }
}
