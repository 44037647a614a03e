package profiles;

import android.view.View;

import androidx.lifecycle.Observer;

import profileui.ChangeProfileView;
import profileui.Profile;

/**
 * The loaded profile of the profile change form (kind 7): the form shows it, or the error shows
 * when there is none.
 */
public final class ItemObserver implements Observer<Profile> {

    public final ChangeProfileView view;
    public final int kind;

    public ItemObserver(ChangeProfileView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Profile profile) {
        view.binding.loadingLayout.setVisibility(View.GONE);
        view.binding.progressBar.setVisibility(View.GONE);
        if (profile == null) {
            view.binding.errorLayout.setVisibility(View.VISIBLE);
        } else {
            view.binding.formLayout.setVisibility(View.VISIBLE);
            view.binding.inputField.setText(profile.getName());
        }
    }
}
