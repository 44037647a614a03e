package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.pandaflix.R;

/**
 * The server's answer to a report sent from a download row: the report dialog closes and a
 * toast confirms it. A failed report leaves the dialog open.
 */
public final class HostReportObserver implements dk.j_2 {

    public final app.ui.callbacks.DownloadHandler.DownloadHost host;
    public final Dialog dialog;

    public HostReportObserver(app.ui.callbacks.DownloadHandler.DownloadHost host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void b(ek.b_2 disposable) {
    }

    @Override
    public void a(Object value) {
        dialog.dismiss();
        Toast.makeText(host.outer.context, R.string.report_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(host.outer.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
