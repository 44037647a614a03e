package storage;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A screen that writes downloads to the storage: it keeps the dialog shown when the storage
 * permission was denied.
 */
public class StorageFragment extends Fragment {

    public AppCompatActivity activity;
    public DialogFragment permDeniedDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }
}
