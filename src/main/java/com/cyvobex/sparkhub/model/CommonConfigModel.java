/*
 * Wraps the UpdateEntity items read from a components array; the list is null when that key is
 * absent.
 */
package com.cyvobex.sparkhub.model;

import java.util.List;

public class CommonConfigModel {

    private List<UpdateEntity> components;

    public List<UpdateEntity> getComponents() {
        return components;
    }

    public void setComponents(List<UpdateEntity> components) {
        this.components = components;
    }

}
