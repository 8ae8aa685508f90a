/*
 * Watches a row's description field to keep the character counter current and to copy the text
 * into the image it edits.
 */
package com.ct.rantu.game.image.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class DescriptionTextWatcher implements TextWatcher {
    final ImageEditorItemViewHolder holder;

    DescriptionTextWatcher(ImageEditorItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        int textLength = s.length();

        holder.updateCounter(textLength);

        // The image is read from the field's tag, which onBindItemData sets before setText. A
        // recycled row therefore writes into the image it currently shows, and a null tag skips
        // the copy.
        GameImage image = (GameImage) holder.descriptionEdit.getTag();
        if (image != null) {
            image.description = holder.descriptionEdit.getText().toString();
        }
    }
}
