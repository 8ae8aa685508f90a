// Stand-in for the image loader's core: loads http(s) and file urls into image views with the
// display options and listeners, keeps loaded images on disk, and answers the disk-cache file of a
// loaded url. Handed on to Universal Image Loader; an http url goes through the options' request
// option with the view's size before it is fetched, and is cached under the url as given.
package com.alralix.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alralix.export.IImageLoader;
import com.alralix.export.ImageDisplayOptions;
import com.alralix.export.NGImageLoadingListener;
import com.alralix.export.NGImageLoadingProgressListener;
import com.alralix.export.NGImageRequestOpt;
import com.alralix.export.d;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ImageLoaderManager implements IImageLoader {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private Context context;

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView view, ImageDisplayOptions options,
                             NGImageLoadingListener listener, NGImageLoadingProgressListener progressListener) {
        init(view.getContext());
        if (options == null) {
            options = ImageDisplayOptions.defaultOptions();
        }
        DisplayImageOptions uilOptions = options.options;
        if (options.requestOpt != null) {
            uilOptions = new DisplayImageOptions.Builder().cloneFrom(uilOptions)
                    .extraForDownloader(new SizedRequest(options.requestOpt, sizeOf(view, true), sizeOf(view, false)))
                    .build();
        }
        ImageLoader.getInstance().displayImage(url, view, uilOptions,
                listener == null ? null : new LoadingListener(listener),
                progressListener == null ? null : new ProgressListener(progressListener));
    }

    @Override
    public synchronized File getDiskCacheFile(String url) {
        if (context == null || url == null) {
            return null;
        }
        File file = ImageLoader.getInstance().getDiskCache().get(url);
        return file != null && file.exists() ? file : null;
    }

    /** Starts the loader for this application, again when the application is another one. */
    private synchronized void init(Context viewContext) {
        Context app = viewContext.getApplicationContext();
        if (app == context) {
            return;
        }
        if (context != null) {
            ImageLoader.getInstance().destroy();
        }
        context = app;
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
                .diskCache(new UnlimitedDiskCache(new File(app.getCacheDir(), "images")))
                .imageDownloader(new Downloader(app))
                .build());
    }

    private static int sizeOf(View view, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int size = width ? view.getWidth() : view.getHeight();
        if (size <= 0 && params != null) {
            size = width ? params.width : params.height;
        }
        return Math.max(size, 0);
    }

    static final class SizedRequest {
        final NGImageRequestOpt opt;
        final int width;
        final int height;

        SizedRequest(NGImageRequestOpt opt, int width, int height) {
            this.opt = opt;
            this.width = width;
            this.height = height;
        }
    }

    static final class Downloader extends BaseImageDownloader {
        Downloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            if (extra instanceof SizedRequest) {
                SizedRequest request = (SizedRequest) extra;
                imageUri = request.opt.optHttpRequestUrl(imageUri, request.width, request.height);
            }
            return super.getStreamFromNetwork(imageUri, extra);
        }
    }

    static final class LoadingListener implements ImageLoadingListener {
        private final NGImageLoadingListener listener;

        LoadingListener(NGImageLoadingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            listener.onLoadingStarted(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            listener.onLoadingFailed(imageUri, view, new d(failReason.getType().name(), failReason.getCause()));
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            listener.onLoadingComplete(imageUri, view, loadedImage);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            listener.onLoadingCancelled(imageUri, view);
        }
    }

    static final class ProgressListener implements ImageLoadingProgressListener {
        private final NGImageLoadingProgressListener listener;

        ProgressListener(NGImageLoadingProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressUpdate(String imageUri, View view, int current, int total) {
            listener.onProgressUpdate(imageUri, view, current, total);
        }
    }
}
