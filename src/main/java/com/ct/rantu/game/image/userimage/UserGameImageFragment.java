/*
 * Registers the base image wall under page alias tdtpq and adds nothing else. Whether the wall is
 * the viewer's own still comes from the ucid argument.
 */
package com.ct.rantu.game.image.userimage;

import com.ct.rantu.platformadapter.gundam.PageAlias;

@PageAlias("tdtpq")
public class UserGameImageFragment extends BaseGameImageFragment {
    public UserGameImageFragment() {
    }
}
