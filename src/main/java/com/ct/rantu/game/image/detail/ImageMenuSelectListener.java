/*
 * Handles a choice from the image menu by its label. Save is forwarded at once to the item view's
 * listener. Delete first asks for confirmation in a dialog whose buttons either forward the delete
 * or just close.
 */
package com.ct.rantu.game.image.detail;

import com.norrirel.uikit.widget.dialog.CommonDialog;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.libraries.uikit.menu.RTMenu;

final class ImageMenuSelectListener implements RTMenu.OnSelectListener {
    final GameImageItemView itemView;
    final String[] menuItems;
    final GameImage gameImage;


    ImageMenuSelectListener(GameImageItemView itemView, String[] menuItems, GameImage gameImage) {
        this.itemView = itemView;
        this.menuItems = menuItems;
        this.gameImage = gameImage;
    }

    @Override
    public final void onMenuSelect(RTMenu menu, int pos) {
        // 保存按钮
        if ("保存".equals(menuItems[pos])) {
            if (itemView.listener != null) {
                itemView.listener.onMenuItemClicked(gameImage, pos);
            }
        } else if ("删除".equals(menuItems[pos])) { // 删除按钮
            // The dialog is built on the context of the item's root view.
            new CommonDialog.Builder(this.itemView.itemView.getContext())
                    .setMessage("是否删除这张图片")
                    .setPositiveButton("删除", new DeleteConfirmListener(this, pos))
                    .setNegativeButton("取消", new DialogDismissListener(this))
                    .show();
        }
    }
}
