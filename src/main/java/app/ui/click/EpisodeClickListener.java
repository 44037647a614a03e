/*
 * Routes a click on an episode row to one of two flows. Mode 0 builds a popup menu for an anime
 * episode and passes the picked entry to EpisodeMenuListener. Other modes walk an ordered chain of
 * checks on the media item and the settings. That chain ends in direct playback, a bottom webview
 * dialog driven by WebViewLoader, a subscribe dialog with ad and upgrade buttons, or a no-links or
 * premium message.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.Objects;

import dialogs.DialogLayoutHelper;
import app.ui.handlers.PromptRowAdapter;
import handlers.WebViewLoader;
import model.Episode;
import media.MediaItem2;
import util.MessageDialogs;
import window.WindowUtils;

// Handles clicks on episode items: the episode popup menu, or playback with the webview and subscription prompts
public final class EpisodeClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public final Object item;

    /**
     * Adapter position of the clicked row, forwarded unchanged to playback, WebViewLoader and the
     * menu listener.
     */
    public final int position;

    public final int mode;

    /**
     * mode 0 opens the episode popup menu and expects an AnimeEpisodeHolder with an Episode; any
     * other mode expects a PromptRowHolder with a MediaItem2 and runs the playback checks.
     */
    public EpisodeClickListener(RecyclerView.ViewHolder holder, Object item, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            PromptRowAdapter.PromptRowHolder holder = (PromptRowAdapter.PromptRowHolder) this.holder;
            MediaItem2 item = (MediaItem2) this.item;
            int position = this.position;
            int i = PromptRowAdapter.PromptRowHolder.VIEW_TYPE;
            Objects.requireNonNull(holder);
            // An item with no videos stops here with a message, before any premium or settings
            // check.
            if (item.getVideos().isEmpty()) {
                MessageDialogs.showNoLinksDialog(holder.outer.context);
                return;
            }
            // The checks run in order and the first match wins; a premium-1 item with d_2.d
            // returning 1 starts the loader and plays even when the webview setting is on.
            if (item.getPremium().intValue() == 1 && android.support.v4.media.session.d_2.d(holder.outer.authManager) == 1) {
                holder.outer.loader.load();
                holder.playEpisode(item, position);
                return;
            } else if (holder.outer.settingsManager.getSettings().getWebviewEnabled() == 1) {
                Dialog dialog = new Dialog(holder.outer.context);
                WindowManager.LayoutParams attributes = WindowUtils.createLayoutParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.episode_webview, false));
                DialogLayoutHelper.copyAttributes(dialog, attributes);
                // 80 and -1 are Gravity.BOTTOM and LayoutParams.MATCH_PARENT, giving a full-size
                // window anchored at the bottom; the params are set on the window only after
                // show().
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                holder.outer.timer = new WebViewLoader(holder, dialog, item, position).start();
                dialog.show();
                dialog.getWindow().setAttributes(attributes);
                return;
            } else if (holder.outer.settingsManager.getSettings().getAdUnlockEnabled() == 1 && item.getPremium().intValue() != 1
                    && android.support.v4.media.session.d_2.d(holder.outer.authManager) == 0) {
                Dialog dialog2 = new Dialog(holder.outer.context);
                WindowManager.LayoutParams attributes2 = WindowUtils.createLayoutParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog2, 1, R.layout.dialog_subscribe, false));
                DialogLayoutHelper.copyAttributes(dialog2, attributes2);
                attributes2.gravity = 80;
                attributes2.width = -1;
                attributes2.height = -1;
                // Watch-ads gets the item and position with code 3, go-pro code 5 and close code
                // 10, and all three receive this dialog.
                dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new CastClickListener(holder, item, position, dialog2, 3));
                dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(holder, dialog2, 5));
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog2, 10));
                dialog2.show();
                dialog2.getWindow().setAttributes(attributes2);
                return;
            } else if (holder.outer.settingsManager.getSettings().getAdUnlockEnabled() == 0 && item.getPremium().intValue() == 0) {
                holder.playEpisode(item, position);
                return;
            } else if (android.support.v4.media.session.d_2.d(holder.outer.authManager) != 1 || item.getPremium().intValue() != 0) {
                MessageDialogs.showPremiumDialog(holder.outer.context);
                return;
            } else {
                holder.playEpisode(item, position);
                return;
            }
        }
        AnimeEpisodesAdapter.AnimeEpisodeHolder outer = (AnimeEpisodesAdapter.AnimeEpisodeHolder) this.holder;
        Episode e = (Episode) this.item;
        int pos = this.position;
        Objects.requireNonNull(outer);
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.inflate(R.menu.episode_item_popup);
        Menu menu2 = popupMenu.getMenu();
        // The comments entry is hidden only when the comments setting is 0; any other value shows
        // it.
        menu2.findItem(R.id.episode_comments).setVisible(outer.outer.settingsManager.getSettings().getCommentsEnabled() != 0);
        ((androidx.appcompat.view.menu.MenuBuilder) menu2).setOptionalIconsVisible(true);
        // Picked menu entries go to EpisodeMenuListener with this episode and position; menu icons
        // were enabled just before through the MenuBuilder cast.
        popupMenu.setOnMenuItemClickListener(new EpisodeMenuListener(outer, e, pos));
        popupMenu.show();
    }
}
