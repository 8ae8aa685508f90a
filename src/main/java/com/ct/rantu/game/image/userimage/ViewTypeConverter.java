/*
 * Gives the adapter the view type for a position by fetching that item from the list model and
 * returning its own item type. BaseGameImageFragment registers a holder factory only for type 0.
 */
package com.ct.rantu.game.image.userimage;

import com.norrirel.adapter.model.IListModel;
import com.norrirel.adapter.model.TypeItem;
import com.norrirel.adapter.viewholder.ItemViewHolderFactory;

final class ViewTypeConverter implements ItemViewHolderFactory.PositionToViewTypeConverter<TypeItem> {
    final BaseGameImageFragment fragment;

    ViewTypeConverter(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    @Override
    public final int convert(IListModel<TypeItem> iListModel, int position) {
        return iListModel.getItem(position).getItemType();
    }
}
