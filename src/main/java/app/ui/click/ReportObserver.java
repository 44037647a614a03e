package app.ui.click;

import android.app.Dialog;
import android.widget.Toast;

import com.pandaflix.R;

/**
 * The server's answer to a report sent from an anime episode row: the report dialog closes and a
 * toast confirms it. A failed report leaves the dialog open.
 */
public final class ReportObserver implements dk.j_2 {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;
    public final Dialog dialog;

    public ReportObserver(AnimeEpisodesAdapter.AnimeEpisodeHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void b(ek.b_2 disposable) {
    }

    @Override
    public void a(Object value) {
        dialog.dismiss();
        Toast.makeText(holder.outer.context, R.string.report_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.outer.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
