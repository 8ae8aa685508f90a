/*
 * Holds one group of pictures for a game: the game, the earliest and latest upload times, a count
 * and the picture list. The constructor starts the list empty, and nothing here keeps imageCount
 * equal to images.size().
 */
package com.ct.rantu.game.image.userimage.group;

import com.ct.rantu.business.commdata.pojo.Game;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public final class PictureGroup {

    /**
     * 分组中每个组别对应的游戏
     */
    public Game game;

    /**
     * 最开始上传的图片的时间
     */
    public long earliestCreateTime;

    /**
     * 最新上传的图片的时间
     */
    public long latestCreateTime;

    /**
     * 数量
     */
    public int imageCount;

    /**
     * 分组中每一项：图片们
     */
    public List<PictureInfo> images;

    public PictureGroup() {
        this.images = new ArrayList<>();
    }
}
