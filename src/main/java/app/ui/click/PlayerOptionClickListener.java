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
    public final int option;
    public final Object list;
    public final int position;

    public final Object owner;

    /**
     * The two constructors differ only in argument order. list is usually an ArrayList of
     * VideoLink, but option 8 passes a MediaItem3, so the field is typed Object.
     */
    public PlayerOptionClickListener(Object owner, Object item, ArrayList list, int i, Dialog dialog, int option) {
        this.option = option;
        this.owner = owner;
        this.item = item;
        this.list = list;
        this.position = i;
        this.dialog = dialog;
    }

    public PlayerOptionClickListener(Object owner, Object list, int i, Object item, Dialog dialog, int option) {
        this.option = option;
        this.owner = owner;
        this.list = list;
        this.position = i;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * option selects both the owner type and the playback call; a wrong owner, list or item type
     * for the given option throws ClassCastException at the cast.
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
                                                    // Any option outside 0 to 10 lands here; the picked
                                                    // link plays the first episode of the response, so
                                                    // getEpisodes() must not be empty.
                                                    EpisodeStreamAction episodeAction = (EpisodeStreamAction) this.owner;
                                                    ArrayList linkList = (ArrayList) this.list;
                                                    int episodeIndex = this.position;
                                                    Response response2 = (Response) this.item;
                                                    Dialog dialog = this.dialog;
                                                    PlaybackUtils.streamEpisode(episodeAction.parent.outer.outer.context, ((VideoLink) linkList.get(episodeIndex)).url, (Episode) response2.getEpisodes().get(0), episodeAction.parent.outer.outer.settingsManager);
                                                    dialog.hide();
                                                    return;
                                                }
                                                // Option 10: the picked link is opened together with
                                                // the media item.
                                                ShareHandler share = (ShareHandler) this.owner;
                                                ArrayList linkList2 = (ArrayList) this.list;
                                                int episodeIndex2 = this.position;
                                                MediaItem3 animeDetails2 = (MediaItem3) this.item;
                                                Dialog dialog2 = this.dialog;
                                                Context context = share.parent.outer.outer.context;
                                                String url = ((VideoLink) linkList2.get(episodeIndex2)).url;
                                                SettingsManager settingsManager = share.parent.outer.outer.settingsManager;
                                                MediaStream firstStream = (MediaStream) animeDetails2.getStreams().get(0);
                                                PlaybackUtils.openMedia(context, url, animeDetails2, settingsManager);
                                                dialog2.hide();
                                                return;
                                            }
                                            // Option 9: the picked link is streamed as the given
                                            // media item.
                                            MediaStreamAction mediaAction = (MediaStreamAction) this.owner;
                                            ArrayList linkList3 = (ArrayList) this.list;
                                            int episodeIndex3 = this.position;
                                            MediaItem3 mediaDetails = (MediaItem3) this.item;
                                            Dialog dialog3 = this.dialog;
                                            PlaybackUtils.streamMedia(mediaAction.parent.outer.outer.context, ((VideoLink) linkList3.get(episodeIndex3)).url, mediaDetails, mediaAction.parent.outer.outer.settingsManager);
                                            dialog3.hide();
                                            return;
                                        }
                                        // Option 8: list carries a MediaItem3 and position indexes
                                        // its streams, not a link list; the server of that stream
                                        // is passed to resumeMedia.
                                        ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction action = (ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction) this.owner;
                                        MediaItem3 episodeDetails = (MediaItem3) this.list;
                                        int episodeIndex4 = this.position;
                                        EpisodeSection sectionDetails = (EpisodeSection) this.item;
                                        Dialog dialog4 = this.dialog;
                                        ContinueWatchingAdapter.ContinueWatchingHolder.resumeMedia(action.outer, episodeDetails, episodeIndex4, sectionDetails, ((MediaStream) episodeDetails.getStreams().get(episodeIndex4)).getServer());
                                        dialog4.hide();
                                        return;
                                    }
                                    // Option 7: the response's first episode is streamed with the
                                    // picked link; an empty episode list plays nothing and leaves
                                    // the dialog shown.
                                    SerieDetailsAction action2 = (SerieDetailsAction) this.owner;
                                    Response response = (Response) this.item;
                                    ArrayList linkList4 = (ArrayList) this.list;
                                    int episodeIndex5 = this.position;
                                    Dialog dialog5 = this.dialog;
                                    Objects.requireNonNull(action2);
                                    Iterator it = response.getEpisodes().iterator();
                                    if (it.hasNext()) {
                                        PlaybackUtils.streamEpisode(action2.holder.outer, ((VideoLink) linkList4.get(episodeIndex5)).url, (Episode) it.next(), action2.holder.outer.settingsManager);
                                        dialog5.hide();
                                    }
                                    return;
                                }
                                // Option 6: the picked link is opened as an anime episode on the
                                // callback host.
                                DownloadCallbacks callbacks = (DownloadCallbacks) this.owner;
                                ArrayList linkList5 = (ArrayList) this.list;
                                int episodeIndex6 = this.position;
                                MediaItem2 animeDetails4 = (MediaItem2) this.item;
                                Dialog dialog6 = this.dialog;
                                PlaybackUtils.openAnimeEpisode(callbacks.host, ((VideoLink) linkList5.get(episodeIndex6)).url, animeDetails4, callbacks.host.settingsManager);
                                dialog6.hide();
                                return;
                            }
                            // Option 5: the url always comes from index 0 of the list, while
                            // position picks the stream whose link is passed alongside it.
                            EpisodeController.EpisodeControllerHolder.Picker picker = (EpisodeController.EpisodeControllerHolder.Picker) this.owner;
                            MediaItem3 episodeDetails2 = (MediaItem3) this.item;
                            ArrayList linkList6 = (ArrayList) this.list;
                            int episodeIndex7 = this.position;
                            Dialog dialog7 = this.dialog;
                            EpisodeController.EpisodeControllerHolder.startEpisodeStream(picker.outer, episodeDetails2, ((VideoLink) linkList6.get(0)).url, ((MediaStream) episodeDetails2.getStreams().get(episodeIndex7)).getLink());
                            dialog7.hide();
                            return;
                        }
                        // Option 4: plays the first episode of the first season; both lists must
                        // be non-empty or get(0) throws.
                        EpisodeController.EpisodeControllerHolder.Chooser chooser = (EpisodeController.EpisodeControllerHolder.Chooser) this.owner;
                        ArrayList linkList7 = (ArrayList) this.list;
                        int episodeIndex8 = this.position;
                        MediaItem3 episodeDetails3 = (MediaItem3) this.item;
                        Dialog dialog8 = this.dialog;
                        PlaybackUtils.openEpisode(chooser.outer.outer.context, ((VideoLink) linkList7.get(episodeIndex8)).url, (Episode) ((Season) episodeDetails3.getSeasons().get(0)).getEpisodes().get(0), chooser.outer.outer.settingsManager);
                        dialog8.hide();
                        return;
                    }
                    // Option 3: same first-season, first-episode lookup as option 4, opened
                    // through the watch-ads owner.
                    EpisodeAdapter.EpisodeHolder.WatchAdsAction action3 = (EpisodeAdapter.EpisodeHolder.WatchAdsAction) this.owner;
                    ArrayList linkList8 = (ArrayList) this.list;
                    int episodeIndex9 = this.position;
                    MediaItem3 episodeDetails4 = (MediaItem3) this.item;
                    Dialog dialog9 = this.dialog;
                    PlaybackUtils.openEpisode(action3.outer.outer.context, ((VideoLink) linkList8.get(episodeIndex9)).url, (Episode) ((Season) episodeDetails4.getSeasons().get(0)).getEpisodes().get(0), action3.outer.outer.settingsManager);
                    dialog9.hide();
                    return;
                }
                // Option 2: streams the first episode of the first season with the picked link.
                EpisodeAdapter.EpisodeHolder.PaymentAction action4 = (EpisodeAdapter.EpisodeHolder.PaymentAction) this.owner;
                ArrayList linkList9 = (ArrayList) this.list;
                int episodeIndex10 = this.position;
                MediaItem3 episodeDetails5 = (MediaItem3) this.item;
                Dialog dialog10 = this.dialog;
                PlaybackUtils.streamEpisode(action4.outerHolder.outer.context, ((VideoLink) linkList9.get(episodeIndex10)).url, (Episode) ((Season) episodeDetails5.getSeasons().get(0)).getEpisodes().get(0), action4.outerHolder.outer.settingsManager);
                dialog10.hide();
                return;
            }
            // Option 1: streams the picked link as an anime episode.
            QualitySelectionCallback qualityCallback = (QualitySelectionCallback) this.owner;
            ArrayList linkList10 = (ArrayList) this.list;
            int episodeIndex11 = this.position;
            MediaItem2 animeDetails5 = (MediaItem2) this.item;
            Dialog dialog11 = this.dialog;
            PlaybackUtils.streamAnimeEpisode(qualityCallback.holder.outer.context, ((VideoLink) linkList10.get(episodeIndex11)).url, animeDetails5, qualityCallback.holder.outer.settingsManager);
            dialog11.hide();
            return;
        }
        // Option 0 builds the same package-limited player intent as ActionClickListener2 with
        // action 1, using the section's title and poster path.
        AnimeDetailsHolder holder2 = (AnimeDetailsHolder) this.owner;
        ArrayList linkList11 = (ArrayList) this.list;
        int episodeIndex12 = this.position;
        EpisodeSection episodeDetails6 = (EpisodeSection) this.item;
        Dialog dialog12 = this.dialog;
        Objects.requireNonNull(holder2);
        Intent i2 = new Intent("android.intent.action.VIEW");
        i2.setDataAndType(Uri.parse(((VideoLink) linkList11.get(episodeIndex12)).url), "video/*");
        i2.setPackage("com.mxtech.videoplayer.ad");
        i2.putExtra("title", episodeDetails6.getTitle());
        Bundle headers2 = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(i2, "poster", episodeDetails6.getPosterPath());
        android.support.v4.media.SharedHelpers.putUserAgent(holder2.inner.outer.settingsManager, headers2, "User-Agent");
        i2.putExtra("android.media.intent.extra.HTTP_HEADERS", headers2);
        i2.putExtra("headers", headers2);
        i2.putExtra("secure_uri", true);
        try {
            holder2.inner.outer.startActivity(i2);
            // The dialog is hidden only when the launch succeeds.
            dialog12.hide();
        } catch (ActivityNotFoundException unused2) {
            // If the player package cannot take the intent, its store listing is opened through
            // the same activity and the dialog stays shown; with no app store either, the user is
            // told so.
            Intent intent3 = new Intent("android.intent.action.VIEW");
            intent3.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            try {
                holder2.inner.outer.startActivity(intent3);
            } catch (ActivityNotFoundException noStore) {
                PlaybackUtils.showMessage(holder2.inner.outer, holder2.inner.outer.getString(R.string.no_player_or_store));
            }
        }
    }
}
