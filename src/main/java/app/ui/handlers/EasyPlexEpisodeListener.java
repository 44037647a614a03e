/*
 * Handles a tap on one entry of a quality or source sheet, and the entry is picked by the index
 * fixed at construction. The two constructors set up two modes, and onClick chooses between them
 * by whether episodeHolder is set. The episode-holder mode plays through the holder's activity,
 * and the other mode plays through the target's holder. In both modes the sheet's dialog is hidden
 * after playback starts.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import episodes.EpisodeClickTarget;
import media.MediaItem3;
import streams.VideoQuality;

/**
 * The in-app player row of an episode's quality sheet: the picked quality plays at the episode. On
 * the episode screen's source list (an EpisodeHolder) the picked source plays in its player.
 */
public final class EasyPlexEpisodeListener implements View.OnClickListener {

    public final EpisodeClickTarget target;
    public final MediaItem3 media;
    public final ArrayList<VideoQuality> qualities;
    public final int index;
    public final Dialog dialog;
    public app.ui.callbacks.EpisodeHolder episodeHolder;
    public app.data.model.MediaModel movie;
    public ArrayList<app.data.sources.StreamSource> sources;

    public EasyPlexEpisodeListener(EpisodeClickTarget target, MediaItem3 media, ArrayList<VideoQuality> qualities, int index, Dialog dialog) {
        this.target = target;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    public EasyPlexEpisodeListener(app.ui.callbacks.EpisodeHolder episodeHolder, app.data.model.MediaModel movie,
            ArrayList<app.data.sources.StreamSource> sources, int index, Dialog dialog) {
        // The cast to EpisodeClickTarget selects the first constructor. onClick reads the nulled
        // fields only when episodeHolder is null.
        this((EpisodeClickTarget) null, null, null, index, dialog);
        this.episodeHolder = episodeHolder;
        this.movie = movie;
        this.sources = sources;
    }

    @Override
    public void onClick(View view) {
        if (episodeHolder != null) {
            episodeHolder.activity.playMedia(movie, sources.get(index).url);
            dialog.hide();
            return;
        }
        // The episode number comes from media itself, while index only selects the quality.
        target.holder.playStream(media, qualities.get(index).url, media.getEpisodeNumber());
        dialog.hide();
    }
}
