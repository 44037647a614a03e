/*
 * Routes a click in a dialog list to one of five actions chosen by kind. Kinds 0 and 2 play, cast
 * or offer a player picker for a selected quality of a movie item or an episode. Kind 1 writes
 * stored track choices into the player, kind 3 downloads, casts or opens a chosen link, and any
 * other kind handles a stream source of a season episode. target, data and extra are untyped, so
 * their real types depend on kind and each branch casts them; a mismatch fails with
 * ClassCastException at click time. The dialog's which index selects the quality or link in every
 * branch except kind 1.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.cast.framework.Session;
import com.google.common.collect.ImmutableList;
import com.pandaflix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import cast.CastHelper;
import app.ui.callbacks.DownloadHandler;
import app.ui.callbacks.DownloadStartListener;
import app.ui.callbacks.DownloadFileListener;
import media.EpisodeSection;
import media.MediaItem3;
import episodes.EpisodeClickTarget;
import helpers.LayoutParamsHelper;
import helpers.UserUtils;
import app.ui.click.AdOptionClickListener;
import app.ui.click.CloseEpisodeListener;
import app.ui.click.CloseOptionListener;
import app.ui.click.CloseSourceListener;
import app.ui.click.EasyPlexSourceListener;
import app.ui.click.ExternalPlayerClickListener;
import app.ui.click.ItemClickListener;
import app.ui.click.MxPlayerEpisodeListener;
import app.ui.click.MxPlayerSourceListener;
import app.ui.click.PlayerOptionClickListener;
import app.ui.click.VlcSourceListener;
import media.Episode;
import media.MediaItem2;
import media.StreamLink;
import responses.EpisodeStreamsResponse;
import streams.VideoQuality;
import tracks.TrackSelectionManager;
import app.util.AppConfig;
import util.MessageDialogs;
import watching.ContinueWatchingAdapter;
import watching.SeasonCastListener;
import watching.SeasonClickTarget;
import windows.WindowHelper;

/**
 * OptionClickHandler — DialogInterface.OnClickListener shared by several pickers:
 * stream selection, track selection and download link selection.
 */
public final class OptionClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 movie quality, 1 track selection, 2 episode quality, 3
     * download link, anything else season source.
     */
    public final int kind;
    /**
     * The three payloads change type with kind, e.g. for kind 3 target is a DownloadHandler, data
     * a List of StreamLink and extra an Episode.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    public OptionClickHandler(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DetailsSection section = (DetailsSection) target;
                MediaItem2 mediaItem = (MediaItem2) this.data;
                ArrayList<VideoQuality> qualities = (ArrayList<VideoQuality>) extra;
                // A connected cast session wins over every other choice: the picked quality's URL
                // is cast, e.g. which 2 casts qualities.get(2).url.
                Session castSession = androidx.appcompat.widget.CastHelpers.currentSession(section.owner.outer.activity);
                if (castSession != null && castSession.isConnected()) {
                    TrailerFragment.QualityOwner.startCast(section.owner, mediaItem, qualities.get(which).url);
                } else if (section.owner.outer.settings.get().getStreamPickerMode() == 1) {
                    // Reached only with no connected cast and picker mode 1: a bottom sheet of
                    // player choices is built; any other mode plays directly in the else branch.
                    final Dialog streamDialog = new Dialog(section.owner.outer.activity);
                    final WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(streamDialog, 1, R.layout.dialog_bottom_stream, false));
                    WindowHelper.apply(streamDialog, params);
                    // Bottom gravity with MATCH_PARENT in both axes makes the dialog fill the
                    // window from the bottom edge.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = streamDialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = streamDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex = streamDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast = streamDialog.findViewById(R.id.webCast);
                    // Each player option gets the same qualities list, which index, item and
                    // dialog, so whichever player is chosen receives the quality the user picked.
                    vlc.setOnClickListener(new PlayerOptionClickListener(section, qualities, which, mediaItem, streamDialog, 1));
                    mxPlayer.setOnClickListener(new MxPlayerOptionListener(section, qualities, which, mediaItem, streamDialog, 0));
                    webcast.setOnClickListener(new PlayerHost(section, qualities, which, mediaItem, streamDialog, 0));
                    easyplex.setOnClickListener(new ExternalPlayerClickListener(section, mediaItem, qualities, which, streamDialog));
                    streamDialog.show();
                    // The params are written to the window after show(), so the bottom, full-size
                    // layout is what the shown dialog uses.
                    streamDialog.getWindow().setAttributes(params);
                    streamDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new CloseOptionListener(streamDialog, 6));
                    streamDialog.show();
                    streamDialog.getWindow().setAttributes(params);
                } else {
                    // No cast and a picker mode other than 1: the picked URL plays at once.
                    TrailerFragment.QualityOwner.playDirect(section.owner, mediaItem, qualities.get(which).url);
                }
                break;
            case 1:
                // which is not read in this branch; the click only triggers applying the whole
                // state collected in the manager's groupStates.
                TrackSelectionParameters params = (TrackSelectionParameters) target;
                TrackSelectionManager manager =
                        (TrackSelectionManager) this.data;
                TrackSelectionManager.TrackSelectionCallbacks callbacks =
                        (TrackSelectionManager.TrackSelectionCallbacks) extra;

                ImmutableList<Integer> types = TrackSelectionManager.trackTypes;
                TrackSelectionParameters.Builder builder = params.buildUpon();
                // For each track type the builder is reset to the manager's view: disabled only
                // when a group state exists and says so, and every old override of that type is
                // cleared before the stored ones are added back, so earlier overrides of that type
                // never survive.
                for (int i = 0; i < TrackSelectionManager.trackTypes.size(); i++) {
                    int trackType = TrackSelectionManager.trackTypes.get(i);
                    TrackSelectionManager.TrackGroupState groupState =
                            manager.groupStates.get(trackType);
                    boolean disabled = groupState != null && groupState.disabled;
                    builder.setTrackTypeDisabled(trackType, disabled);
                    builder.clearOverridesOfType(trackType);
                    TrackSelectionManager.TrackGroupState groupState1 =
                            manager.groupStates.get(trackType);
                    // A type with no group state uses an empty map, leaving it enabled and with no
                    // overrides.
                    for (Iterator iterator = (groupState1 == null
                            ? Collections.emptyMap() : groupState1.overrides).values().iterator(); iterator.hasNext();) {
                        TrackSelectionOverride override = (TrackSelectionOverride) iterator.next();
                        builder.addOverride(override);
                    }
                }
                // The built parameters reach the player only through the callbacks object, which
                // must be a TrackSelectionApplier or the cast throws.
                TrackSelectionParameters parameters = builder.build();
                ((com.facebook.gamingservices.TrackSelectionApplier) callbacks).player.setTrackSelectionParameters(parameters);
                break;
            case 2:
                EpisodeClickTarget clickTarget = (EpisodeClickTarget) target;
                MediaItem3 mediaItem2 = (MediaItem3) this.data;
                ArrayList<VideoQuality> qualities2 = (ArrayList<VideoQuality>) extra;
                // Same three-way choice as kind 0, but for an episode item, with context and
                // settings taken from the holder's outer object.
                Session castSession2 = androidx.appcompat.widget.CastHelpers.currentSession(clickTarget.holder.outer.context);
                if (castSession2 != null && castSession2.isConnected()) {
                    clickTarget.holder.startCast(mediaItem2, qualities2.get(which).url);
                } else if (clickTarget.holder.outer.settingsManager.get().getStreamPickerMode() == 1) {
                    final Dialog streamDialog2 = new Dialog(clickTarget.holder.outer.context);
                    final WindowManager.LayoutParams params2 = LayoutParamsHelper.createParams(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(streamDialog2, 1, R.layout.dialog_bottom_stream, false));
                    WindowHelper.apply(streamDialog2, params2);
                    params2.gravity = Gravity.BOTTOM;
                    params2.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params2.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc2 = streamDialog2.findViewById(R.id.vlc);
                    LinearLayout mx2 = streamDialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easy2 = streamDialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast2 = streamDialog2.findViewById(R.id.webCast);
                    vlc2.setOnClickListener(new ItemClickListener(clickTarget, qualities2, which, mediaItem2, streamDialog2, 8));
                    mx2.setOnClickListener(new MxPlayerEpisodeListener(clickTarget, qualities2, which, mediaItem2, streamDialog2, 6));
                    webcast2.setOnClickListener(new AdOptionClickListener(clickTarget, qualities2, which, mediaItem2, streamDialog2, 4));
                    easy2.setOnClickListener(new EasyPlexEpisodeListener(clickTarget, mediaItem2, qualities2, which, streamDialog2));
                    streamDialog2.show();
                    streamDialog2.getWindow().setAttributes(params2);
                    streamDialog2.findViewById(R.id.bt_close)
                            .setOnClickListener(new CloseEpisodeListener(streamDialog2, 12));
                    streamDialog2.show();
                    streamDialog2.getWindow().setAttributes(params2);
                } else {
                    // Direct play also passes the item's episode number, unlike kind 0.
                    clickTarget.holder.playStream(mediaItem2,
                            qualities2.get(which).url, mediaItem2.getEpisodeNumber());
                }
                break;
            case 3:
                DownloadHandler metaProvider = (DownloadHandler) target;
                List<StreamLink> streamLinks = (List<StreamLink>) this.data;
                Episode repetition = (Episode) extra;
                // Throws NullPointerException up front when target is null, before any link is
                // read.
                Objects.requireNonNull(metaProvider);
                // Links of kind 1 are refused with the about_no_stream_download message; every
                // other kind goes on to the checks below.
                if (streamLinks.get(which).getKind() != 1) {
                    // The download mode flag only changes the final step: 1 ends in downloadStream
                    // and uses DownloadStartListener for casts, anything else ends in downloadFile
                    // and uses DownloadFileListener; the browser and cast checks are the same in
                    // both.
                    if (metaProvider.config.get().getDownloadModeFlag() == 1) {
                        // Browser is checked before castable, so a link with both flags set opens
                        // through an ACTION_VIEW intent and is never cast or downloaded.
                        if (streamLinks.get(which).getBrowser() == 1) {
                            metaProvider.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(streamLinks.get(which).getUrl())));
                        } else if (streamLinks.get(which).getCastable() == 1) {
                            // A fresh CastHelper replaces the handler's earlier one on each click.
                            metaProvider.castHelper = new CastHelper(metaProvider.context);
                            // The static castSession is replaced only when a cast id is set and
                            // not empty; otherwise the session stored by an earlier call stays.
                            if (metaProvider.config.get().getCastId() != null && !UserUtils.isCastIdEmpty(metaProvider.config)) {
                                CastHelper.castSession = androidx.appcompat.widget.CastHelpers.resolverKey(metaProvider.config, metaProvider.castHelper);
                            }
                            CastHelper castHelper = metaProvider.castHelper;
                            String castAppId = AppConfig.castAppId;
                            Objects.requireNonNull(castHelper);
                            // receiverId is static, so this assignment is shared by every
                            // CastHelper, not only the one created here.
                            CastHelper.receiverId = castAppId;
                            // The listener is set before resolve starts and carries the episode,
                            // links and index needed to continue with the chosen link.
                            metaProvider.castHelper.castListener = new DownloadStartListener(metaProvider, repetition, streamLinks, which);
                            metaProvider.castHelper.resolve(streamLinks.get(which).getUrl());
                        } else {
                            metaProvider.downloadStream(repetition,
                                    streamLinks.get(which).getUrl(), streamLinks.get(which));
                        }
                    } else if (streamLinks.get(which).getBrowser() == 1) {
                        metaProvider.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(streamLinks.get(which).getUrl())));
                    } else if (streamLinks.get(which).getCastable() == 1) {
                        // Same cast flow as above, but with DownloadFileListener.
                        metaProvider.castHelper = new CastHelper(metaProvider.context);
                        if (metaProvider.config.get().getCastId() != null && !UserUtils.isCastIdEmpty(metaProvider.config)) {
                            CastHelper.castSession = androidx.appcompat.widget.CastHelpers.resolverKey(metaProvider.config, metaProvider.castHelper);
                        }
                        CastHelper castHelper2 = metaProvider.castHelper;
                        String castAppId2 = AppConfig.castAppId;
                        Objects.requireNonNull(castHelper2);
                        CastHelper.receiverId = castAppId2;
                        metaProvider.castHelper.castListener = new DownloadFileListener(metaProvider, repetition, streamLinks, which);
                        metaProvider.castHelper.resolve(streamLinks.get(which).getUrl());
                    } else {
                        metaProvider.downloadFile(repetition,
                                streamLinks.get(which).getUrl(), streamLinks.get(which));
                    }
                } else {
                    MessageDialogs.showMessage(metaProvider.context, metaProvider.context.getString(R.string.about_no_stream_download));
                }
                break;
            default:
                SeasonClickTarget seasonClickTarget = (SeasonClickTarget) target;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) data;
                EpisodeSection section2 = (EpisodeSection) extra;
                Objects.requireNonNull(seasonClickTarget);
                // Every lookup reads the first episode of the response and its stream at index
                // which; a response without episodes or a which past the end of its streams
                // throws.
                if (((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostName() != null
                        && !((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostName().isEmpty()) {
                    // A non-blank host name becomes the global AppConfig.header and a non-blank
                    // host URL the global AppConfig.userAgent; null or empty values leave the
                    // earlier values in place for later requests.
                    AppConfig.header = ((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostName();
                }
                if (((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostUrl() != null
                        && !((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostUrl().isEmpty()) {
                    AppConfig.userAgent = ((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getHostUrl();
                }
                // Stream kind 1 opens directly and skips cast and picker, whereas kind 3 refuses
                // such links.
                if (((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getKind() == 1) {
                    ContinueWatchingAdapter.ContinueWatchingHolder.openDirect(seasonClickTarget.row,
                            ((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getUrl());
                } else if (((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getCastable() == 1) {
                    // Cast setup follows kind 3, but uses the adapter's helper and settings and a
                    // SeasonCastListener.
                    seasonClickTarget.row.owner.castHelper = new CastHelper(seasonClickTarget.row.owner.context);
                    if (seasonClickTarget.row.owner.settingsProvider.get().getCastId() != null
                            && !UserUtils.isCastIdEmpty(seasonClickTarget.row.owner.settingsProvider)) {
                        ContinueWatchingAdapter adapter = seasonClickTarget.row.owner;
                        CastHelper.castSession = androidx.appcompat.widget.CastHelpers.resolverKey(adapter.settingsProvider, adapter.castHelper);
                    }
                    CastHelper castHelper3 = seasonClickTarget.row.owner.castHelper;
                    String castId = AppConfig.castAppId;
                    Objects.requireNonNull(castHelper3);
                    CastHelper.receiverId = castId;
                    seasonClickTarget.row.owner.castHelper.castListener = new SeasonCastListener(seasonClickTarget, response, section2, which);
                    seasonClickTarget.row.owner.castHelper.resolve(
                            ((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getUrl());
                } else if (seasonClickTarget.row.owner.settingsProvider.get().getStreamPickerMode() == 1) {
                    // Picker mode 1 without a castable link shows the same bottom sheet; any other
                    // mode hands the row, response, section, index and URL to playStream.
                    final Dialog streamDialog3 = new Dialog(seasonClickTarget.row.owner.context);
                    final WindowManager.LayoutParams params3 = LayoutParamsHelper.createParams(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(streamDialog3, 1, R.layout.dialog_bottom_stream, false));
                    WindowHelper.apply(streamDialog3, params3);
                    params3.gravity = Gravity.BOTTOM;
                    params3.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params3.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc3 = streamDialog3.findViewById(R.id.vlc);
                    LinearLayout mx3 = streamDialog3.findViewById(R.id.mxPlayer);
                    LinearLayout easy3 = streamDialog3.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast3 = streamDialog3.findViewById(R.id.webCast);
                    vlc3.setOnClickListener(new VlcSourceListener(seasonClickTarget, response, which, streamDialog3, 3));
                    mx3.setOnClickListener(new MxPlayerSourceListener(seasonClickTarget, response, which, streamDialog3, 2));
                    webcast3.setOnClickListener(new DialogClickListener(seasonClickTarget, response, which, streamDialog3, 3));
                    easy3.setOnClickListener(new AdOptionClickListener(seasonClickTarget, response, section2, which, streamDialog3, 7));
                    streamDialog3.show();
                    streamDialog3.getWindow().setAttributes(params3);
                    streamDialog3.findViewById(R.id.bt_close)
                            .setOnClickListener(new CloseSourceListener(streamDialog3, 18));
                    streamDialog3.show();
                    streamDialog3.getWindow().setAttributes(params3);
                } else {
                    ContinueWatchingAdapter.ContinueWatchingHolder.playStream(seasonClickTarget.row, response, section2, which,
                            ((StreamLink) ((Episode) response.getEpisodes().get(0)).getStreams().get(which)).getUrl());
                }
        }
    }
}
