package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Handles a server pick from a list dialog. kind decides how owner, target and items are cast.
 * Kind 0 is a stream handler with an episode list, 1 is a player episode selection, 2 is a
 * download item holder with a CastSession in items, and any other value is a resolve callback with
 * an episode list.
 */
public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    public final Object items;
    public final int position;
    public final Object owner;
    public final Object target;
    public final int kind;

    /**
     * kind is taken from the caller. Only the second constructor fixes kind to 1.
     */
    public ServerChoiceListener(final Object owner, final videos.SeasonEpisode videoSource,
                         final Object items, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = videoSource;
        this.items = items;
        this.position = position;
    }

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
        switch (this.kind) {
            case 2:
                final DownloadHost.ItemHolder owner3 = (DownloadHost.ItemHolder) this.owner;
                final videos.SeasonEpisode videoSource3 = (videos.SeasonEpisode) this.target;
                final CastSession session3 = (CastSession) this.items;
                final int episodePosition3 = this.position;
                int holderState = DownloadHost.ItemHolder.state;
                // The header and user agent are copied to shared static fields when they are
                // non-empty. A null or empty value clears the field, so the previous stream's value
                // is not sent with this one.
                if (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getHeader() != null && !((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getHeader().isEmpty()) {
                    util.Constants.streamHeader = (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getHeader());
                } else {
                    util.Constants.streamHeader = null;
                }
                if (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getUserAgent() != null && !((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getUserAgent().isEmpty()) {
                    util.Constants.streamUserAgent = (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getUserAgent());
                } else {
                    util.Constants.streamUserAgent = null;
                }
                // Embed takes precedence over host resolution, and host resolution takes
                // precedence over casting or playing the link directly.
                if (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getEmbed()==1){
                    Intent intent = new Intent(owner3.this$0.context, EmbedActivity.class);
                    intent.putExtra("link", ((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getLink());
                    owner3.this$0.context.startActivity(intent);
                } else  if (((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getSupportedHosts()==1){

                    // the link has to be resolved before it can be played
                    CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                    // A new resolver is created on each tap and stored on the owner, replacing any
                    // earlier one.
                    owner3.this$0.linkResolver = new LinkResolver(owner3.this$0.context);
                    // The static config is replaced only when settings hold a non-empty resolver
                    // config. Otherwise it keeps whatever it held before.
                    if (owner3.this$0.settingsManager.getSettings().getResolverConfig()
                            != null && !helpers.SettingsChecks.isConfigEmpty(owner3.this$0.settingsManager)) {
                        LinkResolver.config =
                                androidx.appcompat.widget.CastHelpers.resolverKey(owner3.this$0.settingsManager,
                                        owner3.this$0.linkResolver);
                    }

                    // The token and callback are assigned before resolve so they are in place when
                    // it runs.
                    LinkResolver.token = util.Constants.resolverToken;
                    // The controller receives the cast session read at tap time, not session3 from
                    // the constructor.
                    owner3.this$0.linkResolver.callback = new SeasonController( owner3, videoSource3, index,  castSession);
                    owner3.this$0.linkResolver.resolve(((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getLink());

                }
                else {
                    // For a direct link, cast when session3 is connected. Otherwise show the
                    // chooser if the setting is 1, or else play in the app.
                    if (session3 != null && session3.isConnected()) {
                        owner3.castEpisode(videoSource3, session3, ((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getLink());
                    } else if (owner3.this$0.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {

                        final Dialog dialog2 = new Dialog(owner3.this$0.context);
                        final WindowManager.LayoutParams layoutParams = helpers.WindowParams.create(0,
                                android.support.v4.media.DialogSetupHelpers.setUp(dialog2, 1, R.layout.dialog_bottom_stream, false));
                        dialogs.DialogLayoutHelper.copyAttributes(dialog2, layoutParams);
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so this is a full-size
                        // bottom sheet.
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        final LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
                        final LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                        final LinearLayout easyplexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                        final LinearLayout web_cast = (LinearLayout) dialog2.findViewById(R.id.webCast);
                        vlc.setOnClickListener(new VlcStreamListener(owner3, videoSource3, index, dialog2, 2));
                        mxPlayer.setOnClickListener(new MxPlayerStreamListener(owner3, videoSource3, index, dialog2, 3));
                        web_cast.setOnClickListener(new WebCastStreamListener(owner3, videoSource3, index, dialog2, 5));
                        // The EasyPlex option is the only one that gets the episode position as
                        // well as the tapped row.
                        easyplexPlayer.setOnClickListener(new EasyPlexStreamListener(owner3, videoSource3, episodePosition3, index, dialog2, 1));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(layoutParams);
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog2, 13));

                        dialog2.show();
                        dialog2.getWindow().setAttributes(layoutParams);
                    } else {
                        // Plays the tapped video's link together with that same video object.
                        owner3.playEpisode(videoSource3, episodePosition3, ((videos.EpisodeVideo) videoSource3.getVideos().get(index)).getLink(), ((videos.EpisodeVideo) videoSource3.getVideos().get(index)));
                    }
                }

                break;
            case 1:
                final playerui.EpisodeSelectionListener owner4 = (playerui.EpisodeSelectionListener) this.owner;
                final media.MediaDetail episodeInfo = (media.MediaDetail) this.target;
                final int position = this.position;
                final ArrayList episodes = (ArrayList) this.items;
                // Builds a new media model to switch episodes inside the player. The id fills both
                // of the first two fields and the URL comes from the tapped row of episodes. The
                // name, still, overview, rating and air date come from the episode at position.
                // The season and episode ids are carried over from the current controller.
                owner4.player.currentMedia = playback.MediaModel.create(
                        String.valueOf(episodeInfo.getId()),
                        String.valueOf(episodeInfo.getId()),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getName(),
                        "0",
                        episodeInfo.getTitle(),
                        ((models.Episode) episodes.get(index)).url,
                        episodeInfo.getPosterPath(), null, null, null, null, null, null, null,
                        null, null, null, ((content.Episode) episodeInfo.getEpisodes().get(position)).getStillPath(), null,
                        episodeInfo.getImdbId(), episodeInfo.getGenre(),
                        ((app.player.control.PlayerController) owner4.player.getPlayerController()).seasonId.get(),
                        ((app.player.control.PlayerController) owner4.player.getPlayerController()).episodeId.get(),
                        owner4.player.playerSource,
                        null,
                        episodeInfo.getBackdropPath(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getOverview(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getVoteAverage(),
                        ((content.Episode) episodeInfo.getEpisodes().get(position)).getAirDate()
                );
                // currentMedia is assigned before playMedia, so the player holds the new model
                // while it plays.
                owner4.player.playMedia(owner4.player.currentMedia);
                break;
            case 0:
                final EpisodeStreamHandler owner5 = (EpisodeStreamHandler) this.owner;
                final videos.SeasonEpisode videoSource = (videos.SeasonEpisode) this.target;
                final ArrayList episodes2 = (ArrayList) this.items;
                final int episodePosition = this.position;
                // The session comes from a context-based helper here, while kinds 2 and the
                // default read the shared CastContext directly.
                final CastSession session6 = androidx.appcompat.widget.CastHelpers.currentSession(owner5.holder.this$0.context);
                if (session6 != null && session6.isConnected()) {
                    // Casting uses the tapped row's URL, not a video from videoSource.
                    owner5.holder.castEpisode(videoSource, session6, ((models.Episode) episodes2.get(index)).url);
                } else {
                    if (owner5.holder.this$0.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {
                        final Dialog dialog5 = new Dialog(owner5.holder.this$0.context);
                        final WindowManager.LayoutParams layoutParams2 = helpers.WindowParams.create(0,
                                android.support.v4.media.DialogSetupHelpers.setUp(dialog5, 1, R.layout.dialog_bottom_stream, false));
                        dialogs.DialogLayoutHelper.copyAttributes(dialog5, layoutParams2);
                        layoutParams2.gravity = 80;
                        layoutParams2.width = -1;
                        layoutParams2.height = -1;
                        final LinearLayout vlc2 = (LinearLayout) dialog5.findViewById(R.id.vlc);
                        final LinearLayout mxPlayer2 = (LinearLayout) dialog5.findViewById(R.id.mxPlayer);
                        final LinearLayout easyplexPlayer2 = (LinearLayout) dialog5.findViewById(R.id.easyplexPlayer);
                        final LinearLayout web_cast2 = (LinearLayout) dialog5.findViewById(R.id.webCast);
                        vlc2.setOnClickListener(new VlcOptionListener(owner5, episodes2, index, videoSource, dialog5, 1));
                        mxPlayer2.setOnClickListener(new MxPlayerOptionListener(owner5, episodes2, index, videoSource, dialog5, 1));
                        web_cast2.setOnClickListener(new WebCastOptionListener(owner5, episodes2, index, videoSource, dialog5, 0));
                        easyplexPlayer2.setOnClickListener(new EasyPlexOptionListener(owner5, videoSource, episodePosition, episodes2, index, dialog5, 0));
                        dialog5.show();
                        dialog5.getWindow().setAttributes(layoutParams2);
                        dialog5.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog5, 1));

                        dialog5.show();
                        dialog5.getWindow().setAttributes(layoutParams2);
                    } else {
                        owner5.holder.playEpisode(
                                videoSource,
                                episodePosition,
                                ((models.Episode) episodes2.get(index)).url,
                                ((videos.EpisodeVideo) videoSource.getVideos().get(index)));
                    }
                }
                break;
            default:
                final ResolveCallback owner7 = (ResolveCallback) this.owner;
                final videos.SeasonEpisode tz = (videos.SeasonEpisode) this.target;
                final ArrayList episodesz = (ArrayList) this.items;
                final int positionNumber = this.position;
                CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                // Casting takes priority over the player chooser setting.
                if (castSession != null && castSession.isConnected()) {

                    owner7.this$1.castEpisode(tz,
                            castSession, (
                                    ((models.Episode)
                                            episodesz.get(index)).url));
                } else if (owner7.this$1.this$0.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {

                    final Dialog dialog10 = new Dialog(owner7.this$1.this$0.context);
                    final WindowManager.LayoutParams layoutParams3 = helpers.WindowParams.create(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(dialog10, 1, R.layout.dialog_bottom_stream, false));
                    dialogs.DialogLayoutHelper.copyAttributes(dialog10, layoutParams3);
                    layoutParams3.gravity = 80;
                    layoutParams3.width = -1;
                    layoutParams3.height = -1;
                    final LinearLayout vlc3 = (LinearLayout) dialog10.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer3 = (LinearLayout) dialog10.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexPlayer3 = (LinearLayout) dialog10.findViewById(R.id.easyplexPlayer);
                    final LinearLayout web_cast3 = (LinearLayout) dialog10.findViewById(R.id.webCast);
                    vlc3.setOnClickListener(new VlcOptionListener(owner7, episodesz, index, tz, dialog10, 9));
                    mxPlayer3.setOnClickListener(new MxPlayerOptionListener(owner7, episodesz, index, tz, dialog10, 7));
                    web_cast3.setOnClickListener(new WebCastOptionListener(owner7, episodesz, index, tz, dialog10, 5));
                    easyplexPlayer3.setOnClickListener(new EasyPlexOptionListener(owner7, tz, positionNumber, episodesz, index, dialog10, 1));
                    dialog10.show();
                    dialog10.getWindow().setAttributes(layoutParams3);
                    dialog10.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog10, 14));

                    dialog10.show();
                    dialog10.getWindow().setAttributes(layoutParams3);
                } else {

                    // positionNumber is the resolved video's place in tz, so its header and agent go
                    // with the picked quality.
                    owner7.this$1.playEpisode(tz,
                            positionNumber,
                            ((models.Episode) episodesz.get(index)).url,
                            ((videos.EpisodeVideo) tz.getVideos().get(positionNumber)));
                }
        }
    }
}
