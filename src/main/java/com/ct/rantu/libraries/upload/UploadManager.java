/*
 * Serves uploads from one shared instance: submit queues a task on a single daemon thread, upload
 * checks the file, streams it through send and reads the JSON answer through parse, and every
 * outcome goes to the main thread through onMain. Failures carry ERROR_FILE or ERROR_NETWORK as
 * their code, or the HTTP status when the server answered.
 */
package com.ct.rantu.libraries.upload;

import android.os.Handler;
import android.os.Looper;

import com.ct.rantu.business.error.ErrorMessages;
import com.ct.rantu.libraries.upload.uploader.UploadProgressCallback;
import com.vellatia.commonlibrary.util.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads the submitted tasks' files one at a time, in the order submitted, on a background thread:
 * POST {base}upload?suffix={suffix} with the file's bytes as the body, where base is the setting
 * "upload.base.url" (a system property; by default the setting "maso.base.url", else
 * http://localhost:8090/). The server answers {"url", "width", "height"}, or an error status with
 * {"msg"}. The task's callback and progress listener hear on the main thread.
 */
public final class UploadManager {
    public static final String BASE_URL_SETTING = "upload.base.url";
    /** The server could not be reached, or the transfer broke off. */
    public static final int ERROR_NETWORK = -1;
    /** The file could not be read. */
    public static final int ERROR_FILE = -2;

    private static final UploadManager INSTANCE = new UploadManager();

    /**
     * One thread makes tasks run strictly one after another; as a daemon it does not keep the
     * process alive on its own.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "upload");
        thread.setDaemon(true);
        return thread;
    });

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void submit(UploadTask task) {
        executor.execute(() -> upload(task));
    }

    private void upload(UploadTask task) {
        File file = new File(task.filePath);
        // Checked before any connection, so a missing or unreadable file fails with ERROR_FILE
        // without using the network.
        if (!file.canRead()) {
            fail(task, ERROR_FILE, "文件无法读取");
            return;
        }
        HttpURLConnection connection = null;
        try {
            // Read on each upload, so a changed property applies to the next task; the slash is
            // added only when the base lacks one, so bases ending in "api" and "api/" both lead to
            // "api/upload?suffix=png".
            String base = System.getProperty(BASE_URL_SETTING, System.getProperty("maso.base.url", "http://localhost:8090/"));
            connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/")
                    + "upload?suffix=" + task.fileSuffix).openConnection();
            connection.setDoOutput(true);
            // Streams the body with a declared length instead of buffering it, so the bytes send
            // writes must add up to file.length().
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            send(file, connection.getOutputStream(), task.options.listener);
            int status = connection.getResponseCode();
            // Statuses of 400 and above put their body on the error stream, which may be null;
            // parse turns that into an empty object.
            JSONObject answer = parse(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            String url = answer.optString("url", null);
            // Only a 200 with a url succeeds; any other status, or a 200 whose answer lacks url,
            // fails with the status as its code and the server's msg or the general message.
            if (status != HttpURLConnection.HTTP_OK || url == null) {
                fail(task, status, answer.optString("msg", "上传失败"));
                return;
            }
            if (task.image) {
                // Stored as text, or null when the answer lacks them, and written before the
                // success callback is posted.
                task.extraParams.put("width", answer.optString("width", null));
                task.extraParams.put("height", answer.optString("height", null));
            }
            UploadResult result = new UploadResult(url);
            onMain(() -> task.callback.onSuccess(task, result));
        } catch (IOException e) {
            // Covers failures to connect, write or read, including a malformed URL, all reported
            // as ERROR_NETWORK.
            fail(task, ERROR_NETWORK, ErrorMessages.getMessage(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes the file out, telling the listener each new whole percent sent. */
    private static void send(File file, OutputStream out, UploadProgressCallback listener) throws IOException {
        long total = file.length();
        long sent = 0;
        // -1 matches no percent, so the first chunk is always reported.
        int told = -1;
        // Closing out here ends the request body before getResponseCode is called.
        try (InputStream in = new FileInputStream(file); OutputStream body = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
                sent += n;
                // Long arithmetic keeps large files from overflowing; e.g. 8192 of 20000 bytes
                // gives 40, then 81, then 100. Percents passed over within one chunk are never
                // reported, and an empty file reports nothing because the loop never runs, so
                // total is never zero here.
                int percent = (int) (sent * 100 / total);
                if (listener != null && percent != told) {
                    told = percent;
                    onMain(() -> listener.onProgressUpdate(percent));
                }
            }
        }
    }

    /** The answer's JSON object; an empty one when there is none or it is not JSON. */
    private static JSONObject parse(InputStream in) throws IOException {
        if (in == null) {
            return new JSONObject();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        IoUtils.copy(in, bytes);
        IoUtils.closeQuietly(in);
        try {
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (JSONException e) {
            // A body that is not a JSON object, such as plain text or an array, yields an empty
            // object, so the optString defaults apply.
            return new JSONObject();
        }
    }

    private static void fail(UploadTask task, int code, String message) {
        onMain(() -> task.callback.onFailure(task, code, message));
    }

    private static void onMain(Runnable runnable) {
        // Posts to the main looper in the order called from the upload thread, so progress updates
        // arrive before the outcome.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
