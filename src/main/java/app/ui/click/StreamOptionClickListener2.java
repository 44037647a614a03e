/*
 * Handles the choice made in a list dialog of streams, where which is the tapped row index used to
 * pick a link, video or source. The int mode set at construction decides how owner, items and
 * selected are cast. Mode 0 opens, resolves or downloads an episode link. Modes 1, 2, 3 and the
 * default either cast, play directly, or open a bottom sheet of player choices when the
 * external-player menu setting is 1. Mode 2 also copies the chosen video's header and user agent
 * into static AppConfig fields, and can open the link in EmbedActivity or hand it to a resolver.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import util.MessageDialogs;
import media.MediaItem3;
import model.Episode;
import app.data.model.MediaModel;
import media.StreamLink;
import app.data.sources.StreamSource;
import dialogs.DialogLayoutHelper;
import cast.CastHelper;
import app.ui.callbacks.EpisodeHolder;
import app.plans2.DialogCloseListener;
import episodes.EpisodeController;
import app.ui.handlers.EasyPlexEpisodeListener;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.SourceDialogClickListener2;
import app.ui.handlers.SourcePickerClickListener;
import app.ui.handlers.SourceWebCastListener;
import app.ui.handlers.ViewEpisodeClickListener;
import app.ui.handlers.VlcEpisodeListener;
import helpers.LayoutParamsHelper;
import helpers.UserUtils;

/**
 * Click listener for stream options
 */
public final class StreamOptionClickListener2 implements DialogInterface.OnClickListener {
   // selects which screen created this listener and how owner, items and selected are read
   public final int mode;
   /**
    * The object whose context, settings and play methods are used. Its type must match mode or the
    * cast throws ClassCastException.
    */
   public final Object owner;
   /**
    * The list indexed by which in modes 0, 1 and default. In modes 2 and 3 it is the MediaItem3
    * instead.
    */
   public final Object items;
   /**
    * The episode or model in modes 0, 1 and default, a CastSession that may be null in mode 2, and
    * the source list in mode 3.
    */
   public final Object selected;

   /**
    * Stores the arguments unchecked; the casts happen only in onClick.
    */
   public StreamOptionClickListener2(Object owner, Object items, Object selected, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.items = items;
      this.selected = selected;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // which must be a valid index into the chosen list or videos, or the lookup throws
      // IndexOutOfBoundsException.
      switch (mode) {
         case 0: {
            AnimeEpisodesAdapter adapter = (AnimeEpisodesAdapter) owner;
            List<StreamLink> links = (List<StreamLink>) items;
            Episode episode = (Episode) selected;
            // A download-disabled flag of exactly 1 shows a message instead. Any other value,
            // including 0, lets the link through.
            if (links.get(which).getDownloadDisabled() != 1) {
               // A download mode flag of 1 pairs DownloadModeCallback with startModeDownload; any
               // other value pairs DownloadCallback with startDownload. External and resolvable
               // links are handled the same way in both.
               if (adapter.settingsManager.getSettings().getDownloadModeFlag() == 1) {
                  if (links.get(which).getExternal() == 1) {
                     // External links go to whatever app handles ACTION_VIEW on the URI, and no
                     // download starts.
                     adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(which).getLink())));
                  } else if (links.get(which).getResolvable() == 1) {
                     // A new CastHelper is stored on the adapter each time, replacing any earlier
                     // one it held.
                     adapter.castHelper = new CastHelper(adapter.context);
                     // The key is set only when a resolver key exists and the cast id is not
                     // empty. Otherwise the static apiKey keeps whatever value it already had.
                     if (adapter.settingsManager.getSettings().getResolverKey() != null && !UserUtils.isCastIdEmpty(adapter.settingsManager)) {
                        CastHelper.apiKey = androidx.appcompat.widget.CastHelpers.resolverKey(adapter.settingsManager, adapter.castHelper);
                     }
                     // mainServer is static, so this assignment is seen by every CastHelper, not
                     // just this one.
                     CastHelper.mainServer = AppConfig.serverUrl;
                     // The listener receives the episode, the whole list and which, and is set
                     // before resolve is called.
                     adapter.castHelper.listener = new AnimeEpisodesAdapter.DownloadModeCallback(adapter, episode, links, which);
                     adapter.castHelper.resolve(links.get(which).getLink());
                  } else {
                     // A link that is neither external nor resolvable is downloaded as given.
                     adapter.startModeDownload(episode, links.get(which).getLink(), links.get(which));
                  }
               } else {
                  if (links.get(which).getExternal() == 1) {
                     adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(which).getLink())));
                  } else if (links.get(which).getResolvable() == 1) {
                     adapter.castHelper = new CastHelper(adapter.context);
                     if (adapter.settingsManager.getSettings().getResolverKey() != null && !UserUtils.isCastIdEmpty(adapter.settingsManager)) {
                        CastHelper.apiKey = androidx.appcompat.widget.CastHelpers.resolverKey(adapter.settingsManager, adapter.castHelper);
                     }
                     CastHelper.mainServer = AppConfig.serverUrl;
                     adapter.castHelper.listener = new AnimeEpisodesAdapter.DownloadCallback(adapter, episode, links, which);
                     adapter.castHelper.resolve(links.get(which).getLink());
                  } else {
                     adapter.startDownload(episode, links.get(which).getLink(), links.get(which));
                  }
               }
            } else {
               MessageDialogs.showMessage(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
            }
            break;
         }
         case 1: {
            ViewEpisodeClickListener episodeListener = (ViewEpisodeClickListener) owner;
            ArrayList<StreamSource> sources = (ArrayList<StreamSource>) items;
            MediaModel movie = (MediaModel) selected;
            // A setting of 1 opens the player-choice sheet; any other value plays the chosen
            // source at once.
            if (episodeListener.viewHolder.outer.settingsManager.getSettings().getExternalPlayerMenu() == 1) {
               Dialog bottomDialog = new Dialog(episodeListener.viewHolder.outer.context);
               // The sheet is built from the dialog_bottom_stream layout. It is pinned to the
               // bottom at full width and height, and the params are applied after each show call.
               WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                       android.support.v4.media.DialogSetupHelpers.setUp(bottomDialog, 1, R.layout.dialog_bottom_stream, false));
               DialogLayoutHelper.copyAttributes(bottomDialog, params);
               params.gravity = Gravity.BOTTOM;
               params.width = ViewGroup.LayoutParams.MATCH_PARENT;
               params.height = ViewGroup.LayoutParams.MATCH_PARENT;
               LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
               LinearLayout mx = bottomDialog.findViewById(R.id.mxPlayer);
               LinearLayout easy = bottomDialog.findViewById(R.id.easyplexPlayer);
               LinearLayout webcast = bottomDialog.findViewById(R.id.webCast);
               // Each of the four rows gets its own listener type with the same sources, index,
               // model and sheet. The trailing int selects that listener's branch.
               vlc.setOnClickListener(new ExternalPlayerClickListener(episodeListener, sources, which, movie, bottomDialog, 4));
               mx.setOnClickListener(new EasyPlexSourceListener(episodeListener, sources, which, movie, bottomDialog, 3));
               webcast.setOnClickListener(new ItemClickListener(episodeListener, sources, which, movie, bottomDialog, 2));
               easy.setOnClickListener(new MxPlayerEpisodeListener(episodeListener, movie, sources, which, bottomDialog, 3));
               bottomDialog.show();
               bottomDialog.getWindow().setAttributes(params);
               // The close button gets a DialogCloseListener tied to this sheet.
               bottomDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(bottomDialog, 2));
               bottomDialog.show();
               bottomDialog.getWindow().setAttributes(params);
            } else {
               // Without the menu, the source at which plays through the view holder with 0 as the
               // last argument.
               episodeListener.viewHolder.playStream(movie, sources.get(which).url, 0);
            }
            break;
         }
         case 2: {
            DetailsRowList.MediaRow episodeAdapter = (DetailsRowList.MediaRow) owner;
            MediaItem3 movie = (MediaItem3) items;
            CastSession castSession = (CastSession) selected;
            // A non-empty header or user agent on the chosen video overwrites the static AppConfig
            // value. Null or empty leaves the earlier value, possibly from another video, in
            // place.
            if (movie.getVideos().get(which).getHeader() != null && !movie.getVideos().get(which).getHeader().isEmpty()) {
               AppConfig.header = movie.getVideos().get(which).getHeader();
            }
            if (movie.getVideos().get(which).getUserAgent() != null && !movie.getVideos().get(which).getUserAgent().isEmpty()) {
               AppConfig.userAgent = movie.getVideos().get(which).getUserAgent();
            }
            // Branch order matters: embed beats resolvable, resolvable beats casting, and casting
            // beats local play. For example, a video flagged both embed 1 and resolvable 1 opens
            // in EmbedActivity.
            if (movie.getVideos().get(which).getEmbed() == 1) {
               Intent intent = new Intent(episodeAdapter.outer.context, EmbedActivity.class);
               // Only the link is passed, under the link extra.
               intent.putExtra("link", movie.getVideos().get(which).getLink());
               episodeAdapter.outer.context.startActivity(intent);
               dialog.dismiss();
            } else if (movie.getVideos().get(which).getResolvable() == 1) {
               episodeAdapter.resolveVideo(movie, which, movie.getVideos().get(which));
            } else if (castSession != null && castSession.isConnected()) {
               episodeAdapter.startCast(movie, castSession, movie.getVideos().get(which).getLink());
            } else {
               if (episodeAdapter.outer.settingsManager.getSettings().getExternalPlayerMenu() == 1) {
                  Dialog bottomDialog = new Dialog(episodeAdapter.outer.context);
                  WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                          android.support.v4.media.DialogSetupHelpers.setUp(bottomDialog, 1, R.layout.dialog_bottom_stream, false));
                  DialogLayoutHelper.copyAttributes(bottomDialog, params);
                  params.gravity = Gravity.BOTTOM;
                  params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                  params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                  LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
                  LinearLayout mx = bottomDialog.findViewById(R.id.mxPlayer);
                  LinearLayout easy = bottomDialog.findViewById(R.id.easyplexPlayer);
                  LinearLayout webcast = bottomDialog.findViewById(R.id.webCast);
                  // These listeners take the item and the index rather than a source list, since
                  // this mode plays from the item's videos.
                  vlc.setOnClickListener(new SourceDialogClickListener2(episodeAdapter, movie, which, bottomDialog, 0));
                  mx.setOnClickListener(new PlayerSourceClickListener(episodeAdapter, movie, which, bottomDialog, 1));
                  webcast.setOnClickListener(new SourceWebCastListener(episodeAdapter, movie, which, bottomDialog, 1));
                  easy.setOnClickListener(new SourcePickerClickListener(episodeAdapter, movie, which, bottomDialog, 1));
                  bottomDialog.show();
                  bottomDialog.getWindow().setAttributes(params);
                  // This mode wires the close button to CloseDialogListener, where the other
                  // sheets use DialogCloseListener.
                  bottomDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(bottomDialog, 5));
                  bottomDialog.show();
                  bottomDialog.getWindow().setAttributes(params);
               } else {
                  // Without the menu, the chosen video's link plays in place with its index.
                  episodeAdapter.playVideo(movie, which, movie.getVideos().get(which).getLink());
               }
            }
            // The chooser dialog is dismissed after every branch of this mode.
            dialog.dismiss();
            break;
         }
         case 3: {
            EpisodeController.EpisodeControllerHolder.LinksCallback linksCallback = (EpisodeController.EpisodeControllerHolder.LinksCallback) owner;
            MediaItem3 movie = (MediaItem3) items;
            ArrayList<StreamSource> sources = (ArrayList<StreamSource>) selected;
            // Unlike mode 2, the cast session is looked up from the context at click time rather
            // than passed in.
            Session castSession = androidx.appcompat.widget.CastHelpers.currentSession(linksCallback.holder.outer.context);
            if (castSession != null && castSession.isConnected()) {
               // A connected session casts the chosen source instead of offering any player.
               linksCallback.holder.startCast(movie, sources.get(which).url);
            } else {
               if (linksCallback.holder.outer.settingsManager.getSettings().getExternalPlayerMenu() == 1) {
                  Dialog bottomDialog = new Dialog(linksCallback.holder.outer.context);
                  WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                          android.support.v4.media.DialogSetupHelpers.setUp(bottomDialog, 1, R.layout.dialog_bottom_stream, false));
                  DialogLayoutHelper.copyAttributes(bottomDialog, params);
                  params.gravity = Gravity.BOTTOM;
                  params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                  params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                  LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
                  LinearLayout mx = bottomDialog.findViewById(R.id.mxPlayer);
                  LinearLayout easy = bottomDialog.findViewById(R.id.easyplexPlayer);
                  LinearLayout webcast = bottomDialog.findViewById(R.id.webCast);
                  // Same sheet as mode 1, built with the links callback as owner and different
                  // branch numbers.
                  vlc.setOnClickListener(new ExternalPlayerClickListener(linksCallback, sources, which, movie, bottomDialog, 8));
                  mx.setOnClickListener(new EasyPlexSourceListener(linksCallback, sources, which, movie, bottomDialog, 7));
                  webcast.setOnClickListener(new ItemClickListener(linksCallback, sources, which, movie, bottomDialog, 7));
                  easy.setOnClickListener(new MxPlayerEpisodeListener(linksCallback, movie, sources, which, bottomDialog, 5));
                  bottomDialog.show();
                  bottomDialog.getWindow().setAttributes(params);
                  bottomDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(bottomDialog, 8));
                  bottomDialog.show();
                  bottomDialog.getWindow().setAttributes(params);
               } else {
                  // Passes the item's id as the third argument, where mode 1 passes 0.
                  linksCallback.holder.playStream(movie, sources.get(which).url, movie.getId());
               }
            }
            break;
         }
         default: {
            // Any mode other than 0 to 3 lands here and expects an EpisodeHolder, whose activity
            // supplies context, settings and playback.
            EpisodeHolder episodeHolder = (EpisodeHolder) owner;
            ArrayList<StreamSource> sources = (ArrayList<StreamSource>) items;
            MediaModel movie = (MediaModel) selected;
            if (episodeHolder.activity.settingsManager.getSettings().getExternalPlayerMenu() == 1) {
               Dialog bottomDialog = new Dialog(episodeHolder.activity);
               WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                       android.support.v4.media.DialogSetupHelpers.setUp(bottomDialog, 1, R.layout.dialog_bottom_stream, false));
               DialogLayoutHelper.copyAttributes(bottomDialog, params);
               params.gravity = Gravity.BOTTOM;
               params.width = ViewGroup.LayoutParams.MATCH_PARENT;
               params.height = ViewGroup.LayoutParams.MATCH_PARENT;
               LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
               LinearLayout mx = bottomDialog.findViewById(R.id.mxPlayer);
               LinearLayout easy = bottomDialog.findViewById(R.id.easyplexPlayer);
               LinearLayout webcast = bottomDialog.findViewById(R.id.webCast);
               // The easyplexPlayer row takes no trailing mode number, unlike the other three
               // rows.
               vlc.setOnClickListener(new VlcEpisodeListener(episodeHolder, sources, which, movie, bottomDialog, 7));
               mx.setOnClickListener(new OptionClickListener(episodeHolder, sources, which, movie, bottomDialog, 6));
               webcast.setOnClickListener(new PlayerOptionClickListener(episodeHolder, sources, which, movie, bottomDialog, 6));
               easy.setOnClickListener(new EasyPlexEpisodeListener(episodeHolder, movie, sources, which, bottomDialog));
               bottomDialog.show();
               bottomDialog.getWindow().setAttributes(params);
               // One helper wires the close button and shows the sheet again with the params; the
               // other modes do these steps inline.
               android.support.v4.media.SharedHelpers.closeOnClickAndShow(bottomDialog, 17, bottomDialog.findViewById(R.id.bt_close), params);
            } else {
               // Without the menu, the activity plays the chosen source URL directly.
               episodeHolder.activity.playMedia(movie, sources.get(which).url);
            }
            break;
         }
      }
   }
}
