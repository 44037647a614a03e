/*
 * Responds to a choice in a stream list dialog, where which is the chosen row and indexes the link
 * list. Type 0 opens a bottom sheet of player options for that link or, when player choice is
 * turned off, starts the stream at once. Any other type switches the running player to the chosen
 * link for an episode. owner and extra are stored as Object and cast back according to type.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.DialogSetupHelpers;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import window.WindowUtils;
import dialogs.DialogLayoutHelper;
import app.player.control.PlayerController;
import app.ui.click.AdOptionClickListener;
import app.ui.click.DialogCloseListener;
import app.ui.click.MxPlayerEpisodeListener;
import app.ui.click.OptionClickListener;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import app.extras.Episode;
import app.links.StreamLink;
import app.player.ui.PlayerCallback;
import app.player.ui.PlayerFragment;
import media.MediaItem2;
import mediainfo.PlayerMedia;

import java.util.ArrayList;

public final class StreamChoiceDialogListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner, extra;
    public final ArrayList list;

    /**
     * With type 0, owner must be a StreamChoiceHolder and extra a MediaItem2; with any other type,
     * they must be a PlayerCallback and an Episode.
     */
    public StreamChoiceDialogListener2(Object episodeStreamHandler, ArrayList arrayList, Object media2, int i) {
        this.type = i;
        this.owner = episodeStreamHandler;
        this.list = arrayList;
        this.extra = media2;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                StreamChoiceHolder holder = (StreamChoiceHolder) this.owner;
                ArrayList arrayList = this.list;
                MediaItem2 media = (MediaItem2) this.extra;
                // Player choice set to 1 shows the player picker; any other value streams the
                // chosen link directly.
                if (holder.owner.fragment.settings.getSettings().getPlayerChoiceEnabled() == 1) {
                    Dialog dialog = new Dialog(holder.owner.fragment.context);

                    // The layout params come from the prepared dialog, are copied from its
                    // attributes, and are then set to sit at the bottom and fill the parent in
                    // both directions.
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(0,
                            DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogLayoutHelper.copyAttributes(dialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout defaultPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastPlayer = dialog.findViewById(R.id.webCast);

                    // Each player button gets a listener that carries the holder, the link list,
                    // the chosen row and the media. The trailing number selects that listener's
                    // action; the default player's listener takes none.
                    vlcPlayer.setOnClickListener(new MxPlayerEpisodeListener(holder, arrayList, which, media, dialog, 2));
                    mxPlayer.setOnClickListener(new AdOptionClickListener(holder, arrayList, which, media, dialog, 2));
                    webCastPlayer.setOnClickListener(new WebCastClickListener(holder, arrayList, which, media, dialog, 0));
                    defaultPlayer.setOnClickListener(new OptionClickListener(holder, media, arrayList, which, dialog));

                    // The attributes are applied after show, and the show and apply steps are
                    // repeated after the close button gets its listener.
                    dialog.show();

                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 7));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // Without the picker, the chosen row's link goes straight to startStream.
                    StreamAdapter.AdCallbacks.startStream(holder.owner, media, ((StreamLink) arrayList.get(which)).link);
                }
                break;
            }
            default: {
                PlayerCallback listener = (PlayerCallback) this.owner;
                ArrayList arrayList = this.list;
                Episode episode = (Episode) this.extra;
                // The current controller supplies the media type name, cast label, poster and
                // title, so the new record keeps those and changes only the link and the episode
                // details.
                String streamUrl = ((PlayerController) ((EasyPlexMainPlayer) listener.host.fragment.activity).getPlayerController()).getStreamUrl();
                String serverId = ((PlayerController) ((EasyPlexMainPlayer) listener.host.fragment.activity).getPlayerController()).getMediaTypeName();
                String castLabel = (((PlayerController) ((EasyPlexMainPlayer) listener.host.fragment.activity).getPlayerController()).getCastLabel());
                String stringExtra = String.valueOf((((PlayerController) ((EasyPlexMainPlayer) listener.host.fragment.activity).getPlayerController()).getPosterUri()));
                String movieTitle = ((PlayerController) ((EasyPlexMainPlayer) listener.host.fragment.activity).getPlayerController()).getMovieTitle();
                // The new record puts the chosen link first and adds the episode's position, serie
                // name, season id and episode id. It replaces the fragment's mediaInfo before the
                // activity is updated and the player reloaded.
                listener.host.fragment.mediaInfo = (PlayerMedia.create(((StreamLink) arrayList.get(which)).link, null, castLabel, serverId, movieTitle,
                        null, stringExtra, null, null, null,
                        null, null, null, null, null, null, null, episode.getPosition(), null,
                        null, null, 0, 0, null, null, 0.0F, episode.getSerieName(), episode.getSeasonId(),
                        episode.getEpisodeId()));
                PlayerFragment playerFragment = listener.host.fragment;
                ((EasyPlexMainPlayer) playerFragment.activity).updateMedia(playerFragment.mediaInfo);
                ((EasyPlexMainPlayer) listener.host.fragment.playerActivity).reloadPlayer();
            }
        }
    }
}
