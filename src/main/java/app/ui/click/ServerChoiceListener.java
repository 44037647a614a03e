/*
 * Acts on the row picked in a server or quality list dialog: the index given to onClick selects
 * the video or stream, while the position field keeps the episode's place. Kind 2 stores the
 * video's header and user agent in shared static fields, then opens embed links in EmbedActivity,
 * sends supported-host links through a LinkResolver with a SeasonController callback, and casts,
 * offers a player sheet or plays any other link. Kind 1 builds a MediaModel and plays it. Kind 0
 * and any other kind cast when connected, else offer the sheet when the chooser setting is 1, else
 * play directly.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ui.callbacks.DownloadHost;
import app.ui.callbacks.DownloadHost.ItemHolder.ResolveCallback;
import app.ui.callbacks.SeasonController;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import resolver.LinkResolver;
import click.DismissDialogListener;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Holds a CastSession for kind 2, and for every other kind an ArrayList of models.Episode
     * whose url is read at the picked index.
     */
    public final Object items;
    /**
     * The episode's position in its list, passed on to playback. It is separate from the index
     * argument of onClick, which picks the stream.
     */
    public final int position;
    public final Object owner;
    /**
     * A videos.SeasonEpisode for kinds 0 and 2 and the default, and a media.MediaDetail for kind
     * 1.
     */
    public final Object target;
    public final int kind;

    /**
     * The caller chooses kind here. 0 expects an EpisodeStreamHandler, 2 a DownloadHost.ItemHolder
     * with a CastSession as items, and any other value a ResolveCallback. Passing 1 makes onClick
     * cast the SeasonEpisode to MediaDetail and throw ClassCastException.
     */
    public ServerChoiceListener(final Object owner, final videos.SeasonEpisode videoSource,
                         final Object items, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = videoSource;
        this.items = items;
        this.position = position;
    }

    /**
     * Always builds a kind 1 listener, the only kind whose target is a MediaDetail.
     */
    public ServerChoiceListener(final playerui.EpisodeSelectionListener episodeSelectionListener, final media.MediaDetail episodeInfo,
                         final int position, final ArrayList arrayList) {
        this.kind = 1;
        this.owner = episodeSelectionListener;
        this.target = episodeInfo;
        this.position = position;
        this.items = arrayList;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int index) {
        // Each branch casts owner, target and items back to its own types, so a field of the wrong
        // class throws ClassCastException on tap.
        switch (this.kind) {
            case 2:
                final DownloadHost.ItemHolder downloadHolder = (DownloadHost.ItemHolder) this.owner;
                final videos.SeasonEpisode downloadEpisode = (videos.SeasonEpisode) this.target;
                final CastSession session = (CastSession) this.items;
                final int downloadPosition = this.position;
                int holderState = DownloadHost.ItemHolder.state;
                // The header and user agent are copied to shared static fields when they are
                // non-empty. A null or empty value clears the field, so the previous stream's value
                // is not sent with this one.
                if (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getHeader() != null && !((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getHeader().isEmpty()) {
                    util.Constants.streamHeader = (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getHeader());
                } else {
                    util.Constants.streamHeader = null;
                }
                if (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getUserAgent() != null && !((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getUserAgent().isEmpty()) {
                    util.Constants.streamUserAgent = (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getUserAgent());
                } else {
                    util.Constants.streamUserAgent = null;
                }
                // An embed flag of 1 takes priority over the supported-hosts flag: the link opens
                // in EmbedActivity under the extra "link", with no casting or player sheet.
                if (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getEmbed()==1){
                    Intent intent = new Intent(downloadHolder.handler.context, EmbedActivity.class);
                    intent.putExtra("link", ((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getLink());
                    downloadHolder.handler.context.startActivity(intent);
                } else  if (((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getSupportedHosts()==1){

                    // the link has to be resolved before it can be played
                    CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                    // A new resolver is built on every tap and stored on the handler, replacing
                    // any earlier one.
                    downloadHolder.handler.linkResolver = new LinkResolver(downloadHolder.handler.context);
                    // When the resolver config is null or counts as empty, the static
                    // LinkResolver.config is not assigned and keeps whatever value it already had.
                    if (downloadHolder.handler.settingsManager.getSettings().getResolverConfig()
                            != null && !helpers.SettingsChecks.isConfigEmpty(downloadHolder.handler.settingsManager)) {
                        LinkResolver.config =
                                androidx.appcompat.widget.CastHelpers.resolverKey(downloadHolder.handler.settingsManager,
                                        downloadHolder.handler.linkResolver);
                    }

                    // The token is copied from Constants on every tap, so a changed resolverToken
                    // reaches the next resolve.
                    LinkResolver.token = util.Constants.resolverToken;
                    // The controller receives the cast session read at tap time, not the session
                    // given to the constructor.
                    downloadHolder.handler.linkResolver.callback = new SeasonController( downloadHolder, downloadEpisode, index,  castSession);
                    // The callback is assigned before resolve is called, so the resolver already
                    // has its receiver when the link is handed over.
                    downloadHolder.handler.linkResolver.resolve(((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getLink());

                }
                else {
                    // For a direct link, cast when session is connected. Otherwise show the
                    // chooser if the setting is 1, or else play in the app.
                    if (session != null && session.isConnected()) {
                        // This uses the session passed in as items at construction, not one read
                        // at tap time.
                        downloadHolder.castEpisode(downloadEpisode, session, ((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getLink());
                    } else if (downloadHolder.handler.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {

                        // The sheet is built only for direct links; embed and supported-host links
                        // never reach it.
                        final Dialog sheet = new Dialog(downloadHolder.handler.context);
                        final WindowManager.LayoutParams layoutParams = helpers.WindowParams.create(0,
                                android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                        dialogs.DialogLayoutHelper.copyAttributes(sheet, layoutParams);
                        // A full-size bottom sheet.
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        final LinearLayout vlc = sheet.findViewById(R.id.vlc);
                        final LinearLayout mxPlayer = sheet.findViewById(R.id.mxPlayer);
                        final LinearLayout easyplexPlayer = sheet.findViewById(R.id.easyplexPlayer);
                        final LinearLayout web_cast = sheet.findViewById(R.id.webCast);
                        // The vlc, mxPlayer and webCast buttons get the holder, the episode and
                        // the video index; the in-app button also gets downloadPosition.
                        vlc.setOnClickListener(new VlcStreamListener(downloadHolder, downloadEpisode, index, sheet, 2));
                        mxPlayer.setOnClickListener(new MxPlayerStreamListener(downloadHolder, downloadEpisode, index, sheet, 3));
                        web_cast.setOnClickListener(new WebCastStreamListener(downloadHolder, downloadEpisode, index, sheet, 5));
                        easyplexPlayer.setOnClickListener(new EasyPlexStreamListener(downloadHolder, downloadEpisode, downloadPosition, index, sheet, 1));
                        // Attributes are applied after show, and show plus setAttributes run again
                        // after the close button is wired.
                        sheet.show();
                        sheet.getWindow().setAttributes(layoutParams);
                        sheet.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(sheet, 13));

                        sheet.show();
                        sheet.getWindow().setAttributes(layoutParams);
                    } else {
                        // The EpisodeVideo at index is passed along with its link, so playback
                        // gets that video's own fields as well as the URL.
                        downloadHolder.playEpisode(downloadEpisode, downloadPosition, ((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)).getLink(), ((videos.EpisodeVideo) downloadEpisode.getVideos().get(index)));
                    }
                }

                break;
            case 1:
                final playerui.EpisodeSelectionListener selectionListener = (playerui.EpisodeSelectionListener) this.owner;
                final media.MediaDetail episodeInfo = (media.MediaDetail) this.target;
                final int position = this.position;
                final ArrayList episodes = (ArrayList) this.items;
                // Both id arguments are episodeInfo.getId() as a string. The name, still path,
                // overview, vote average and air date come from the episode at position, while the
                // URL comes from the picked entry at index, so the two numbers address different
                // lists. Season and episode ids are read from the player's PlayerController at
                // this moment.
                selectionListener.player.currentMedia = playback.MediaModel.create(
                        String.valueOf(episodeInfo.getId()),
                        String.valueOf(episodeInfo.getId()),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getName(),
                        "0",
                        episodeInfo.getTitle(),
                        ((models.Episode) episodes.get(index)).url,
                        episodeInfo.getPosterPath(), null, null, null, null, null, null, null,
                        null, null, null, ((content.Episode) episodeInfo.getEpisodes().get(position)).getStillPath(), null,
                        episodeInfo.getImdbId(), episodeInfo.getGenre(),
                        ((app.player.control.PlayerController) selectionListener.player.getPlayerController()).seasonId.get(),
                        ((app.player.control.PlayerController) selectionListener.player.getPlayerController()).episodeId.get(),
                        selectionListener.player.playerSource,
                        null,
                        episodeInfo.getBackdropPath(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getOverview(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getVoteAverage(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getAirDate()
                );
                // The new model is stored in currentMedia before playMedia receives it.
                selectionListener.player.playMedia(selectionListener.player.currentMedia);
                break;
            case 0:
                final EpisodeStreamHandler streamHandler = (EpisodeStreamHandler) this.owner;
                final videos.SeasonEpisode videoSource = (videos.SeasonEpisode) this.target;
                final ArrayList streams = (ArrayList) this.items;
                final int episodePosition = this.position;
                // Kind 0 reads the session from the adapter's context through CastHelpers at tap
                // time, rather than taking one at construction.
                final CastSession currentSession = androidx.appcompat.widget.CastHelpers.currentSession(streamHandler.holder.adapter.context);
                if (currentSession != null && currentSession.isConnected()) {
                    // Casting uses the url of the picked stream entry, with videoSource as the
                    // episode.
                    streamHandler.holder.castEpisode(videoSource, currentSession, ((models.Episode) streams.get(index)).url);
                } else {
                    if (streamHandler.holder.adapter.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {
                        final Dialog sheet = new Dialog(streamHandler.holder.adapter.context);
                        final WindowManager.LayoutParams layoutParams = helpers.WindowParams.create(0,
                                android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                        dialogs.DialogLayoutHelper.copyAttributes(sheet, layoutParams);
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        final LinearLayout vlc = sheet.findViewById(R.id.vlc);
                        final LinearLayout mxPlayer = sheet.findViewById(R.id.mxPlayer);
                        final LinearLayout easyplexPlayer = sheet.findViewById(R.id.easyplexPlayer);
                        final LinearLayout web_cast = sheet.findViewById(R.id.webCast);
                        // Each sheet listener gets the stream list, the index and videoSource;
                        // only the in-app button also gets the episode position.
                        vlc.setOnClickListener(new VlcOptionListener(streamHandler, streams, index, videoSource, sheet, 1));
                        mxPlayer.setOnClickListener(new MxPlayerOptionListener(streamHandler, streams, index, videoSource, sheet, 1));
                        web_cast.setOnClickListener(new WebCastOptionListener(streamHandler, streams, index, videoSource, sheet, 0));
                        easyplexPlayer.setOnClickListener(new EasyPlexOptionListener(streamHandler, videoSource, episodePosition, streams, index, sheet, 0));
                        sheet.show();
                        sheet.getWindow().setAttributes(layoutParams);
                        sheet.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(sheet, 1));

                        // show and setAttributes repeat after the close button is wired, as in the
                        // other sheets.
                        sheet.show();
                        sheet.getWindow().setAttributes(layoutParams);
                    } else {
                        // index must be valid in both streams and videoSource.getVideos(), because
                        // the URL and the EpisodeVideo are each read at it.
                        streamHandler.holder.playEpisode(
                                videoSource,
                                episodePosition,
                                ((models.Episode) streams.get(index)).url,
                                ((videos.EpisodeVideo) videoSource.getVideos().get(index)));
                    }
                }
                break;
            default:
                // Any kind other than 0, 1 and 2 lands here and expects a ResolveCallback with a
                // list of resolved qualities.
                final ResolveCallback resolveCallback = (ResolveCallback) this.owner;
                final videos.SeasonEpisode resolvedEpisode = (videos.SeasonEpisode) this.target;
                final ArrayList qualities = (ArrayList) this.items;
                final int positionNumber = this.position;
                // The session comes from the shared CastContext, as in the supported-host path of
                // kind 2.
                CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {

                    // The URL is the url of the chosen quality in the resolved list, not the
                    // episode's stored link.
                    resolveCallback.row.castEpisode(resolvedEpisode,
                            castSession, (
                                    ((models.Episode)
                                            qualities.get(index)).url));
                } else if (resolveCallback.row.handler.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {

                    // The sheet is laid out exactly as in kind 0: dialog_bottom_stream, bottom
                    // gravity, full width and full height.
                    final Dialog sheet = new Dialog(resolveCallback.row.handler.context);
                    final WindowManager.LayoutParams layoutParams = helpers.WindowParams.create(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                    dialogs.DialogLayoutHelper.copyAttributes(sheet, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    final LinearLayout vlc = sheet.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer = sheet.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexPlayer = sheet.findViewById(R.id.easyplexPlayer);
                    final LinearLayout web_cast = sheet.findViewById(R.id.webCast);
                    // These listeners receive the resolve callback in place of a stream handler,
                    // each with its own kind number.
                    vlc.setOnClickListener(new VlcOptionListener(resolveCallback, qualities, index, resolvedEpisode, sheet, 9));
                    mxPlayer.setOnClickListener(new MxPlayerOptionListener(resolveCallback, qualities, index, resolvedEpisode, sheet, 7));
                    web_cast.setOnClickListener(new WebCastOptionListener(resolveCallback, qualities, index, resolvedEpisode, sheet, 5));
                    easyplexPlayer.setOnClickListener(new EasyPlexOptionListener(resolveCallback, resolvedEpisode, positionNumber, qualities, index, sheet, 1));
                    sheet.show();
                    sheet.getWindow().setAttributes(layoutParams);
                    sheet.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(sheet, 14));

                    sheet.show();
                    sheet.getWindow().setAttributes(layoutParams);
                } else {

                    // positionNumber is the resolved video's place in resolvedEpisode, so its header
                    // and agent go with the picked quality.
                    resolveCallback.row.playEpisode(resolvedEpisode,
                            positionNumber,
                            ((models.Episode) qualities.get(index)).url,
                            ((videos.EpisodeVideo) resolvedEpisode.getVideos().get(positionNumber)));
                }
        }
    }
}
