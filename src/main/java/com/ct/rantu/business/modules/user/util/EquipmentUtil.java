/*
 * Picks the equipment to show from a user detail, accepting a null user as well as a null or empty
 * list.
 */
package com.ct.rantu.business.modules.user.util;

import com.ct.rantu.business.modules.user.pojo.Equipment;
import com.ct.rantu.business.modules.user.pojo.UserDetail;

import java.util.List;

/**
 * The equipment shown beside a user's name.
 */
public final class EquipmentUtil {
    private EquipmentUtil() {
    }

    /** The user's first equipment, or null when the user wears none. */
    public static Equipment getEquipment(UserDetail user) {
        List<Equipment> equipments = user == null ? null : user.getEquipments();
        // Only the first entry is shown, in the order the list was set on the detail.
        return equipments == null || equipments.isEmpty() ? null : equipments.get(0);
    }
}
