package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.pandaflix.R;

import app.ui.click.CastClickListener;
import app.ui.click.DialogCloseListener;
import app.ui.click.GoProClickListener;
import media.MediaItem2;
import util.PlaybackUtils;

/**
 * An episode list whose rows play their episodes: series and animes (a MediaItem2 row each), which a
 * rewarded ad unlocks for free users.
 */
public class EpisodeHandlers extends PromptRowAdapter {

    /** The rewarded ad the rows show, under the name the play checks read (update() drops it). */
    public final AdManager statusTracker;

    public EpisodeHandlers(Context context) {
        super(context);
        statusTracker = loader;
    }

    /** A row of the list. */
    public static class EpisodeClickHandler extends PromptRowAdapter.PromptRowHolder {

        public final EpisodeHandlers outer;

        public EpisodeClickHandler(EpisodeHandlers outer) {
            super(outer);
            this.outer = outer;
        }

        /** Plays url, the link picked for media, in the app's player. */
        public static void playLink(EpisodeClickHandler handler, MediaItem2 media, String url) {
            PlaybackUtils.startPlayer(handler.outer.context, media, url, -1);
        }

        public void playAnime(MediaItem2 anime) {
            PlaybackUtils.startPlayer(outer.context, anime, null, -1);
        }

        public void playSerie(MediaItem2 serie, int episode) {
            startPlayback(serie, episode);
        }

        /** Offers a rewarded ad that unlocks the item at episode, going premium, or closing. */
        public void showWatchToUnlock(MediaItem2 item, int episode, String type) {
            Dialog dialog = new Dialog(outer.context);
            WindowManager.LayoutParams params = window.WindowUtils.newLayoutParams(0,
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.watch_to_unlock, false));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new CastClickListener(this, item, episode, dialog, 3));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(this, dialog, 5));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }
    }
}
