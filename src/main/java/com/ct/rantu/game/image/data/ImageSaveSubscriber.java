/*
 * Copies a local image file into the device's public Pictures directory and reports to an Rx
 * subscriber either a success message with the saved absolute path or a single error carrying the
 * failure reason. The source is opened first, so a missing source fails before any output file is
 * created. After success it broadcasts a media-scan request for the new file.
 */
package com.ct.rantu.game.image.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.vellatia.commonlibrary.stat.config.StatConfig;
import com.vellatia.commonlibrary.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Subscriber;

public final class ImageSaveSubscriber implements Observable.OnSubscribe<String> {
    final ImageSaveTarget target;
    final Context context;
    final File file;

    public ImageSaveSubscriber(ImageSaveTarget saveTarget, File file, Context context) {
        this.target = saveTarget;
        this.file = file;
        this.context = context;
    }

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        FileInputStream indata = null;
        FileOutputStream outdata = null;
        try {
            indata = new FileInputStream(this.file);
            // A null Pictures directory is turned into an error rather than writing elsewhere.
            File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (pictureDir == null) {
                throw new Exception("SD卡不可访问");
            }
            String filePath = this.file.getPath();
            // The name is the last path segment with ".jpg" appended. An existing file of that
            // name is overwritten.
            File outFile = new File(pictureDir, filePath.substring(filePath.lastIndexOf('/') + 1) + ".jpg");
            outdata = new FileOutputStream(outFile);
            // A false return from the copy is turned into an exception so it reaches the same
            // error path.
            if (!IoUtils.copy(indata, outdata)) {
                throw new Exception("文件复制失败");
            }
            subscriber.onNext("图片已保存到：" + outFile.getAbsolutePath());
            subscriber.onCompleted();
            // The scan broadcast asks the media scanner to index the new file so it appears in
            // galleries.
            this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outFile.getAbsolutePath())));
        } catch (Exception e) {
            if (StatConfig.DEBUG) {
                e.getMessage();
            }
            // Every failure, including a missing source or an unwritable target, becomes one error
            // whose message ends with the exception's message.
            subscriber.onError(new Throwable("图片保存失败：" + e.getMessage()));
        } finally {
            // Both streams are closed on success and on failure; either may still be null if
            // opening failed.
            IoUtils.closeQuietly(indata);
            IoUtils.closeQuietly(outdata);
        }
    }
}
