package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import errors.FileProcessingException;
import files.FileDownloader;

/**
 * Downloads a subtitle file to path off the main thread, then hands the file to the callback on the
 * main thread. A failed download is logged and the callback is not told.
 */
public class SubtitleDownloadTask {

    private final String path;
    private final FileDownloader.Callback callback;

    public SubtitleDownloadTask(String path, FileDownloader.Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    public void execute(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(path);
            try (InputStream in = new URL(url).openStream()) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                Log.w("SubtitleDownloadTask", "Cannot download " + url, e);
                return;
            }
            main.post(() -> {
                try {
                    callback.b(file);
                } catch (FileProcessingException e) {
                    Log.w("SubtitleDownloadTask", "Cannot unpack " + file, e);
                }
            });
        }, "subtitle-download").start();
    }
}
