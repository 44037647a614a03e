package app.episodes;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.R;

import java.util.ArrayList;

import watching.ContinueWatchingAdapter;

/**
 * The sources list of a continue-watching row's episode; holder is the row's streaming choice,
 * whose parent is the row. As the resolver's callback of media's first stream (a supported host's
 * link) for section, the episode in progress, it offers a single quality to the player sheet (with
 * the picker on) or plays it, lists several to pick one, or shows the error.
 */
public class EpisodeSourcesAdapter implements cast.CastHelper.CastCallbacks<streams.Episode> {

    public final details.StreamingDialogAction holder;
    public final media.MediaItem3 media;
    public final media.EpisodeSection section;

    public EpisodeSourcesAdapter(details.StreamingDialogAction holder, media.MediaItem3 media, media.EpisodeSection section) {
        this.holder = holder;
        this.media = media;
        this.section = section;
    }

    @Override
    public void onItemsLoaded(ArrayList<streams.Episode> qualities, boolean multiple) {
        ContinueWatchingAdapter.ContinueWatchingHolder row = holder.parent;
        if (!multiple && row.owner.settingsManager.getSettings().getStreamPickerMode() == 1) {
            Dialog sheet = new Dialog(row.owner.context);
            sheet.setContentView(R.layout.dialog_bottom_stream);
            ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget target = new ContinueWatchingAdapter.ContinueWatchingHolder.SeasonClickTarget(row);
            sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new app.ui.handlers.PlayerOptionClickListener(this, media, 0, section, qualities, sheet));
            sheet.findViewById(R.id.mxPlayer).setOnClickListener(new app.ui.click.PlayerOptionClickListener(new resume.MediaStreamAction(target), media, qualities, 0, sheet, 9));
            sheet.findViewById(R.id.webCast).setOnClickListener(new app.ui.click.PlayerOptionClickListener(new resume.ShareHandler(target), media, qualities, 0, sheet, 10));
            sheet.findViewById(R.id.vlc).setVisibility(View.GONE);
            sheet.findViewById(R.id.bt_close).setOnClickListener(view -> sheet.dismiss());
            sheet.show();
            return;
        }
        if (!multiple) {
            ContinueWatchingAdapter.ContinueWatchingHolder.playEpisode(row, media, 0, section, qualities.get(0).url);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new androidx.appcompat.app.AlertDialog.Builder(row.owner.context).setTitle(R.string.select_qualities)
                .setItems(labels, (dialog, which) -> ContinueWatchingAdapter.ContinueWatchingHolder.playEpisode(row, media, 0, section, qualities.get(which).url)).show();
    }

    @Override
    public void onError() {
        util.MessageDialogs.showError(holder.parent.owner.context);
    }
}
