package player;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import errors.FileProcessingException;

/**
 * The player's controls, as the subtitle download sees them.
 */
public class PlayerController {

    /**
     * A controller's hook for downloaded subtitles. The player's own holder
     * (app.player.control.PlayerController.PlayerControllerHolder) extends it and loads each
     * subtitle in onSubtitleReady.
     */
    public static class PlayerControllerHolder {

        /** The subtitle files unpacked so far, by stream id. */
        public final Map<String, File> subtitles = new HashMap<>();

        /** A subtitle archive was downloaded: its first file is unpacked next to it and handed on. */
        public static void onFileReady(PlayerControllerHolder holder, String id, File archive) throws FileProcessingException {
            try (ZipFile zip = new ZipFile(archive)) {
                ZipEntry entry = zip.stream().filter(e -> !e.isDirectory()).findFirst()
                        .orElseThrow(() -> new IOException("empty archive"));
                File subtitle = new File(archive.getParentFile(), new File(entry.getName()).getName());
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(subtitle)) {
                    in.transferTo(out);
                }
                holder.onSubtitleReady(id, subtitle);
            } catch (IOException e) {
                throw new FileProcessingException("Cannot unpack " + archive, e);
            }
        }

        /** Keeps the unpacked subtitle of the stream id. */
        public void onSubtitleReady(String id, File subtitle) {
            subtitles.put(id, subtitle);
        }
    }
}
