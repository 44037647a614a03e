package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceFragmentCompat;

import com.pandaflix.R;

/**
 * A preference screen inside a CoordinatorLayout (R.id.coordinator_layout) that snackbars can
 * anchor to.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Fills the screen; rootKey names the preference to show as its root, or is null.
     */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences(rootKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = new CoordinatorLayout(inflater.getContext());
        layout.setId(R.id.coordinator_layout);
        layout.addView(super.onCreateView(inflater, layout, savedInstanceState));
        return layout;
    }
}
