/*
 * Takes the link resolver's qualities for one source and sends them down one of three paths. A
 * single quality goes to the player sheet when the picker mode is 1, or plays at once otherwise.
 * Several qualities become a titled pick list. Both play paths call
 * ContinueWatchingHolder.playStream with the response, section and index fixed at construction, so
 * those values must describe the source the resolver was started on. A failed resolve only shows
 * the generic error dialog.
 */
package watching;

import java.util.ArrayList;

/**
 * A continue-watching entry's season stream choice. As the resolver's callback of a supported
 * host's source (picked at index of the response's first episode), it plays the quality found (or,
 * with the player sheet on, offers it to the sheet's rows), lists several to pick one, or shows the
 * error.
 */
public class SeasonCastListener implements cast.CastHelper.CastCallbacks<streams.Episode> {

    public final ContinueWatchingItemHolder holder;
    /** The row's choice under the name the source dialog reads. */
    public final ContinueWatchingItemHolder source;
    public final responses.EpisodeStreamsResponse response;
    public final media.EpisodeSection section;
    public final int index;

    /**
     * Leaves response and section null and index -1, so the play paths below get those values
     * unchanged.
     */
    public SeasonCastListener(ContinueWatchingItemHolder holder) {
        this(holder, null, null, -1);
    }

    public SeasonCastListener(ContinueWatchingItemHolder holder, responses.EpisodeStreamsResponse response, media.EpisodeSection section, int index) {
        this.holder = holder;
        this.source = holder;
        this.response = response;
        this.section = section;
        this.index = index;
    }

    @Override
    public void onItemsLoaded(ArrayList<streams.Episode> qualities, boolean multiple) {
        // The sheet is considered only for a single quality. With several qualities, the pick list
        // below is shown whatever the picker mode.
        if (!multiple && holder.row.owner.settingsManager.getSettings().getStreamPickerMode() == 1) {
            android.app.Dialog sheet = new android.app.Dialog(holder.row.owner.context);
            sheet.setContentView(com.pandaflix.R.layout.dialog_bottom_stream);
            sheet.findViewById(com.pandaflix.R.id.vlc).setOnClickListener(new app.ui.handlers.DialogActionClickListener(this, qualities, response, sheet, 7));
            StreamPickListener pick = new StreamPickListener(holder);
            FallbackStreamPickListener fallback = new FallbackStreamPickListener(holder);
            // Every sheet option is handed the whole list with quality 0 and the same response.
            // Only the close button just dismisses the sheet.
            sheet.findViewById(com.pandaflix.R.id.mxPlayer).setOnClickListener(new app.ui.click.AdOptionClickListener(pick, qualities, 0, response, sheet, 8));
            sheet.findViewById(com.pandaflix.R.id.webCast).setOnClickListener(new app.ui.click.AdOptionClickListener(fallback, qualities, 0, response, sheet, 9));
            sheet.findViewById(com.pandaflix.R.id.easyplexPlayer).setOnClickListener(new app.ui.click.ExternalPlayerClickListener(this, qualities, 0, response, sheet, 12));
            sheet.findViewById(com.pandaflix.R.id.bt_close).setOnClickListener(view -> sheet.dismiss());
            sheet.show();
            return;
        }
        // Direct play uses the first and only quality's url, so a single result is expected to
        // hold at least one entry.
        if (!multiple) {
            ContinueWatchingAdapter.ContinueWatchingHolder.playStream(holder.row, response, section, index, qualities.get(0).url);
            return;
        }
        // Labels keep the list's order, so the tapped position maps back to the same quality;
        // tapping the second label plays qualities.get(1).url.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new androidx.appcompat.app.AlertDialog.Builder(holder.row.owner.context).setTitle(com.pandaflix.R.string.select_qualities)
                .setItems(labels, (dialog, which) -> ContinueWatchingAdapter.ContinueWatchingHolder.playStream(holder.row, response,
                        section, index, qualities.get(which).url)).show();
    }

    @Override
    public void onError() {
        util.MessageDialogs.showError(holder.row.owner.context);
    }
}
