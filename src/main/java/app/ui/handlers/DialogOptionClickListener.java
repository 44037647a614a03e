/*
 * Handles the tap on one entry of a stream option dialog. The owner, options and item arrive
 * untyped, and kind decides how they are cast and which playback call gets the chosen link. Most
 * kinds treat options as a list of Episode and use index to pick the tapped entry's url. Kind 1
 * instead reads the index-th video of the first stream link, and kind 2 receives the link string
 * itself. The dialog is hidden after playback is requested, except in kind 6 when the external
 * player is missing. Pairing a kind with the wrong owner or item type throws a ClassCastException.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import anime.AnimeEpisode;
import media.MediaItem3;
import catalog.SerieEntry;
import com.pandaflix.ui.seriedetails.SerieStreamHandler;
import episodes.SeasonHostsCallback;
import media.MediaItem2;
import streams.StreamLink;
import media.VideoSource;
import util.PlaybackUtils;
import responses.EpisodeStreamsResponse;
import streaming.StreamAdapter;
import streams.Episode;

/**
 * click listener for the stream option dialogs
 * the kind field picks which branch runs
 */
public final class DialogOptionClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object options;
    public final int index;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    /**
     * Both constructors fill the same fields and differ only in argument order: options, index,
     * item here, and item, options, index in the other. The position of the int parameter keeps
     * the two overloads apart.
     */
    public DialogOptionClickListener(Object owner, Object options, int index, Object item, Dialog dialog, int kind) {
        this.kind   = kind;
        this.owner  = owner;
        this.options = options;
        this.index = index;
        this.item       = item;
        this.dialog = dialog;
    }

    public DialogOptionClickListener(Object owner, Object item, Object options, int index, Dialog dialog, int kind) {
        this.kind    = kind;
        this.owner    = owner;
        this.item      = item;
        this.options    = options;
        this.index  = index;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View view) {

        /**
         * each variant casts owner, options and item to the types its caller passed
         * the kind field determines which branch runs
         */
        switch (kind) {
            // In kind 0, index picks the Episode from the options list; for example, index 2 plays
            // the third entry's url through playMediaLink. An index outside the list throws
            // IndexOutOfBoundsException.
            case 0:
                MovieHostsCallback movieHostsCallback = (MovieHostsCallback) owner;
                MediaItem2 movieMedia = (MediaItem2) item;
                PlaybackUtils.playMediaLink(movieHostsCallback.viewHolder.outer.context, ((Episode) ((ArrayList) options).get(index)).url, movieMedia, movieHostsCallback.viewHolder.outer.settingsManager);
                dialog.hide();
                break;
            case 1:
                EpisodeHostsCallback episodeHostsCallback = (EpisodeHostsCallback) owner;
                MediaItem2 episodeMedia = (MediaItem2) item;
                // In kind 1, options is a response whose first stream link holds the videos, so
                // index 1 resolves to getStreamLinks().get(0).getVideos().get(1).getLink(). An
                // empty stream link list throws before anything plays.
                PlaybackUtils.openMediaLink(episodeHostsCallback.viewHolder.outer.context, ((VideoSource) ((StreamLink) ((EpisodeStreamsResponse) options).getStreamLinks().get(0)).getVideos().get(index)).getLink(), episodeMedia, episodeHostsCallback.viewHolder.outer.settingsManager);
                dialog.hide();
                break;
            case 2:
                SourceDialogs.AnimeHost animeHost = (SourceDialogs.AnimeHost) owner;
                MediaItem2 hostMedia = (MediaItem2) item;
                String link = (String) options;
                int marker = SourceDialogs.AnimeHost.INIT_MARKER;
                // Kind 2 hands the link and index on unchanged to the host's playStream.
                animeHost.playStream(hostMedia, link, index);
                dialog.hide();
                break;
            case 3:
                RelatedHostsCallback relatedHostsCallback = (RelatedHostsCallback) owner;
                MediaItem2 relatedMedia = (MediaItem2) item;
                PlaybackUtils.launchMediaLink(relatedHostsCallback.viewHolder.outer.context, ((Episode) ((ArrayList) options).get(index)).url, relatedMedia, relatedHostsCallback.viewHolder.outer.settingsManager);
                dialog.hide();
                break;
            case 4:
                StreamAdapter.StreamViewHolder.CastHolderOne castHolderOne = (StreamAdapter.StreamViewHolder.CastHolderOne) owner;
                MediaItem3 castMedia = (MediaItem3) item;
                // Kind 4 starts the player from the row, passing the item's own type along with
                // the tapped url.
                castHolderOne.row.startPlayer(castMedia, ((Episode) ((ArrayList) options).get(index)).url, castMedia.getType());
                dialog.hide();
                break;
            case 5:
                StreamAdapter.StreamViewHolder.CastHolderTwo castHolderTwo = (StreamAdapter.StreamViewHolder.CastHolderTwo) owner;
                MediaItem3 serieMedia = (MediaItem3) item;
                // Kind 5 pairs the tapped url with the first stream link of the item's first anime
                // episode, so both of those lists must be non-empty.
                PlaybackUtils.playEpisodeLink(castHolderTwo.row.adapter.context, ((Episode) ((ArrayList) options).get(index)).url, (StreamLink) ((AnimeEpisode) serieMedia.getAnimeEpisodes().get(0)).getStreamLinks().get(0), castHolderTwo.row.adapter.settingsManager);
                dialog.hide();
                break;
            case 6:
                /** open the stream in MX Player, or its store page when it is not installed */
                SerieStreamHandler serieStreamHandler = (SerieStreamHandler) owner;
                SerieEntry serieEntry = (SerieEntry) item;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((Episode) ((ArrayList) options).get(index)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", serieEntry.getTitle());
                // The poster extra and the header bundle are created together, and the activity's
                // user agent is then put into that bundle under the User-Agent key.
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", serieEntry.getPosterPath());
                android.support.v4.media.SharedHelpers.putUserAgent(serieStreamHandler.callback.activity.userAgent, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same header bundle is attached under both the standard HTTP headers key and
                // the plain headers key.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    serieStreamHandler.callback.activity.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    serieStreamHandler.callback.activity.startActivity(storeIntent);
                }
                break;
            default:
                // Any other kind reads the stream link from the item, which here is a response
                // object rather than a media item.
                SeasonHostsCallback seasonHostsCallback = (SeasonHostsCallback) owner;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) item;
                PlaybackUtils.openEpisodeLink(seasonHostsCallback.holder.row.owner.context, ((Episode) ((ArrayList) options).get(index)).url, (StreamLink) response.getStreamLinks().get(0), seasonHostsCallback.holder.row.owner.settingsManager);
                dialog.hide();
                break;
        }
    }
}
