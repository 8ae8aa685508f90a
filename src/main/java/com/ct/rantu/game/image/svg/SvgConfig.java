/*
 * Configuration whose arR field is set to a new PictureSvgLoader on construction.
 */
package com.ct.rantu.game.image.svg;

import cn.elravo.svg.a.b;

import com.ct.rantu.game.image.PictureSvgLoader;

public final class SvgConfig extends b {

    public SvgConfig() {
        super.arR = new PictureSvgLoader();
    }
}
