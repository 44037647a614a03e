/*
 * Plays the link a user picks in a stream dialog, with one branch for each option code from 0 to
 * 10 and one more branch for every other code. Each branch casts owner, list and item to the types
 * its caller supplies and reads the picked VideoLink's url, mostly at list index position. It
 * passes that url with the media object and the owner's context and settings manager to a
 * PlaybackUtils or holder method, then hides the dialog. Option 0 instead builds an external
 * player intent with a store fallback. A mismatch between option code and argument types fails
 * with ClassCastException at click time.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsHolder;
import com.pandaflix.ui.seriedetails.SerieDetailsAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import callbacks.DownloadCallbacks;
import episodes.EpisodeController;
import app.ui.handlers.EpisodeAdapter;
import app.ui.handlers.QualitySelectionCallback;
import links.VideoLink;
import media.EpisodeSection;
import media.MediaItem3;
import media.Episode;
import media.MediaItem2;
import responses.Response;
import watching.ContinueWatchingAdapter;
import resume.EpisodeStreamAction;
import resume.MediaStreamAction;
import resume.ShareHandler;
import seasons.Season;
import settings.SettingsManager;
import streams.MediaStream;
import util.PlaybackUtils;

// View.OnClickListener for player options
public final class PlayerOptionClickListener implements View.OnClickListener {
    public final Object item;
    public final Dialog dialog;
    /**
     * Branch selector: 0 to 10 each have their own branch, and any other value, negatives
     * included, takes the EpisodeStreamAction branch.
     */
    public final int option;
    /**
     * Usually the ArrayList of VideoLink choices, but option 8 keeps a MediaItem3 here, so that
     * option must be built with the Object-typed constructor.
     */
    public final Object list;
    /**
     * Index into the link list for most options; options 5 and 8 use it as an index into the
     * media's streams instead.
     */
    public final int position;

    public final Object owner;

    /**
     * Accepts only an ArrayList as list at compile time; StreamChoiceListener builds option 0
     * through the other constructor, passing owner, links, position, section.
     */
    public PlayerOptionClickListener(Object owner, Object item, ArrayList list, int position, Dialog dialog, int option) {
        this.option = option;
        this.owner = owner;
        this.item = item;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Argument order here is owner, list, position, item, unlike the other constructor's owner,
     * item, list, position; values passed in the wrong order compile but fail on the casts in
     * onClick.
     */
    public PlayerOptionClickListener(Object owner, Object list, int position, Object item, Dialog dialog, int option) {
        this.option = option;
        this.owner = owner;
        this.list = list;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * The nested checks act as a switch: each failed option test goes one level deeper, so the
     * branches appear from the innermost default outward to option 0 at the end.
     */
    @Override
    public void onClick(View view) {
        if (this.option != 0) {
            if (this.option != 1) {
                if (this.option != 2) {
                    if (this.option != 3) {
                        if (this.option != 4) {
                            if (this.option != 5) {
                                if (this.option != 6) {
                                    if (this.option != 7) {
                                        if (this.option != 8) {
                                            if (this.option != 9) {
                                                if (this.option != 10) {
                                                    // Every code above 10 or below 0 streams the
                                                    // response's first episode with the picked link.
                                                    EpisodeStreamAction episodeAction = (EpisodeStreamAction) this.owner;
                                                    ArrayList linkList = (ArrayList) this.list;
                                                    int episodeIndex = this.position;
                                                    Response response = (Response) this.item;
                                                    Dialog dialog = this.dialog;
                                                    PlaybackUtils.streamEpisode(episodeAction.parent.outer.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) response.getEpisodes().get(0), episodeAction.parent.outer.outer.settingsManager);
                                                    dialog.hide();
                                                    return;
                                                }
                                                // Option 10 opens the MediaItem3 itself with the
                                                // picked link through PlaybackUtils.openMedia.
                                                ShareHandler share = (ShareHandler) this.owner;
                                                ArrayList linkList = (ArrayList) this.list;
                                                int episodeIndex = this.position;
                                                MediaItem3 animeDetails = (MediaItem3) this.item;
                                                Dialog dialog = this.dialog;
                                                // Options 9, 10 and the default reach context and
                                                // settings through parent.outer.outer on the owner,
                                                // so a null link in that chain throws
                                                // NullPointerException.
                                                Context context = share.parent.outer.outer.context;
                                                String url = ((VideoLink) linkList.get(episodeIndex)).url;
                                                SettingsManager settingsManager = share.parent.outer.outer.settingsManager;
                                                MediaStream firstStream = (MediaStream) animeDetails.getStreams().get(0);
                                                PlaybackUtils.openMedia(context, url, animeDetails, settingsManager);
                                                dialog.hide();
                                                return;
                                            }
                                            // Option 9 works like option 10 but calls streamMedia.
                                            MediaStreamAction mediaAction = (MediaStreamAction) this.owner;
                                            ArrayList linkList = (ArrayList) this.list;
                                            int episodeIndex = this.position;
                                            MediaItem3 mediaDetails = (MediaItem3) this.item;
                                            Dialog dialog = this.dialog;
                                            PlaybackUtils.streamMedia(mediaAction.parent.outer.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, mediaDetails, mediaAction.parent.outer.outer.settingsManager);
                                            dialog.hide();
                                            return;
                                        }
                                        // Option 8 takes its media from list and its
                                        // EpisodeSection from item, and position indexes the
                                        // media's streams: position 1 resumes with the server of
                                        // stream 1, and no VideoLink is read.
                                        ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction action = (ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction) this.owner;
                                        MediaItem3 episodeDetails = (MediaItem3) this.list;
                                        int episodeIndex = this.position;
                                        EpisodeSection sectionDetails = (EpisodeSection) this.item;
                                        Dialog dialog = this.dialog;
                                        ContinueWatchingAdapter.ContinueWatchingHolder.resumeMedia(action.outer, episodeDetails, episodeIndex, sectionDetails, ((MediaStream) episodeDetails.getStreams().get(episodeIndex)).getServer());
                                        dialog.hide();
                                        return;
                                    }
                                    // Option 7: the response's first episode is streamed with the
                                    // picked link; an empty episode list plays nothing and leaves
                                    // the dialog shown.
                                    SerieDetailsAction action = (SerieDetailsAction) this.owner;
                                    Response response = (Response) this.item;
                                    ArrayList linkList = (ArrayList) this.list;
                                    int episodeIndex = this.position;
                                    Dialog dialog = this.dialog;
                                    // A null owner fails here rather than on the first field read.
                                    Objects.requireNonNull(action);
                                    Iterator it = response.getEpisodes().iterator();
                                    if (it.hasNext()) {
                                        PlaybackUtils.streamEpisode(action.holder.outer, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) it.next(), action.holder.outer.settingsManager);
                                        dialog.hide();
                                    }
                                    return;
                                }
                                // Option 6 opens a MediaItem2 through the callbacks' host, which
                                // serves both as the context and as the holder of the settings
                                // manager.
                                DownloadCallbacks callbacks = (DownloadCallbacks) this.owner;
                                ArrayList linkList = (ArrayList) this.list;
                                int episodeIndex = this.position;
                                MediaItem2 animeDetails = (MediaItem2) this.item;
                                Dialog dialog = this.dialog;
                                PlaybackUtils.openAnimeEpisode(callbacks.host, ((VideoLink) linkList.get(episodeIndex)).url, animeDetails, callbacks.host.settingsManager);
                                dialog.hide();
                                return;
                            }
                            // Option 5 always takes the url of link 0; position only chooses whose
                            // stream link is passed too, so position 2 sends linkList.get(0).url
                            // with getStreams().get(2).getLink().
                            EpisodeController.EpisodeControllerHolder.Picker picker = (EpisodeController.EpisodeControllerHolder.Picker) this.owner;
                            MediaItem3 episodeDetails = (MediaItem3) this.item;
                            ArrayList linkList = (ArrayList) this.list;
                            int episodeIndex = this.position;
                            Dialog dialog = this.dialog;
                            EpisodeController.EpisodeControllerHolder.startEpisodeStream(picker.outer, episodeDetails, ((VideoLink) linkList.get(0)).url, ((MediaStream) episodeDetails.getStreams().get(episodeIndex)).getLink());
                            dialog.hide();
                            return;
                        }
                        // Options 4 and 3 play the first episode of the first season through
                        // openEpisode; they differ only in the owner type that supplies context
                        // and settings.
                        EpisodeController.EpisodeControllerHolder.Chooser chooser = (EpisodeController.EpisodeControllerHolder.Chooser) this.owner;
                        ArrayList linkList = (ArrayList) this.list;
                        int episodeIndex = this.position;
                        MediaItem3 episodeDetails = (MediaItem3) this.item;
                        Dialog dialog = this.dialog;
                        // Whatever position is, the episode played is season 0's episode 0;
                        // position picks only the link.
                        PlaybackUtils.openEpisode(chooser.outer.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) ((Season) episodeDetails.getSeasons().get(0)).getEpisodes().get(0), chooser.outer.outer.settingsManager);
                        dialog.hide();
                        return;
                    }
                    EpisodeAdapter.EpisodeHolder.WatchAdsAction action = (EpisodeAdapter.EpisodeHolder.WatchAdsAction) this.owner;
                    ArrayList linkList = (ArrayList) this.list;
                    int episodeIndex = this.position;
                    MediaItem3 episodeDetails = (MediaItem3) this.item;
                    Dialog dialog = this.dialog;
                    PlaybackUtils.openEpisode(action.outer.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) ((Season) episodeDetails.getSeasons().get(0)).getEpisodes().get(0), action.outer.outer.settingsManager);
                    dialog.hide();
                    return;
                }
                // Option 2 plays that same first-season episode, but through streamEpisode.
                EpisodeAdapter.EpisodeHolder.PaymentAction action = (EpisodeAdapter.EpisodeHolder.PaymentAction) this.owner;
                ArrayList linkList = (ArrayList) this.list;
                int episodeIndex = this.position;
                MediaItem3 episodeDetails = (MediaItem3) this.item;
                Dialog dialog = this.dialog;
                PlaybackUtils.streamEpisode(action.outerHolder.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) ((Season) episodeDetails.getSeasons().get(0)).getEpisodes().get(0), action.outerHolder.outer.settingsManager);
                dialog.hide();
                return;
            }
            // Option 1 hands the MediaItem2 and the picked link to streamAnimeEpisode.
            QualitySelectionCallback qualityCallback = (QualitySelectionCallback) this.owner;
            ArrayList linkList = (ArrayList) this.list;
            int episodeIndex = this.position;
            MediaItem2 animeDetails = (MediaItem2) this.item;
            Dialog dialog = this.dialog;
            PlaybackUtils.streamAnimeEpisode(qualityCallback.holder.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, animeDetails, qualityCallback.holder.outer.settingsManager);
            dialog.hide();
            return;
        }
        AnimeDetailsHolder holder = (AnimeDetailsHolder) this.owner;
        ArrayList linkList = (ArrayList) this.list;
        int episodeIndex = this.position;
        EpisodeSection episodeDetails = (EpisodeSection) this.item;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(holder);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(((VideoLink) linkList.get(episodeIndex)).url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", episodeDetails.getTitle());
        Bundle headers = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", episodeDetails.getPosterPath());
        // One header bundle, holding a User-Agent from the settings manager, is attached under two
        // keys, next to a secure_uri flag set to true.
        android.support.v4.media.SharedHelpers.putUserAgent(holder.inner.outer.settingsManager, headers, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            // The dialog is hidden only if the player activity starts.
            holder.inner.outer.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException notFound) {
            // If the player package cannot take the intent, its store listing is opened through
            // the same activity and the dialog stays shown; with no app store either, the user is
            // told so.
            Intent storeIntent = new Intent("android.intent.action.VIEW");
            storeIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            try {
                holder.inner.outer.startActivity(storeIntent);
            } catch (ActivityNotFoundException noStore) {
                PlaybackUtils.showMessage(holder.inner.outer, holder.inner.outer.getString(R.string.no_player_or_store));
            }
        }
    }
}
