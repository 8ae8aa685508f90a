/*
 * A background Task that copies a cached image file into the public Pictures directory and asks
 * the media scanner to index the copy. It always reports the outcome as a toast posted to the main
 * thread. A failure at any step, including a null or missing source file, becomes the failure
 * message and does not escape run.
 */
package com.ct.rantu.game.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norrirel.uikit.widget.toast.AppToast;
import com.vellatia.commonlibrary.thread.task.Task;
import com.vellatia.commonlibrary.thread.task.TaskMode;
import com.vellatia.commonlibrary.thread.task.TaskPriority;
import com.vellatia.commonlibrary.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Copies the picture's file into the public Pictures directory, named after the file with ".jpg",
 * and tells the user where it went or why it failed.
 */
final class SaveImageTask extends Task {
    final Context context;
    final File file;

    SaveImageTask(GalleryFragment fragment, TaskMode mode, TaskPriority priority, File file) {
        super(mode, priority);
        // Only the application context is kept, so the task does not hold the fragment or its
        // activity; getContext must be non-null when the task is constructed.
        this.context = fragment.getContext().getApplicationContext();
        this.file = file;
    }

    @Override
    public final void run() {
        String message;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Fails when storage gives no directory, or when the directory neither exists nor can
            // be created; mkdirs runs only when isDirectory is false.
            if (pictureDir == null || !(pictureDir.isDirectory() || pictureDir.mkdirs())) {
                throw new Exception("SD卡不可访问");
            }
            // The same source name always maps to the same target, and FileOutputStream truncates
            // the file, so saving the same picture again overwrites the earlier copy; a source
            // named abc becomes abc.jpg whatever its real format.
            File outFile = new File(pictureDir, file.getName() + ".jpg");
            in = new FileInputStream(file);
            out = new FileOutputStream(outFile);
            // A false result from the copy is turned into the failure message.
            if (!IoUtils.copy(in, out)) {
                throw new Exception("文件复制失败");
            }
            message = "图片已保存到：" + outFile.getAbsolutePath();
            // The scan request is sent only after a successful copy, so the media store indexes a
            // complete file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        } catch (Exception e) {
            // The exception's message is appended as it is; a null message shows as the text
            // "null".
            message = "图片保存失败：" + e.getMessage();
        } finally {
            // Closed whether or not the copy succeeded; either stream may still be null here when
            // opening it failed.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
        final String result = message;
        // run executes on the task's thread, so the toast is posted to the main looper and shown
        // from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppToast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
