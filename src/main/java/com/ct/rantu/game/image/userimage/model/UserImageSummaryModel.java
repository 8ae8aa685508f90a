/*
 * Empty MvpModel that the presenter creates in initModel and passes to the summary mappers, which
 * store it.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.libraries.mvp.base.MvpModel;

public final class UserImageSummaryModel implements MvpModel {
}
