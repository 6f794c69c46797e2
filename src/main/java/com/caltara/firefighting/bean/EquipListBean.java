/*
 * Builds a tree of equipment groups: each node has a name, its own list of EquipBean entries and a
 * list of child nodes of the same type, plus an unfold flag that starts false.
 */
package com.caltara.firefighting.bean;

import java.util.List;

public class EquipListBean {
    private String name;
    private List<EquipBean> data;
    private List<EquipListBean> child;
    /**
     * Not printed by toString; isUnfold and setUnfold pair up as the bean property unfold.
     */
    private boolean isUnfold = false;

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EquipBean> getData() {
        return data;
    }

    public void setData(List<EquipBean> data) {
        this.data = data;
    }

    public List<EquipListBean> getChild() {
        return child;
    }

    public void setChild(List<EquipListBean> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        return "EquipListBean{" +
                "name='" + name + '\'' +
                ", data=" + data +
                ", child=" + child +
                '}';
    }
}
