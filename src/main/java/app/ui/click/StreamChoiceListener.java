/*
 * Reacts to a pick in a stream list dialog. When the external-players setting is 1, it opens a
 * bottom sheet with four options, and each option's listener holds the same links, picked position
 * and section. With any other value, the stream starts directly in the details activity.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.animes.AnimeDetailsHolder;

import java.util.ArrayList;

import dialogs.DialogLayoutHelper;
import links.VideoLink;
import media.EpisodeSection;
import media.MediaItem3;
import responses.Response;
import window.WindowUtils;

// Shows the external player choice dialog for the picked stream, or plays it directly.
public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final AnimeDetailsHolder owner;
    /**
     * List of VideoLink entries; the picked position indexes it on both paths.
     */
    public final ArrayList streams;
    public final EpisodeSection anime;
    public final Response source;
    public final MediaItem3 detail;

    public StreamChoiceListener(AnimeDetailsHolder owner, ArrayList streams, EpisodeSection anime, Response source, MediaItem3 detail) {
        this.owner = owner;
        this.streams = streams;
        this.anime = anime;
        this.source = source;
        this.detail = detail;
    }

    /**
     * position is the index of the picked stream in streams; both paths read
     * streams.get(position), so it must be a valid index or get throws IndexOutOfBoundsException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        AnimeDetailsHolder holder = this.owner;
        ArrayList links = this.streams;
        EpisodeSection section = this.anime;
        Response response = this.source;
        MediaItem3 media = this.detail;

        // Only a value of exactly 1 shows the picker; 0 or any other number goes straight to
        // startStream.
        if (holder.inner.outer.settingsManager.getSettings().getExternalPlayersEnabled() == 1) {
            Dialog dialog = new Dialog(holder.inner.outer);
            WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(0,
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogLayoutHelper.copyAttributes(dialog, layoutParams);
            // The picker fills the window width and height, anchored at the bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);

            // The cast option gets no dialog reference, unlike the three player options.
            dialog.findViewById(R.id.webCast).setOnClickListener(new CastClickListener(holder, links, position, section, 1));
            vlc.setOnClickListener(new OptionClickListener(holder, links, position, section, dialog, 0));
            // This matches the PlayerOptionClickListener constructor ordered owner, list,
            // position, item; option 0 there casts list to ArrayList and item to EpisodeSection
            // and builds the external player intent.
            mxPlayer.setOnClickListener(new PlayerOptionClickListener(holder, links, position, section, dialog, 0));
            // Only this listener also receives the response and the MediaItem3.
            easyplexPlayer.setOnClickListener(new StreamClickListener(holder, links, position, section, response, media, dialog));

            dialog.show();
            // Attributes go on the window after show(); the close button is then wired with code 2
            // through closeOnClickAndShow.
            dialog.getWindow().setAttributes(layoutParams);

            android.support.v4.media.SharedHelpers.closeOnClickAndShow(dialog, 2, dialog.findViewById(R.id.bt_close), layoutParams);
        } else {
            AnimeDetailsActivity.startStream(holder.inner.outer, ((VideoLink) links.get(position)).url, section, response, media);
        }
    }
}
