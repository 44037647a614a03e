package app.dialog.click;

import app.ui.handlers.MixedMediaAdapter;

/**
 * Hands a details row's stream to the players outside the app; helper is the row.
 */
public class ExternalPlayerHelper {

    public final MixedMediaAdapter.ViewHolder helper;
    /** The row under the names the player rows read. */
    public final MixedMediaAdapter.ViewHolder holder;
    public final MixedMediaAdapter.ViewHolder parent;

    public ExternalPlayerHelper(MixedMediaAdapter.ViewHolder helper) {
        this.helper = helper;
        this.holder = helper;
        this.parent = helper;
    }

    /** Offers url, a stream of media, to the video players installed, with its title. */
    public void openExternal(mediadetail.MediaDetail media, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.putExtra("title", media.getTitle());
        helper.outer.context.startActivity(android.content.Intent.createChooser(intent, media.getTitle()));
    }
}
