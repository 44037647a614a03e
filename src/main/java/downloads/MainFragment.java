/*
 * Base of the download manager's screens. In onCreate it registers the storage-permission request
 * and picks up the About and permission-denied dialogs that the fragment managers kept across
 * recreation. Between onStart and onStop it follows BaseAlertDialog events and download preference
 * changes, and it drops both subscriptions on stop. showAboutDialog shows the dialog under the
 * same tag that onCreate searches for.
 */
package downloads;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.pandaflix.R;

import dialogs.BaseAlertDialog;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The download manager's main screen: its About dialog, and the storage permission it asks for
 * again when it was denied.
 */
public class MainFragment extends storage.StorageFragment {

    public DialogFragment aboutDialog;
    public ActivityResultLauncher<String> storagePermissionLauncher;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result launcher must be registered before the fragment starts, so this call stays in
        // onCreate and not in a later callback.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (androidx.activity.result.ActivityResultCallback) new com.applovin.exoplayer2.a.o_2(this, 9));
        // The tags must match the ones the dialogs are shown under, or a dialog restored after
        // recreation is not found again.
        aboutDialog = (DialogFragment) getParentFragmentManager().findFragmentByTag("about_dialog");
        permDeniedDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("perm_denied_dialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(BaseAlertDialog.events.subscribe(new com.applovin.exoplayer2.a.n_2(this, 13)));
        disposables.add(new DownloadSettings(requireContext()).keyChanges().subscribe(new com.applovin.exoplayer2.a.o_2(this, 12)));
    }

    @Override
    public void onStop() {
        // clear, not dispose, so the next onStart can add fresh subscriptions when the fragment
        // comes back.
        disposables.clear();
        super.onStop();
    }

    /** Shows the About dialog: the version, the description, and a changelog button. */
    public void showAboutDialog() {
        aboutDialog = BaseAlertDialog.newInstance(getString(R.string.about_title), null, R.layout.dialog_about_downloads, getString(R.string.ok), getString(R.string.about_changelog));
        aboutDialog.show(getParentFragmentManager(), "about_dialog");
    }
}
