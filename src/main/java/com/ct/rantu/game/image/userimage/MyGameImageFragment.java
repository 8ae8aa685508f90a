/*
 * Registers the base image wall under page alias wdtpq and adds no behavior of its own.
 */
package com.ct.rantu.game.image.userimage;

import com.ct.rantu.platformadapter.gundam.PageAlias;

@PageAlias("wdtpq")
public class MyGameImageFragment extends BaseGameImageFragment {
    public MyGameImageFragment() {
    }
}
