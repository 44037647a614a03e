/*
 * Plays the stream option a user picks from a list dialog; kind chooses the owner type and the
 * launcher used. Each launch reads the StreamOption at index from items and takes its URL. The
 * episode comes straight from source for kinds 0, 1 and 9, from the first episode of a
 * MediaItem3's first season for kinds 4, 5, 7 and 8, and from a response's first episode for kind
 * 10 and the default. Kinds 2, 3 and 6 hand a media item to a launcher, row method or player
 * instead. The dialog is then hidden; kind 10 hides it only when the response has an episode.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieLinkClick;

import app.ui.callbacks.DownloadHandler;
import episodes.EpisodeController;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.QualitySelectListener;
import handlers.StreamLinkClick;
import media.Episode;
import media.MediaItem2;
import media.MediaItem3;
import options.StreamOption;
import responses.EpisodeStreamsResponse;
import anime.AnimeEpisode;
import streaming.EpisodeHolder;
import util.PlaybackUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * Stream options shown in the dialog; each element is cast to StreamOption when read.
     */
    public final ArrayList items;
    /**
     * Position of the picked option in items; it must be within the list's bounds.
     */
    public final int index;
    /**
     * Episode, media item or response the option belongs to; its type depends on kind.
     */
    public final Object source;
    public final Dialog dialog;
    // Selects which of the click actions below runs
    public final int kind;

    /**
     * Overload with source before items; both constructors fill the same fields, and the place of
     * the int argument decides which one a call resolves to.
     */
    public ItemClickListener(Object owner, Object source, ArrayList items, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Overload with items and index ahead of source; the state it stores is identical.
     */
    public ItemClickListener(Object owner, ArrayList items, int index, Object source, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the option at index.
        switch (this.kind) {
            case 0: {
                AnimeEpisodesAdapter.AnimeEpisodeHolder.StreamCallback streamCallback = (AnimeEpisodesAdapter.AnimeEpisodeHolder.StreamCallback) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                Episode episode = (Episode) this.source;
                Dialog dialog = this.dialog;
                // Kind 0 plays the picked URL for the given episode through the holder's adapter
                // context and status helper.
                PlaybackUtils.startEpisodeLink(streamCallback.holder.outer.context, ((StreamOption) items.get(index)).url, episode, streamCallback.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 1: {
                EpisodeLinkClick episodeLinkClick = (EpisodeLinkClick) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                Episode episode = (Episode) this.source;
                Dialog dialog = this.dialog;
                // Kind 1 does the same through launchEpisodeLink instead of startEpisodeLink.
                PlaybackUtils.launchEpisodeLink(episodeLinkClick.holder.outer.context, ((StreamOption) items.get(index)).url, episode, episodeLinkClick.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 2: {
                StreamLinkClick streamLinkClick = (StreamLinkClick) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                MediaItem2 mediaItem2 = (MediaItem2) this.source;
                Dialog dialog = this.dialog;
                // Kind 2 pairs the URL with a MediaItem2 and uses startMediaLink.
                PlaybackUtils.startMediaLink(streamLinkClick.adapter.outer.context, ((StreamOption) items.get(index)).url, mediaItem2, streamLinkClick.adapter.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 3: {
                DetailsRowList.MediaRow.StreamOptionsCallback streamOptionsCallback = (DetailsRowList.MediaRow.StreamOptionsCallback) this.owner;
                MediaItem3 mediaItem3 = (MediaItem3) this.source;
                ArrayList items = this.items;
                int index = this.index;
                Dialog dialog = this.dialog;
                // The URL and name come from the picked option, and index is passed on with them.
                DetailsRowList.MediaRow.startStream(streamOptionsCallback.holder, mediaItem3, ((StreamOption) items.get(index)).url, ((StreamOption) items.get(index)).name, index);
                dialog.hide();
                return;
            }
            case 4: {
                DetailsRowList.MediaRow.EpisodeListHolder episodeAdapterHolder = (DetailsRowList.MediaRow.EpisodeListHolder) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                MediaItem3 mediaItem3 = (MediaItem3) this.source;
                Dialog dialog = this.dialog;
                // Only the first episode of the first season is used, so index selects an option
                // but never an episode; empty seasons or episodes throw IndexOutOfBoundsException.
                PlaybackUtils.openEpisodeLink(episodeAdapterHolder.view.outer.context, ((StreamOption) items.get(index)).url,
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeAdapterHolder.view.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 5: {
                DetailsRowList.MediaRow.EpisodeItemHolder episodeAdapterItem = (DetailsRowList.MediaRow.EpisodeItemHolder) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                MediaItem3 mediaItem3 = (MediaItem3) this.source;
                Dialog dialog = this.dialog;
                // Kind 5 uses kind 4's lookup but launches with startEpisodeLink.
                PlaybackUtils.startEpisodeLink(episodeAdapterItem.holder.outer.context, ((StreamOption) items.get(index)).url,
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeAdapterItem.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 6: {
                QualitySelectListener qualitySelectListener = (QualitySelectListener) this.owner;
                MediaItem2 mediaItem2 = (MediaItem2) this.source;
                ArrayList items = this.items;
                int index = this.index;
                Dialog dialog = this.dialog;
                // The player receives the media item and the picked URL directly, with a fixed
                // third argument of 0.
                qualitySelectListener.parent.play(mediaItem2, ((StreamOption) items.get(index)).url, 0);
                dialog.hide();
                return;
            }
            case 7: {
                EpisodeController.EpisodeControllerHolder.EpisodeLinkTarget episodeLinkTarget = (EpisodeController.EpisodeControllerHolder.EpisodeLinkTarget) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                MediaItem3 mediaItem3 = (MediaItem3) this.source;
                Dialog dialog = this.dialog;
                // Kinds 7 and 8 pass the settings manager of the button's outer object instead of
                // a status helper.
                PlaybackUtils.openEpisodeLink(episodeLinkTarget.button.outer.context, ((StreamOption) items.get(index)).url,
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeLinkTarget.button.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 8: {
                EpisodeController.EpisodeControllerHolder.EpisodeClickTarget episodeClickTarget = (EpisodeController.EpisodeControllerHolder.EpisodeClickTarget) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                MediaItem3 mediaItem3 = (MediaItem3) this.source;
                Dialog dialog = this.dialog;
                // Kind 8 matches kind 7 but launches through launchEpisodeLink.
                PlaybackUtils.launchEpisodeLink(episodeClickTarget.button.outer.context, ((StreamOption) items.get(index)).url,
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeClickTarget.button.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 9: {
                DownloadHandler.DownloadHost.DownloadLinkCallback downloadLinkCallback = (DownloadHandler.DownloadHost.DownloadLinkCallback) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                Episode episode = (Episode) this.source;
                Dialog dialog = this.dialog;
                // Kind 9 launches the episode held in source from a download holder.
                PlaybackUtils.launchEpisodeLink(downloadLinkCallback.holder.outer.context, ((StreamOption) items.get(index)).url, episode, downloadLinkCallback.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 10: {
                SerieLinkClick serieLinkClick = (SerieLinkClick) this.owner;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.source;
                ArrayList items = this.items;
                int index = this.index;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(serieLinkClick);
                // The chosen link is launched once, for the first episode in the response, and the
                // dialog is hidden. An empty list launches nothing and leaves the dialog showing.
                for (Episode episode : commentsResponse.getEpisodes().subList(0, Math.min(1, commentsResponse.getEpisodes().size()))) {
                    // Here the adapter's outer object itself serves as the context.
                    PlaybackUtils.launchEpisodeLink(serieLinkClick.adapter.outer, ((StreamOption) items.get(index)).url, episode, serieLinkClick.adapter.outer.statusHelper);
                    dialog.hide();
                }
                return;
            }
            default: {
                EpisodeHolder episodeHolder = (EpisodeHolder) this.owner;
                ArrayList items = this.items;
                int index = this.index;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.source;
                Dialog dialog = this.dialog;
                // Unlike kind 10, the default reads episode 0 directly, so an empty episode list
                // throws IndexOutOfBoundsException instead of being skipped.
                PlaybackUtils.launchEpisodeLink(episodeHolder.action.holder.outer.context, ((StreamOption) items.get(index)).url,
                        (Episode) commentsResponse.getEpisodes().get(0), episodeHolder.action.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
        }
    }
}
