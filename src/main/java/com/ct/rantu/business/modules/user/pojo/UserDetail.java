/*
 * A Serializable user record pairing a summary with a list of equipment, either of which may be
 * null; GameImage carries it through a parcel and UserProfileModel caches it under getUid.
 */
package com.ct.rantu.business.modules.user.pojo;

import java.io.Serializable;
import java.util.List;

public class UserDetail implements Serializable {
    private UserSummary summary;
    /**
     * May be null or empty; EquipmentUtil treats both as no equipment.
     */
    private List<Equipment> equipments;

    public UserSummary getSummary() {
        return summary;
    }

    public void setSummary(UserSummary summary) {
        this.summary = summary;
    }

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<Equipment> equipments) {
        this.equipments = equipments;
    }

    /** The user's ucid; 0 without a summary. */
    public long getUid() {
        return summary == null ? 0L : summary.getUid();
    }
}
