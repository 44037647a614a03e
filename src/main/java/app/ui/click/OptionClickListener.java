/*
 * Hands the stream link a user picked in a dialog to a playback routine, with position indexing
 * the link list. kind decides the owner cast and the call: two constructors fix it (5 for an
 * EpisodeSourceHolder, 1 for a SourceHandler) and the general one takes it from the caller. Most
 * cases pass the chosen link with the media or with the first episode found in it, then hide the
 * dialog. Kind 0 instead starts an external player intent and hides the dialog only if that launch
 * succeeds.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import anime.AnimeEpisode;
import app.ui.callbacks.EpisodeCallbacks;
import app.ui.handlers.EpisodeHandlers;
import app.ui.handlers.ServerHolder;
import app.ui.handlers.ServerItemHolder;
import app.ui.handlers.SourceHandler;
import com.pandaflix.ui.animes.AnimeClickTarget;
import media.EpisodeSection;
import media.MediaItem3;
import episodes.SeasonClickHolder;
import episodes.ShareHolder;
import links.Episode2;
import media.Episode;
import media.MediaItem2;
import responses.EpisodeStreamsResponse;
import sources.EpisodeSourceHolder;
import sources.PlayerSourceHolder;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;
import streams.StreamLink;

import java.util.ArrayList;

/**
 * Click listener for stream-link dialogs that hands the link at {@code position}
 * to the owner's playback action; {@code kind} selects the owner type.
 *
 * <pre>
 * kind   owner                media             behavior
 * 0      AnimeClickTarget     EpisodeSection    open the link in VLC, or its store page if VLC is missing
 * 1      SourceHandler        MediaItem2        EpisodeClickHandler.playLink
 * 2      ServerHolder         MediaItem3        PlaybackUtils.openEpisodeLink
 * 3      ServerItemHolder     MediaItem3        PlaybackUtils.launchEpisodeLink
 * 4      PlayerSourceHolder   MediaItem3        PlaybackUtils.launchEpisodeLink
 * 5      EpisodeSourceHolder  MediaItem3        PlaybackUtils.openMovieLink with the first link
 * 6      EpisodeCallbacks     MediaItem2        PlaybackUtils.openSerieLink
 * 7      ShareHolder          MediaItem3        PlaybackUtils.launchMovieLink
 * other  SeasonClickHolder    EpisodeStreamsResponse  PlaybackUtils.openEpisodeLink
 * </pre>
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 have their own cases; anything else falls to the SeasonClickHolder default.
     */
    public final int kind;
    public final Object owner;
    /**
     * Raw ArrayList; each case reads its elements as Episode2 and takes url, so entries must be
     * Episode2 instances or the read throws ClassCastException.
     */
    public final ArrayList items;
    public final Object media;
    /**
     * Index into items for every kind except 5; it must be within the list's range or the lookup
     * throws IndexOutOfBoundsException.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Constructor for the EpisodeSourceHolder owner; kind is fixed at 5.
     */
    public OptionClickListener(EpisodeSourceHolder holder, ArrayList items,
                               MediaItem3 media, int position,
                               Dialog dialog) {
        this.kind = 5;
        this.owner = holder;
        this.items = items;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * General constructor, where position comes before media, unlike the other two. The caller's
     * kind must match the runtime types of holder and media as the Javadoc table lists, or onClick
     * throws ClassCastException.
     */
    public OptionClickListener(Object holder, ArrayList items, int position,
                              Object media, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.items = items;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Fixes kind at 1; media holds the MediaItem2 and items the episode links.
     */
    public OptionClickListener(SourceHandler handler, MediaItem2 mediaItem,
                               ArrayList episodes, int position,
                               Dialog dialog) {
        this.kind = 1;
        this.owner = handler;
        this.media = mediaItem;
        this.items = episodes;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimeClickTarget owner = (AnimeClickTarget) this.owner;
                ArrayList<Episode2> streams = items;
                int pos = position;
                EpisodeSection section = (EpisodeSection) media;
                Dialog dialog = this.dialog;
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                String mediaLink = streams.get(pos).url;
                vlcIntent.setDataAndType(Uri.parse(mediaLink), "video/*");
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", section.getTitle());
                Bundle heads = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(vlcIntent, "poster", section.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(owner.holder.outer.userAgent, heads, "User-Agent");
                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", heads);
                vlcIntent.putExtra("headers", heads);
                vlcIntent.putExtra("secure_uri", true);
                // If the package is missing, startActivity throws ActivityNotFoundException and a
                // plain ACTION_VIEW on the store details URI is started instead; only the first
                // path hides the dialog.
                try {
                    owner.holder.outer.startActivity(vlcIntent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    vlcIntent = new Intent(Intent.ACTION_VIEW);
                    vlcIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    owner.holder.outer.startActivity(vlcIntent);
                }
                break;
            }
            case 1: {
                SourceHandler owner = (SourceHandler) this.owner;
                MediaItem2 mediaItem = (MediaItem2) media;
                ArrayList<Episode2> episodes = items;
                // Delegates to EpisodeClickHandler.playLink on the handler's parent, with the link
                // at position.
                EpisodeHandlers.EpisodeClickHandler.playLink(owner.parent, mediaItem, episodes.get(position).url);
                dialog.hide();
                break;
            }
            case 2: {
                ServerHolder owner = (ServerHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                MediaItem3 media = (MediaItem3) this.media;
                // The episode passed is the first episode of the media's first season whichever
                // link was chosen; both lists must not be empty.
                PlaybackUtils.openEpisodeLink(owner.host.outer.context, episodes.get(pos).url,
                        (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                        owner.host.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 3: {
                ServerItemHolder owner = (ServerItemHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                MediaItem3 media = (MediaItem3) this.media;
                // Kinds 3 and 4 make the same call and differ only in the owner type that is cast;
                // both reach context and status helper through outer.outer.
                PlaybackUtils.launchEpisodeLink(owner.outer.outer.context, episodes.get(pos).url,
                        (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                        owner.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 4: {
                PlayerSourceHolder owner = (PlayerSourceHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                MediaItem3 media = (MediaItem3) this.media;
                PlaybackUtils.launchEpisodeLink(owner.outer.outer.context, episodes.get(pos).url,
                        (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                        owner.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 5: {
                EpisodeSourceHolder owner = (EpisodeSourceHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                MediaItem3 media = (MediaItem3) this.media;
                int pos = position;
                // Kind 5 sends the first link, not the one at position, together with the whole
                // media.
                String link = episodes.get(0).url;
                StreamLink video = (StreamLink) media.getVideos().get(pos);
                PlaybackUtils.openMovieLink(owner.outer.outer.context, link,
                        media, owner.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 6: {
                EpisodeCallbacks owner = (EpisodeCallbacks) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                MediaItem2 media = (MediaItem2) this.media;
                // The activity serves both as the context and as the holder of the status helper.
                PlaybackUtils.openSerieLink(owner.activity, episodes.get(pos).url,
                        media, owner.activity.statusHelper);
                dialog.hide();
                break;
            }
            case 7: {
                ShareHolder owner = (ShareHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                MediaItem3 media = (MediaItem3) this.media;
                AnimeStatusHelper statusHelper = owner.parent.outer.outer.statusHelper;
                // launchMovieLink receives the media's first video cast to StreamLink, so the
                // media needs at least one video.
                PlaybackUtils.launchMovieLink(owner.parent.outer.outer.context, episodes.get(pos).url,
                        media, (StreamLink) media.getVideos().get(0));
                dialog.hide();
                break;
            }
            default: {
                SeasonClickHolder owner = (SeasonClickHolder) this.owner;
                ArrayList<Episode2> episodes = items;
                int pos = position;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) media;
                // The link comes from position while the episode is always the response's first;
                // the context is reached through parent.outer.outer.
                PlaybackUtils.openEpisodeLink(owner.parent.outer.outer.context, episodes.get(pos).url,
                        (Episode) response.getEpisodes().get(0),
                        owner.parent.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
        }
    }
}
