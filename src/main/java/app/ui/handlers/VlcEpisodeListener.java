package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.callbacks.EpisodeHolder;
import util.PlaybackUtils;

/**
 * VLC row of the episode screen's source sheet (an EpisodeHolder): hands the picked source to VLC
 * with the media's title and the app's User-Agent.
 */
public final class VlcEpisodeListener implements View.OnClickListener {
    public final EpisodeHolder owner;
    public final ArrayList sources;
    public final int index;
    public final media.MediaItem3 item;
    public final Dialog dialog;
    public final int kind;

    public VlcEpisodeListener(EpisodeHolder owner, ArrayList sources, int index, app.data.model.MediaModel media, Dialog dialog, int kind) {
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.item = (media.MediaItem3) media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.activity, "org.videolan.vlc", ((app.data.sources.StreamSource) sources.get(index)).url,
                item.getTitle(), owner.activity.settingsManager.getSettings().getUserAgent());
        dialog.hide();
    }
}
