/*
 * Static helpers for picture screens: one maps a numeric state to a label TextView's look, the
 * other enlarges a picture list. The list helper asks one PictureBeautifier twice for beautified
 * versions of the same input, appends the input last, and calls the static PictureBeautifier.reset
 * only after both calls.
 */
package com.ct.rantu.game.image;

import android.view.View;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.beautify.PictureBeautifier;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public final class PictureLabelUtil {

    /**
     * State 1 gives corner_solid_bright_label with game_image_verifying text, 2 gives
     * corner_solid_dark_label with game_image_verified text, both in white; any other value hides
     * the view with GONE; a null view is ignored.
     */
    public static void setLabelStatus(TextView textView, int state) {
        if (textView != null) {
            switch (state) {
                case 1:
                    textView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.drawable.corner_solid_bright_label);
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
                    textView.setText(textView.getContext().getResources().getString(R.string.game_image_verifying));
                    break;

                case 2:
                    textView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.drawable.corner_solid_dark_label);
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
                    textView.setText(textView.getContext().getResources().getString(R.string.game_image_verified));
                    break;

                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 为图片列表填充图片
     *
     * @param originalPictures 原图片列表
     * @return 新图片列表
     */
    public static List<PictureInfo> expandSelection(List<PictureInfo> originalPictures) {
        PictureBeautifier beautifier = new PictureBeautifier();
        List<PictureInfo> mergedPictures = new ArrayList<>();
        // Example: if each beautify call returns 4 items for 4 originals, the result has 12
        // entries ordered first batch, second batch, originals.
        for (int i = 0; i < 2; i++) {
            List<PictureInfo> beautified = beautifier.beautify(originalPictures, false);
            mergedPictures.addAll(beautified);
        }

        mergedPictures.addAll(originalPictures);
        PictureBeautifier.reset();
        return mergedPictures;
    }

}
