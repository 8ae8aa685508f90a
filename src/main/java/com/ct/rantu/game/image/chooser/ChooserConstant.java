/*
 * Groups two nested interfaces, NotificationDef and Key, neither of which declares any members.
 */
package com.ct.rantu.game.image.chooser;

public interface ChooserConstant {

    interface NotificationDef {
    }

    interface Key {

    }
}
