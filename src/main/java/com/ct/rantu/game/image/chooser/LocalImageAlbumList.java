package com.ct.rantu.game.image.chooser;

/**
 * Declares no members of its own, only the nested listener interface.
 */
public final class LocalImageAlbumList {


    public interface OnAlbumChangeListener {

        /**
         * 相册发生改变
         *
         * @param lastAlbumId 上一个相册Id
         * @param albumId     当前相册Id
         */
        void onAlbumChange(String lastAlbumId, String albumId);
    }

}
