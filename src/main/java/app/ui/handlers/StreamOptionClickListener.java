/*
 * Click handler with five untyped slots whose meaning depends on mode. Mode 0 plays the first
 * stream of a list through the details fragment, and the default branch plays a given URL through
 * an episode controller; both then hide their dialog. Mode 1 works inside the running player. A
 * subtitle selection of kind 1 is downloaded as a zip and shown after a delay. Any other kind
 * rebuilds the player's media description from the current player UI with the new id and label,
 * then applies it.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.ShowSubtitleTask;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import mediainfo.PlayerMedia;
import app.data.episodes.MediaEpisode;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import app.data.subtitles.StreamSelection;
import app.hosts.model.StreamQuality;
import app.player.control.PlayerController;
import app.player.ui.PlayerUiController;
import episodes.EpisodeController;
import util.PlaybackUtils;
import app.util.SubtitleDownloadTask;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamOptionClickListener implements View.OnClickListener {
    /**
     * Slot roles per mode. In mode 0 the slots hold the callback, stream list, media item, episode
     * and dialog. In mode 1 they hold the player holder, subtitle selection, id, label and a URI
     * string. In the default branch, target, items, sourceUrl and dialog hold the episode holder,
     * URL, media item and dialog.
     */
    public final Object target;
    public final Object items;
    public final Object sourceUrl;
    public final Object extra;
    public final Object dialog;
    // Selects which of the click actions below this listener performs
    public final int mode;

    /**
     * Casts happen only in onClick, so a slot of the wrong type surfaces as a ClassCastException
     * when the user clicks, not here.
     */
    public StreamOptionClickListener(Object target, Object items, Object sourceUrl, Object extra, Object dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.items = items;
        this.sourceUrl = sourceUrl;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback callback = (AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback) target;
                ArrayList<StreamQuality> streams = (ArrayList<StreamQuality>) items;
                MediaItem3 item = (MediaItem3) sourceUrl;
                MediaEpisode streamLink = (MediaEpisode) extra;
                Dialog dialog = (Dialog) this.dialog;
                Context context = callback.detailsCallbacks.fragment.context;
                // Always plays the first stream, so the list must be non-empty; an empty list
                // makes get(0) throw IndexOutOfBoundsException.
                String url = streams.get(0).link;
                AnimeStatusHelper status = callback.detailsCallbacks.fragment.settings;
                // The episode carried in extra is passed along with the item and the first
                // stream's link.
                PlaybackUtils.playFromSource(context, url, item, streamLink);
                dialog.hide();
                break;
            }
            case 1: {
                PlayerController.PlayerControllerHolder holder = (PlayerController.PlayerControllerHolder) target;
                StreamSelection selection = (StreamSelection) items;
                // In this mode sourceUrl carries the id and the dialog slot carries a URI string,
                // whatever the slot names suggest.
                String id = (String) sourceUrl;
                String label = (String) extra;
                // Parsed as a Uri further down to read the media duration for the rebuilt
                // description.
                String downloadId = (String) this.dialog;
                int requestCode = PlayerController.PlayerControllerHolder.requestCode;
                // Fails fast with NullPointerException before any player work if the holder is
                // null.
                Objects.requireNonNull(holder);
                // Kind 1 takes the download path and returns early; every other kind is applied
                // straight from the player UI state below.
                if (selection.getKind() == 1) {
                    // The zip goes under the app's external files directory, in a subfolder named
                    // after the data directory path, so every kind-1 selection targets the same
                    // subs.zip path.
                    String path = holder.controller.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                    // The task gets the holder and id for its completion step, and execute passes
                    // the selection's URL as the download source.
                    new SubtitleDownloadTask(path, new com.applovin.exoplayer2.a.r_2(holder, id, 8)).execute(selection.getUrl());
                    // The toast text joins a fixed prefix, the selection's label and a localized
                    // suffix.
                    Toast toast = Toast.makeText(holder.controller.activity, android.support.v4.media.SharedHelpers.builder("The ") + selection.getLabel() + holder.controller.activity.getString(R.string.ready_5sec), Toast.LENGTH_LONG);
                    toast.show();
                    ((EasyPlexMainPlayer) holder.controller.player).onSubtitleSelected();
                    // Posted on the main looper so the display runs on the UI thread after a fixed
                    // 4000 ms; the delay is not linked to when the download task finishes.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowSubtitleTask(holder, id, label, 4), 4000L);
                    return;
                }
                // Media type name "0" with a non-null id takes the first layout; any other type,
                // or a null id, takes the second. Both layouts then run the same order: store the
                // description on the controller, set it on the activity, recheck the cast state,
                // notify the player of the subtitle choice and show the label.
                if (((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMediaTypeName().equals("0") && id != null) {
                    String streamUrl = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getStreamUrl();
                    String mediaType = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMediaTypeName();
                    String castLabel = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getCastLabel();
                    String posterUri = String.valueOf(((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getPosterUri());
                    String mediaTitle = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMovieTitle();
                    String subtitleTrack = String.valueOf(((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleUri());
                    // The clicked label goes into the second slot and the id right after the
                    // episode number. The duration comes from the URI held in downloadId, and
                    // several slots are passed as null in this layout.
                    holder.controller.mediaInfo = PlayerMedia.create(streamUrl, label, castLabel, mediaType, mediaTitle, subtitleTrack, posterUri,
                            String.valueOf(PlaybackUtils.getDuration(holder.controller.activity, Uri.parse(downloadId))),
                            null, null, null, null, null, null, null, null,
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleLabel(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).episodeNumber.get(), id,
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getEpisodeId(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getPlaybackLabel(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).errorDialogEvent.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).nextEpisodeEvent.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMovieImage(), null,
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).volumeLevel.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getEpisodeTitle(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSeasonNumber(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).playerVisibleEvent.get());

                    ((EasyPlexMainPlayer) holder.controller.activity).setMedia(holder.controller.mediaInfo);
                    ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).checkCastState();
                    ((EasyPlexMainPlayer) holder.controller.player).onSubtitleSelected();
                    ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).showSubtitleLabel(label);
                } else {
                    // Same rebuild, but the second slot takes the intro label, and slots left null
                    // in the first layout are filled from the UI, such as server id, media type
                    // and stream quality.
                    String streamUrl = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getStreamUrl();
                    String introLabel = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getIntroLabel();
                    String mediaType = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMediaTypeName();
                    String castLabel = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getCastLabel();
                    String posterUri = String.valueOf(((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getPosterUri());
                    String mediaTitle = ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMovieTitle();
                    // Integer.parseInt on the aspect label throws NumberFormatException when that
                    // label is not a decimal integer, and this happens before setMedia is reached.
                    holder.controller.mediaInfo = PlayerMedia.create(streamUrl, introLabel, castLabel, mediaType, mediaTitle,
                            String.valueOf(((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleUri()), posterUri,
                            String.valueOf(PlaybackUtils.getDuration(holder.controller.activity, Uri.parse(downloadId))),
                            Integer.parseInt(((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getAspectLabel()), null,
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleLanguage(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getServerId(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMediaType(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getServerId(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).progressEvent.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleLanguage(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSubtitleLabel(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).episodeNumber.get(), id,
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getEpisodeId(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getPlaybackLabel(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).errorDialogEvent.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).nextEpisodeEvent.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getMovieImage(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getStreamQuality(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).volumeLevel.get(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getEpisodeTitle(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).getSeasonNumber(),
                            ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).playerVisibleEvent.get());
                    ((EasyPlexMainPlayer) holder.controller.activity).setMedia(holder.controller.mediaInfo);
                    ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).checkCastState();
                    ((EasyPlexMainPlayer) holder.controller.player).onSubtitleSelected();
                    ((PlayerUiController) ((EasyPlexMainPlayer) holder.controller.activity).getPlayerUi()).showSubtitleLabel(label);
                }
                break;
            }
            default: {
                // Any mode other than 0 and 1 lands here.
                EpisodeController.EpisodeControllerHolder holder = (EpisodeController.EpisodeControllerHolder) target;
                String url = (String) items;
                MediaItem3 item = (MediaItem3) sourceUrl;
                Dialog dialog = (Dialog) this.dialog;
                // Plays the URL using the outer controller's context and settings manager, then
                // hides the dialog so it can be shown again.
                PlaybackUtils.playFromSourceWithOptions(holder.outer.context, url, item, holder.outer.settingsManager);
                dialog.hide();
                break;
            }
        }
    }
}
