/*
 * A Serializable bean for one worn item. Being Serializable lets it travel inside a UserDetail,
 * which GameImage writes to a parcel with writeSerializable.
 */
package com.ct.rantu.business.modules.user.pojo;

import java.io.Serializable;

/**
 * An item a user wears, such as a badge, shown beside the user's name.
 */
public class Equipment implements Serializable {
    private long id;
    private String name;
    private String styleImageUrl;
    private int styleType;
    private int type;
    private String description;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleImageUrl() {
        return styleImageUrl;
    }

    public void setStyleImageUrl(String styleImageUrl) {
        this.styleImageUrl = styleImageUrl;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
