package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import episodes.EpisodeClickTarget;
import media.MediaItem3;
import streams.VideoQuality;

/**
 * The in-app player row of an episode's quality sheet: the picked quality plays at the episode.
 */
public final class EasyPlexEpisodeListener implements View.OnClickListener {

    public final EpisodeClickTarget target;
    public final MediaItem3 media;
    public final ArrayList<VideoQuality> qualities;
    public final int index;
    public final Dialog dialog;

    public EasyPlexEpisodeListener(EpisodeClickTarget target, MediaItem3 media, ArrayList<VideoQuality> qualities, int index, Dialog dialog) {
        this.target = target;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        target.holder.playStream(media, qualities.get(index).url, media.getEpisodeNumber());
        dialog.hide();
    }
}
