/*
 * Checks the callbacks that UploadManager gives for three image uploads against backend.server. A
 * real 300x200 PNG succeeds with the served URL and its size, a missing file fails with code -2,
 * and the same PNG fails with code -1 once the server is stopped; the last progress value reported
 * must be 100.
 */
package com.ct.rantu.libraries.upload;

import static org.junit.Assert.assertEquals;

import com.ct.rantu.game.image.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final List<String> outcomes = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    @Test
    public void tellsSizeAndProgressOrWhyItFailed() throws IOException {
        File picture = folder.newFile("p.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);

        submit(picture.getPath());
        submit(new File(folder.getRoot(), "gone.png").getPath());
        // Both first answers must be in before the server stops, or the first upload could meet a
        // stopped server.
        BackendRule.idleUntil(() -> outcomes.size() == 2);
        backend.server.stop();
        submit(picture.getPath());
        BackendRule.idleUntil(() -> outcomes.size() == 3);

        // upload-1.png is the name expected for the first upload this server takes; the size comes
        // from the width and height the task's extra params hold.
        assertEquals(Arrays.asList(backend.server.baseUrl() + "files/upload-1.png 300x200",
                "-2 文件无法读取", "-1 网络连接失败，请稍后重试"), outcomes);
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    private void submit(String path) {
        UploadTask.Builder builder = new UploadTask.Builder().setFilePath(path).asImage().setFileSuffix("png");
        // Every progress value the uploads report is kept, but only the last one is checked.
        builder.options.listener = progress::add;
        UploadManager.getInstance().submit(builder.setCallback(new UploadCallback() {
            @Override
            public void onSuccess(UploadTask task, UploadResult result) {
                outcomes.add(result.url + " " + task.extraParams.get("width") + "x" + task.extraParams.get("height"));
            }

            @Override
            public void onFailure(UploadTask task, int code, String message) {
                outcomes.add(code + " " + message);
            }
        }).build());
    }
}
