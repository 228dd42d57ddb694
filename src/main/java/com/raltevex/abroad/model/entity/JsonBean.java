/*
 * Forms a tree of regions in which each node holds an id, a name and a list of child nodes of the
 * same type.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * Region of the areas.json asset: province, city or district.
 */
public class JsonBean extends BaseBean {

    private String id;
    private String name;
    /**
     * children is null or empty at the lowest level; code that walks the tree has to stop there.
     */
    private List<JsonBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<JsonBean> children) {
        this.children = children;
    }

    /**
     * toString returns name as it is, so a list widget that shows objects by toString shows the
     * name, and a node with no name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
