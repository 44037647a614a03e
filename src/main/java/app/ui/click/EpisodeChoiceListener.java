/*
 * Starts playback for an entry picked in a list dialog, either straight away or through a bottom
 * sheet of players. The settings are read through activity.listener.outer, which also serves as
 * the Context for the sheet and for the direct start. When the player chooser setting is 1, each
 * sheet button gets a listener carrying the same items, position and episode, so the pick takes
 * effect only after a second tap.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.animes.AnimeStreamHandler;

import java.util.ArrayList;

/**
 * Handles a pick from a list dialog. position is the tapped row, and items.get(position) supplies
 * the URL that gets played.
 */
public final class EpisodeChoiceListener implements DialogInterface.OnClickListener {
    public final AnimeStreamHandler activity;
    public final ArrayList items;
    public final media.EpisodeSection episode;
    public final responses.Response source;
    public final media.MediaItem3 server;

    public EpisodeChoiceListener(final AnimeStreamHandler activity, final ArrayList items,
                          final media.EpisodeSection episode, final responses.Response source, final media.MediaItem3 server) {
        this.activity = activity;
        this.items = items;
        this.episode = episode;
        this.source = source;
        this.server = server;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int position) {
        final AnimeStreamHandler activity = this.activity;
        final ArrayList items = this.items;
        final media.EpisodeSection episode = this.episode;
        final responses.Response source = this.source;
        final media.MediaItem3 server = this.server;
        // Any value other than 1, such as 0, skips the sheet and goes to the direct start in the
        // else branch.
        if (activity.listener.outer.settingsManager.getSettings().getPlayerChooserEnabled() == 1) {
            // let the user pick the player
            final Dialog dialog = new Dialog(activity.listener.outer);
            final WindowManager.LayoutParams layoutParams = helpers.WindowParams.create(0,
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
            dialogs.DialogLayoutHelper.copyAttributes(dialog, layoutParams);
            // The sheet fills the window and is anchored to the bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            final LinearLayout vlc = dialog.findViewById(R.id.vlc);
            final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout webCast = dialog.findViewById(R.id.webCast);
            // Every button listener here receives the picked position, so they all read the same
            // entry of items.
            webCast.setOnClickListener(new CastClickListener(activity, items, position, episode, 0));
            vlc.setOnClickListener(new OptionClickListener(activity, items, position
                    , episode, dialog, 0));
            mxPlayer.setOnClickListener(new PlayerOptionClickListener(activity, items, position, episode, dialog, 0));
            // Only the in-app player button also receives source and server.
            easyplexPlayer.setOnClickListener(new StreamClickListener(activity,
                    items, position, episode, source, server, dialog));
            dialog.show();
            // The window attributes are applied after show, and the show and setAttributes pair
            // runs again below once the close button is wired.
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 0));

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);

        } else {
            // With no dialog, the picked entry's url goes straight to startStream together with
            // the episode, source and server.
            AnimeDetailsActivity.startStream(activity.listener.outer,
                    (((models.Episode) items.get(position)).url)
                    , episode, source, server);
        }
    }
}
