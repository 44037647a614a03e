package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pandaflix.R;

/**
 * Says why downloads need the storage permission, after the user denied it.
 */
public class PermissionDeniedDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.perm_denied_title)
                .setMessage(R.string.perm_denied_warning).setPositiveButton(R.string.ok, null).create();
    }
}
