package app.ui.click;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import resource.Resource;

/**
 * The server's answer to a report sent from the anime screen: the report dialog closes and a
 * toast confirms it. kind tags the screen.
 */
public final class ReportResultObserver implements Observer<Resource> {

    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final int kind;

    public ReportResultObserver(AnimeDetailsActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource resource) {
        if (resource != null) {
            dialog.dismiss();
            Toast.makeText(activity, R.string.report_sent, Toast.LENGTH_SHORT).show();
        }
    }
}
