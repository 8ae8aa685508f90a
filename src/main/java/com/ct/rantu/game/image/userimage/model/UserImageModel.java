/*
 * Empty MvpModel type that GameImageListMapper receives in its constructor and stores.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.libraries.mvp.base.MvpModel;

public final class UserImageModel implements MvpModel {
}
