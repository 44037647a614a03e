package app.dialog.click;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.pandaflix.R;

import models.PlayableItem;
import util.PlaybackUtils;

/**
 * Offers a row's fetched media to the players: the app's own, VLC, MX Player, Web Video Cast, or a
 * download, in the player sheet.
 */
public class PlayerHost implements Observer<PlayableItem> {

    public final MediaListAdapter.ItemHolder holder;
    public final Context context;
    /** The list row whose media was fetched, when a row started it. */
    public final ListEntry entry;

    public PlayerHost(MediaListAdapter.ItemHolder holder, Context context) {
        this(holder, context, null);
    }

    public PlayerHost(MediaListAdapter.ItemHolder holder, Context context, ListEntry entry) {
        this.holder = holder;
        this.context = context;
        this.entry = entry;
    }

    /** The media has arrived: the sheet offers its stream. */
    @Override
    public void onChanged(PlayableItem item) {
        String url = item.link;
        Dialog dialog = new Dialog(context);
        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false);
        dialog.findViewById(R.id.vlc).setOnClickListener(new VlcPlayerClickListener(this, url, item, context, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new PlayerChooserClickListener(this, url, item, context, dialog, 0));
        dialog.findViewById(R.id.webCast).setOnClickListener(new ExternalPlayerClickListener(this, url, item, context, dialog, 0));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogActionClickListener(this, item, url, dialog, 0));
        View download = dialog.findViewById(R.id.download);
        download.setVisibility(View.VISIBLE);
        download.setOnClickListener(new DialogActionClickListener(this, item, url, dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public void playInApp(PlayableItem item, String url) {
        PlaybackUtils.startPlayer(context, item, url, -1);
    }

    /** Hands the stream to the system's download manager, with the app's User-Agent. */
    public void downloadStream(PlayableItem item, String url) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(item.getTitle())
                .addRequestHeader("User-Agent", holder.owner.settingsManager.getSettings().getUserAgent())
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
