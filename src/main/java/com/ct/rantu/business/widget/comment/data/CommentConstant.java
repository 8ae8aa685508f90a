/*
 * Holds source-retained IntDef annotations that let lint check int values for attitude and vote
 * tips; they add nothing at run time.
 */
package com.ct.rantu.business.widget.comment.data;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values of likes on comments and pictures.
 */
public final class CommentConstant {
    private CommentConstant() {
    }

    /** The signed-in user's attitude: 0 none, 1 liked, 3 like taken back. */
    @IntDef({0, 1, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AttitudeDef {
    }

    /** What a vote tip tells of: 1 a like, 2 a like taken back, 3 a dislike, 4 a dislike taken back. */
    @IntDef({1, 2, 3, 4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicateDef {
    }
}
