/*
 * Decides what happens when an episode or series row is clicked, with kind choosing among three
 * holder types. Kind 0 hands the click to the holder's own handler. The other kinds first refuse
 * items with no videos, then weigh a premium flag, an ads-to-unlock setting and the value d_2.d
 * returns for the auth manager to play the item, offer an unlock, or show a premium-only message.
 * Kind 1 reads the premium flag from the series item, while the default kind reads it from the
 * player's controller and builds the unlock dialog itself.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.player.control.PlayerController;
import app.ui.handlers.EpisodeHandlers;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import dialogs.DialogLayoutHelper;
import model.Episode;
import media.MediaItem2;
import unlock.UnlockHandlers;
import util.MessageDialogs;
import window.WindowUtils;

/**
 * Click listener for episode rows. Depending on the item's premium flag, the user's
 * status and the unlock setting, the item is played, offered for unlocking, or refused.
 */
public final class WatchClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as a plain ViewHolder and cast per kind, so the concrete holder must match kind or
     * onClick throws ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;

    public WatchClickListener(RecyclerView.ViewHolder holder, Object item,
                              int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimeEpisodesAdapter.AnimeEpisodeHolder h =
                        (AnimeEpisodesAdapter.AnimeEpisodeHolder) holder;
                h.onEpisodeClick((Episode) item, position);
                break;
            }
            case 1: {
                EpisodeHandlers.EpisodeClickHandler h =
                        (EpisodeHandlers.EpisodeClickHandler) holder;
                MediaItem2 mediaItem = (MediaItem2) item;
                if (mediaItem.getVideos().isEmpty()) {
                    MessageDialogs.showNoLinks(h.outer.context);
                } else {
                    // Only chooses between playAnime and playSerie; any type other than "anime"
                    // takes the series path, and a null type throws NullPointerException.
                    boolean isAnime = mediaItem.getType().equals("anime");
                    // Branches are checked in order and the first match wins. Premium 1 with d_2.d
                    // 1 plays after the status tracker update; premium 0, ads-to-unlock 1 and
                    // d_2.d 0 show the unlock offer; premium 0 with ads-to-unlock 0 plays; premium
                    // 0 with d_2.d 1 plays; premium 1 with d_2.d 0 reaches the premium-only
                    // message.
                    if (mediaItem.getPremium() == 1
                            && android.support.v4.media.session.d_2.d(h.outer.authManager) == 1) {
                        h.outer.statusTracker.update();
                        if (isAnime) {
                            h.playAnime(mediaItem);
                        } else {
                            h.playSerie(mediaItem, position);
                        }
                    } else if (h.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1
                            && mediaItem.getPremium() != 1
                            && android.support.v4.media.session.d_2.d(h.outer.authManager) == 0) {
                        // The type string comes from isAnime, so any non-anime type is passed as
                        // serie.
                        h.showWatchToUnlock(mediaItem, position, isAnime ? "anime" : "serie");
                    } else if (h.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0
                            && mediaItem.getPremium() == 0) {
                        if (isAnime) {
                            h.playAnime(mediaItem);
                        } else {
                            h.playSerie(mediaItem, position);
                        }
                    } else if (android.support.v4.media.session.d_2.d(h.outer.authManager) == 1
                            && mediaItem.getPremium() == 0) {
                        if (isAnime) {
                            h.playAnime(mediaItem);
                        } else {
                            h.playSerie(mediaItem, position);
                        }
                    } else {
                        MessageDialogs.showPremiumOnly(h.outer.context);
                    }
                }
                break;
            }
            default: {
                UnlockHandlers.ItemClickHandler h =
                        (UnlockHandlers.ItemClickHandler) holder;
                Episode ep = (Episode) item;
                // The checks that follow use the same order as kind 1, but the premium flag comes
                // from the EasyPlexMainPlayer's controller, so h.outer.context must be that
                // activity, and the setting read is the in-player variant.
                if (ep.getVideos().isEmpty()) {
                    MessageDialogs.showNoLinks(h.outer.context);
                } else if (((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaPremium().intValue() == 1
                        && android.support.v4.media.session.d_2.d(h.outer.authManager) == 1) {
                    h.outer.statusTracker.update();
                    h.playEpisode(ep, position, h.outer.context);
                } else if (h.outer.settingsManager.getSettings().getWatchAdsToUnlockInPlayer() == 1
                        && ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaPremium().intValue() != 1
                        && android.support.v4.media.session.d_2.d(h.outer.authManager) == 0) {
                    // Offer to unlock the episode by watching an ad or going pro.
                    Context context = h.outer.context;
                    // Builds the unlock prompt with no title bar (feature 1 is FEATURE_NO_TITLE);
                    // it is not cancelable, so back presses and outside taps do not close it.
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.setCancelable(false);
                    android.view.Window window = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = WindowUtils.prepareLayoutParams(0, window);
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                    // -2 is WRAP_CONTENT for both dimensions; these params are set on the window
                    // only after show.
                    layoutParams.width = -2;
                    layoutParams.height = -2;

                    // The watch-ads view gets an AdOptionClickListener of kind 3 carrying the
                    // episode and position; the close button gets a CloseEpisodeListener of kind
                    // 9.
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new AdOptionClickListener(h, context, ep, position, dialog, 3));
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new com.google.android.material.snackbar.a_2(context, dialog, 17));
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new CloseEpisodeListener(dialog, 9));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (h.outer.settingsManager.getSettings().getWatchAdsToUnlockInPlayer() == 0
                        && ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaPremium().intValue() == 0) {
                    h.playEpisode(ep, position, h.outer.context);
                } else if (android.support.v4.media.session.d_2.d(h.outer.authManager) == 1
                        && ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaPremium().intValue() == 0) {
                    h.playEpisode(ep, position, h.outer.context);
                } else {
                    MessageDialogs.showPremiumOnly(h.outer.context);
                }
                break;
            }
        }
    }
}
