package app.ui.callbacks;

import java.util.List;

import media.Episode;
import media.StreamLink;

/**
 * Other download modes: a supported host's download link, resolved as DownloadStartListener does;
 * the picked quality goes to DownloadHandler.downloadFile.
 */
public final class DownloadFileListener extends DownloadStartListener {

    public DownloadFileListener(DownloadHandler handler, Episode episode, List<StreamLink> links, int index) {
        super(handler, episode, links, index);
    }

    @Override
    void download(String url) {
        handler.downloadFile(episode, url, links.get(index));
    }
}
