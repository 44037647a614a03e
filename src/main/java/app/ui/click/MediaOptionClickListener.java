/*
 * Dispatches a click in a media option dialog to one of seven actions picked by kind: download,
 * open in an external player, or pass a stream link to a playback or continue-watching routine.
 * owner, item and context are untyped and re-cast in each case as the Javadoc table lists, so
 * values that do not match kind end in ClassCastException. Cases given a link list always use its
 * first entry. Each path that completes closes the dialog, kind 0 by dismiss and the rest by hide,
 * except a failed external-player launch, which leaves it showing.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import anime.AnimeEpisode;
import app.dialog.click.ExternalPlayerHelper;
import app.ui.handlers.QualitySelectListener;
import app.ui.handlers.PromptRowAdapter;
import app.ui.handlers.SourceHolder;
import media.EpisodeSection;
import media.MediaItem3;
import models.PlayableItem;
import watching.ContinueWatchingAdapter;
import episodes.SeasonCastListener;
import links.Episode2;
import media.Episode;
import media.MediaItem2;
import media.StreamLink;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;

import java.util.ArrayList;

/**
 * Click listener for media option dialogs; {@code kind} selects the owner type.
 *
 * <pre>
 * kind   owner                       item                 context           behavior
 * 0      AnimeEpisodesAdapter        String stream link   Episode           PlaybackUtils.downloadEpisodeLink; dismiss
 * 1      ExternalPlayerHelper        PlayableItem         Context           open the link in VLC, or its store page if VLC is missing
 * 2      SourceHolder                ArrayList links      MediaItem3        PlaybackUtils.openEpisodeLink
 * 3      PromptRowHolder        String stream link   MediaItem2        PlaybackUtils.launchSerieLink
 * 4      QualitySelectListener       ArrayList links      MediaItem2        PlaybackUtils.sendSerieLink
 * 5      SeasonClickTarget           EpisodeStreamsResponse     EpisodeSection    ContinueWatchingHolder.openEpisode
 * other  SeasonCastListener          ArrayList links      EpisodeStreamsResponse  PlaybackUtils.sendEpisodeLink
 * </pre>
 */
public final class MediaOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;
    /**
     * This is the third payload and is an Android Context only for kind 1; the other kinds cast it
     * to a media or response type.
     */
    public final Object context;
    public final Dialog dialog;

    public MediaOptionClickListener(Object owner, Object item, Object context,
                                    Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimeEpisodesAdapter adapter = (AnimeEpisodesAdapter) owner;
                String url = (String) item;
                Episode episode = (Episode) context;
                PlaybackUtils.downloadEpisodeLink(adapter.context, url, adapter.media, adapter.settingsManager, episode, true);
                dialog.dismiss();
                break;
            }
            case 1: {
                ExternalPlayerHelper handler = (ExternalPlayerHelper) owner;
                PlayableItem mediaItem = (PlayableItem) item;
                Context ctx = (Context) context;
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                vlcIntent.setDataAndType(Uri.parse(mediaItem.link), "video/*");
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", mediaItem.getTitle());
                // The helper sets the poster extra and returns a new Bundle; the User-Agent from
                // the holder's outer object is then written into it, and the bundle is attached
                // under both the standard HTTP headers extra and a plain headers key.
                Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(vlcIntent, "poster", mediaItem.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(handler.holder.outer.userAgent, headers, "User-Agent");
                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                vlcIntent.putExtra("headers", headers);
                vlcIntent.putExtra("secure_uri", true);
                // startActivity throws ActivityNotFoundException when the package is not
                // installed; the catch then passes a fresh ACTION_VIEW intent and the store
                // details URI to a helper, and the dialog stays visible.
                try {
                    ctx.startActivity(vlcIntent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    vlcIntent = new Intent(Intent.ACTION_VIEW);
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=org.videolan.vlc",
                            vlcIntent, ctx, vlcIntent);
                }
                break;
            }
            case 2: {
                SourceHolder holder = (SourceHolder) owner;
                ArrayList<Episode2> links = (ArrayList<Episode2>) item;
                MediaItem3 media = (MediaItem3) context;
                // Uses the first link and the first episode of the media's first season; an empty
                // list at any of these steps throws IndexOutOfBoundsException.
                PlaybackUtils.openEpisodeLink(holder.host.outer.context, links.get(0).url,
                        (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                        holder.host.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 3: {
                // Kind 3 gets a single URL string rather than a list, so no index is involved.
                PromptRowAdapter.PromptRowHolder handler =
                        (PromptRowAdapter.PromptRowHolder) owner;
                String streamUrl = (String) item;
                MediaItem2 serie = (MediaItem2) context;
                PlaybackUtils.launchSerieLink(handler.outer.context, streamUrl, serie,
                        handler.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 4: {
                QualitySelectListener holder = (QualitySelectListener) owner;
                ArrayList<Episode2> links = (ArrayList<Episode2>) item;
                MediaItem2 serie = (MediaItem2) context;
                PlaybackUtils.sendSerieLink(holder.parent.outer.context, links.get(0).url,
                        serie, holder.parent.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 5: {
                ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget handler =
                        (ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget) owner;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) item;
                EpisodeSection section = (EpisodeSection) context;
                // Both the episode and its first video come from the response, so it needs at
                // least one episode with at least one video; openEpisode is given 0 as its index
                // argument.
                Episode episode = (Episode) response.getEpisodes().get(0);
                ContinueWatchingAdapter.ContinueWatchingHolder.openEpisode(handler.outer,
                        response, section, 0, ((StreamLink) episode.getVideos().get(0)).getLink());
                dialog.hide();
                break;
            }
            default: {
                SeasonCastListener holder = (SeasonCastListener) owner;
                ArrayList<Episode2> links = (ArrayList<Episode2>) item;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) context;
                // Unlike kind 2, the episode here is the response's first episode, and context and
                // status helper come from parent.outer.outer.
                PlaybackUtils.sendEpisodeLink(holder.parent.outer.outer.context, links.get(0).url,
                        (Episode) response.getEpisodes().get(0), holder.parent.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
        }
    }
}
