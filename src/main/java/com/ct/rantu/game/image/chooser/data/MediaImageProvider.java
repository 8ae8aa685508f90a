/*
 * Queries the device's external image store for file paths of JPEG and PNG images, optionally GIF
 * and WebP, that meet a minimum width and height, newest modification first. It builds a selection
 * string with one ? placeholder per condition and a parallel argument list filled in the same
 * order, so the two must always be changed together. Rows whose path is empty or whose file is no
 * longer on disk are dropped from the result.
 */
package com.ct.rantu.game.image.chooser.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ct.rantu.game.image.chooser.MultiImageChooser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MediaImageProvider implements MultiImageChooser.ImageProvider {
    private Context mContext;
    public boolean includeGif = false;
    private boolean includeWebp = false;
    public int minWidth, minHeight;

    private String bucketId;

    public MediaImageProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public final List<String> loadTotalImages() {
        ContentResolver resolver = mContext.getContentResolver();
        StringBuilder where = new StringBuilder();

        // The bucket condition is ANDed with the whole type group below, which is why the type
        // alternatives sit inside parentheses.
        if (bucketId != null) {
            where.append(MediaStore.Images.Media.BUCKET_ID + "=? ").append(" and ");
        }

        where.append("(");

        if (includeGif) {
            where.append(MediaStore.Images.Media.MIME_TYPE + "=? or ");
        }
        if (includeWebp) {
            where.append(MediaStore.Images.Media.MIME_TYPE + "=? or ");
        }
        where.append(MediaStore.Images.Media.MIME_TYPE + "=? or ")
                .append(MediaStore.Images.Media.MIME_TYPE + "=? or ")
                .append(MediaStore.Images.Media.MIME_TYPE + "=? ")
                .append(")");

        where.append(" and ").append(MediaStore.Images.Media.WIDTH + " >= ? and ").append(MediaStore.Images.Media.HEIGHT + " >= ?");

        // Arguments are added in exactly the order the placeholders were appended above: bucket
        // id, optional GIF and WebP types, the three fixed types, then minimum width and height;
        // e.g. with only GIF enabled and no bucket there are six arguments.
        List<String> args = new ArrayList<>();

        if (bucketId != null) {
            args.add(bucketId);
        }

        if (includeGif) {
            args.add("image/gif");
        }
        if (this.includeWebp) {
            args.add("image/webp");
        }
        args.add("image/jpeg");
        args.add("image/png");
        args.add("image/jpg");

        // Minimums go in as strings because every selection argument is a string.
        args.add(String.valueOf(minWidth));
        args.add(String.valueOf(minHeight));

        String order = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where.toString(), args.toArray(new String[]{}), order);

        List<String> paths;
        // A null cursor yields an empty list rather than null.
        if (cursor == null) {
            paths = new ArrayList<>(0);
        } else {
            paths = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // An entry is kept only when its path is non-empty and the file still exists.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
            // The cursor is closed here after the loop, and only when it is non-null.
            cursor.close();
        }

        return paths;
    }
}
