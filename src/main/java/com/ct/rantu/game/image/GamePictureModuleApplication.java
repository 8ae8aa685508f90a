/*
 * On creation, runs the base onCreate, then passes g.a a new SvgConfig holding a PictureSvgLoader.
 */
package com.ct.rantu.game.image;

import cn.brivovia.genericframework.module.d;
import cn.elravo.svg.g;

import com.ct.rantu.game.image.svg.SvgConfig;

public class GamePictureModuleApplication extends d {

    @Override
    public final void onCreate() {
        super.onCreate();
        g.a(new SvgConfig());
    }
}
