package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import anime.AnimeEpisode;
import media.MediaItem3;
import streams.StreamLink;
import media.VideoSource;
import util.PlaybackUtils;
import media.EpisodeSection;

/**
 * the entry click listener in the source picker
 * the kind field picks which branch runs
 */
public final class SourcePickerClickListener implements View.OnClickListener {

    public final AdDetailsRowList.DetailsCallbacks owner;
    public final MediaItem3 item;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    /**
     * in kind 0 the index selects a video; in other kinds it is passed on as the episode position
     */
    /** The details row under the name the video list hands it on (every such row is DetailsCallbacks). */
    public SourcePickerClickListener(DetailsRowList.MediaRow row, MediaItem3 item, int index, Dialog dialog, int kind) {
        this((AdDetailsRowList.DetailsCallbacks) row, item, index, dialog, kind);
    }

    public SourcePickerClickListener(AdDetailsRowList.DetailsCallbacks owner, MediaItem3 item, int index, Dialog dialog, int kind) {
        this.kind   = kind;
        this.owner  = owner;
        this.item      = item;
        this.index  = index;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View view) {

        /**
         * the kind field determines which branch runs
         */
        switch (kind) {
            case 0:
                /** play the chosen video of the first episode */
                MediaItem3 media = item;
                int position = index;
                // both lookups take the first anime episode and its first stream link, so empty
                // lists throw before the dialog is hidden
                VideoSource video = (VideoSource) ((StreamLink) ((AnimeEpisode) media.getAnimeEpisodes().get(0)).getStreamLinks().get(0)).getVideos().get(position);
                StreamLink streamLink = (StreamLink) ((AnimeEpisode) media.getAnimeEpisodes().get(0)).getStreamLinks().get(0);
                PlaybackUtils.playEpisodeLink(owner.outer.context, video.getLink(), streamLink, owner.outer.settingsManager);
                dialog.hide();
                return;
            default:
                // any kind other than 0 lands here, and the source comes from the first section of
                // the item
                owner.playEpisode(item, index, ((EpisodeSection) item.getSections().get(0)).getSource());
                dialog.hide();
                return;
        }
    }
}
