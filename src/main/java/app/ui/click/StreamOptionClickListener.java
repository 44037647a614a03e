/*
 * Plays a stream picked in a dialog and then hides that dialog. Each constructor fixes kind, 0 for
 * a StreamResolveCallback owner and 1 for a StreamOptionsCallback owner, and onClick casts the
 * fields back to match. Kind 1 sends the URL of the entry at position, with the MediaItem3, to
 * Tools.playMediaStream. Kind 0 has the owner's row play the SeasonEpisode with the URL of the
 * entry at index and the episode's first video.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ui.handlers.DetailsRowList.MediaRow.StreamOptionsCallback;
import resolver.LinkResolver;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Dialog dialog;
    public final ArrayList items;
    public final LinkResolver.Callback owner;
    public final Object target;
    public final int index;

    /**
     * The kind argument is stored in position and the position argument in index, so onClick uses
     * the first as the episode number and reads the URL at the second.
     */
    public StreamOptionClickListener(final AnimeEpisodeAdapter.EpisodeViewHolder.StreamResolveCallback owner,
                              final videos.SeasonEpisode choice,
                              final int kind, final ArrayList items,
                              final int position, final Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.target = choice;
        this.position = kind;
        this.items = items;
        this.index = position;
        this.dialog = dialog;
    }

    /**
     * Here position is stored as given and kind goes to index, which onClick uses to look up an
     * episode of episodeInfo.
     */
    public StreamOptionClickListener(final StreamOptionsCallback owner, final ArrayList items,
                              final int position, final media.MediaItem3 episodeInfo,
                              final int kind, final Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.target = episodeInfo;
        this.index = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                final StreamOptionsCallback owner = (StreamOptionsCallback) this.owner;
                final ArrayList itemss = this.items;
                final int index = this.position;
                final media.MediaItem3 target = (media.MediaItem3) this.target;
                final int position = this.index;
                final Dialog dialog = this.dialog;

                Context context = owner.detailsCallbacks.outer.context;
                String episodeServerId = ((models.Episode) itemss.get(index)).url;
                settings.SettingsManager callback = owner.detailsCallbacks.outer.settingsManager;
                // This get throws IndexOutOfBoundsException when the stored index is out of range,
                // before playback starts.
                episodes.Episode episode = (episodes.Episode) target.getEpisodes().get(position);
                util.Tools.playMediaStream(context, episodeServerId, target, callback);
                dialog.hide();

                break;
            case 0:
            default:
                final AnimeEpisodeAdapter.EpisodeViewHolder.StreamResolveCallback outer =
                        (AnimeEpisodeAdapter.EpisodeViewHolder.StreamResolveCallback) this.owner;
                final videos.SeasonEpisode choice = (videos.SeasonEpisode) this.target;
                final int number = this.position;
                final ArrayList episodes = this.items;
                final int newIndex = this.index;
                final Dialog theDialog = this.dialog;
                // The video passed is always the first of choice's videos, whichever entry was
                // picked, so an empty video list throws.
                outer.row.playEpisode(choice, number, ((models.Episode) episodes.get(newIndex)).url,
                        ((videos.EpisodeVideo) choice.getVideos().get(0)));
                theDialog.hide();
        }

    }
}
