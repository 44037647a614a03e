package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import cast.CastHelper;
import media.Episode;
import media.StreamLink;
import util.MessageDialogs;

/**
 * Download mode 1: a supported host's download link, resolved. One quality is downloaded at once
 * (DownloadHandler.downloadStream); several are listed to pick one; a failed resolve shows the error.
 */
public class DownloadStartListener implements CastHelper.CastCallbacks<streams.Episode> {

    public final DownloadHandler handler;
    public final Episode episode;
    public final List<StreamLink> links;
    public final int index;

    public DownloadStartListener(DownloadHandler handler, Episode episode, List<StreamLink> links, int index) {
        this.handler = handler;
        this.episode = episode;
        this.links = links;
        this.index = index;
    }

    @Override
    public void onItemsLoaded(ArrayList<streams.Episode> qualities, boolean multiple) {
        if (!multiple) {
            download(qualities.get(0).url);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(handler.context).setTitle(R.string.select_qualities)
                .setItems(labels, (dialog, which) -> download(qualities.get(which).url)).show();
    }

    /** Hands the picked quality's url to the download handler. */
    void download(String url) {
        handler.downloadStream(episode, url, links.get(index));
    }

    @Override
    public void onError() {
        MessageDialogs.showError(handler.context);
    }
}
