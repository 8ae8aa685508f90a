/*
 * Row of the image editor list that shows one image with a delete button and a description field
 * with a character counter. Binding puts the image into the field's tag and text.
 * DescriptionTextWatcher, attached only while the row is in the window, copies edits back into
 * that image. The delete click forwards the bound image to the listener that the fragment
 * registered as the row's extra.
 */
package com.ct.rantu.game.image.editor;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrirel.adapter.viewholder.ItemViewHolder;
import com.norrirel.uikit.tool.DrawableCompat;
import com.norrirel.uikit.tool.UiUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.libraries.image.ImageUrlConverter;
import com.alralix.export.ImageCornerRadii;
import com.alralix.export.ImageDisplayOptions;
import com.alralix.export.ImageDisplayOptions.ImageDisplayOptionsBuilder;
import com.alralix.export.NGImageView;

/**
 * 图片编辑器列表项
 */
public class ImageEditorItemViewHolder extends ItemViewHolder<GameImage> implements View.OnClickListener {
    /**
     * 当前图片展示视图
     */
    private NGImageView imageView;
    /**
     * 删除按钮
     */
    private NGImageView deleteButton;
    /**
     * 内容描述编辑框
     */
    EditText descriptionEdit;
    /**
     * 文字个数计数
     */
    private TextView counterView;
    /**
     * 编辑框文字监听
     */
    private TextWatcher textWatcher;
    /**
     * 编辑框文字最大限制
     */
    private final int maxLength = 30;
    /**
     * 显示配置
     */
    private final ImageDisplayOptions displayOptions;
    /**
     * 图片编辑器列表项动作监听器
     */
    private ImageEditorContract.OnImageListener listener;

    @Override
    public void onBindItemData(GameImage data) {
        // The tag is set before setText, so if the watcher is attached, the text change writes
        // into the newly bound image.
        super.onBindItemData(data);

        String imgUrl = ImageUrlConverter.INSTANCE.convertUrl(data.url);
        imageView.setImageURL(imgUrl, displayOptions);

        descriptionEdit.setTag(data);
        descriptionEdit.setText(data.description);
        // A null or empty description counts as 0, which hides the counter.
        int textLength = !TextUtils.isEmpty(data.description) ? data.description.length() : 0;
        updateCounter(textLength);
    }

    @Override
    public void onBindItemEvent(GameImage data, Object extra) {
        super.onBindItemEvent(data, extra);
        deleteButton.setOnClickListener(this);
        // An extra of another type leaves the previously stored listener in place.
        if (extra instanceof ImageEditorContract.OnImageListener) {
            listener = (ImageEditorContract.OnImageListener) extra;
        }
        super.mData = data;
    }

    public ImageEditorItemViewHolder(View itemView) {
        super(itemView);
        Drawable bg = DrawableCompat.getDrawable(super.itemView.getContext(), R.drawable.picture_placeholder);
        int radius = UiUtil.dpToPx(super.itemView.getContext(), 6f);
        ImageDisplayOptionsBuilder builder = new ImageDisplayOptionsBuilder();
        // Loading, empty and failed images all show the same placeholder, and the view uses the
        // rounded corners set here.
        builder.cornerRadii = new ImageCornerRadii(radius, radius, 0, 0);
        builder.loadingDrawable = bg;
        builder.emptyDrawable = bg;
        builder.failureDrawable = bg;
        displayOptions = builder.build();
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        imageView = findView(R.id.iv_image);
        descriptionEdit = findView(R.id.et_image_des);
        deleteButton = findView(R.id.iv_delete);
        counterView = findView(R.id.tv_text_counter);
        // One watcher per holder; it is added and removed with window attachment.
        textWatcher = new DescriptionTextWatcher(this);
    }

    /**
     * 更新文本计数
     *
     * @param textLength 实时文字内容长度
     */
    final void updateCounter(int textLength) {
        // Example: 12 characters show "12/30". maxLength only feeds this text in this class.
        if (textLength > 0) {
            String counterText = textLength + "/" + maxLength;
            counterView.setText(counterText);
            counterView.setVisibility(View.VISIBLE);
        } else {
            counterView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach means a detached, recycled row never writes into
        // an image and never holds the watcher twice.
        descriptionEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        descriptionEdit.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener, a delete tap does nothing.
        if (view.getId() == R.id.iv_delete && listener != null) {
            listener.onImageDelete(mData);
        }
    }
}
