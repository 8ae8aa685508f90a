/*
 * Describes one upload and collects what it yields: the Builder gathers the path, suffix, image
 * flag, options and callback, build copies them into final fields, and the upload fills
 * extraParams.
 */
package com.ct.rantu.libraries.upload;

import com.ct.rantu.libraries.upload.uploader.UploadProgressCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One file to upload, made by a Builder and handed to UploadManager.submit.
 */
public class UploadTask {
    public final String filePath;
    public final String fileSuffix;
    /** An image's upload tells its width and height in extraParams. */
    public final boolean image;
    public final Options options;
    public final UploadCallback callback;
    /** What the upload learnt besides the url: for an image "width" and "height", in pixels, as text. */
    public final Map<String, Object> extraParams = new HashMap<>();

    UploadTask(Builder builder) {
        filePath = builder.filePath;
        fileSuffix = builder.fileSuffix;
        image = builder.image;
        // The builder's own Options object is passed, not copied, so tasks built from one builder
        // share it, and later putOption calls change them too.
        options = builder.options;
        callback = builder.callback;
    }

    public static class Options {
        /** Hears the progress of the upload, or null. */
        public UploadProgressCallback listener;
        /** Named switches for the server's handling of the file; the replacement server's upload takes none. */
        public final Map<String, Boolean> flags = new HashMap<>();
    }

    public static class Builder {
        /**
         * Public so callers can set options.listener directly, the only way shown to add a
         * progress listener.
         */
        public final Options options = new Options();
        private String filePath;
        /**
         * Empty by default, which sends an empty suffix parameter.
         */
        private String fileSuffix = "";
        private boolean image;
        private UploadCallback callback;

        /**
         * Not checked here; an unreadable file is reported by the upload as ERROR_FILE.
         */
        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /** The file is an image: the result tells its size. */
        public Builder asImage() {
            image = true;
            return this;
        }

        /** The suffix the server stores the file under, such as "jpg". */
        public Builder setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
            return this;
        }

        public Builder putOption(String name, boolean value) {
            options.flags.put(name, value);
            return this;
        }

        public Builder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public UploadTask build() {
            return new UploadTask(this);
        }
    }
}
