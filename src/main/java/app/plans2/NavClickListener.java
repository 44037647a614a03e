package app.plans2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;

import java.util.Objects;

import click.DismissDialogListener;
import dialogs.DialogLayoutHelper;
import app.livedata.ViewModelLoaderSwitch;
import window.WindowUtils;

/**
 * This class implements the {@link View.OnClickListener} interface
 * and can be used to handle click events in the PlansFragment.
 * The resulting behavior depends on the specific mode set during instantiation.
 * Modes can include opening dialogs, handling user login and opening links in the browser.
 */

public final class NavClickListener implements View.OnClickListener {
	
	private final int mode;
	private final PlansFragment fragment;
	
	public NavClickListener(PlansFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	/**
	 * Handles the click event for a view.
	 *
	 * <br>
	 * This method uses a switch statement to determine behavior based on the {@code mode} field:
	 * <p>
	 * Case 0: Open the streaming dialog.<br>
	 * Case 1: Open login activity.<br>
	 * Case 2: Open the website link in the browser, or the fallback link when none is set.<br>
	 * Otherwise: Open the contact link in the browser, or the fallback link when none is set.
	 * </p>
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0 -> {
				Objects.requireNonNull(fragment);
				// Create movies dialog
				final Dialog dialogMovies = new Dialog(fragment.requireActivity());
				// Set dialog layout
				WindowManager.LayoutParams lp_movies = WindowUtils.newLayoutParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialogMovies, 1, R.layout.dialog_movies_by_genres, false));
				DialogLayoutHelper.copyAttributes(dialogMovies, lp_movies);
				lp_movies.gravity = Gravity.BOTTOM;
				lp_movies.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp_movies.height = WindowManager.LayoutParams.MATCH_PARENT;
				// Initialize layout elements and set onClick listeners
				RecyclerView rv_movies = dialogMovies.findViewById(R.id.rv_movies_genres);
				TextView title = dialogMovies.findViewById(R.id.movietitle);
				// Title to display
				title.setText(fragment.requireActivity().getString(R.string.streaming_home));
				fragment.streamingViewModel.type.setValue("streaming");
				StreamingGenresViewModel model = fragment.streamingViewModel;
				// The type is set to "streaming" before the derived LiveData is built and
				// observed. The dialog's dismissal removes this click's observer.
				androidx.lifecycle.LiveData streams = Transformations.switchMap(model.type, new ViewModelLoaderSwitch(model, 2));
				streams.observe(fragment.getViewLifecycleOwner(), new GridListObserver(fragment, rv_movies,1));
				dialogMovies.setOnDismissListener(dialog -> streams.removeObservers(fragment.getViewLifecycleOwner()));
				android.support.v4.media.DialogIntentHelpers.showAndFind(dialogMovies, lp_movies, R.id.bt_close)
						.setOnClickListener(new DismissDialogListener(dialogMovies,3));
				dialogMovies.show();                  // Show the dialog
				// The bottom, full-size params take effect only when set after show().
				dialogMovies.getWindow().setAttributes(lp_movies);
			}
			case 1 -> {
				Objects.requireNonNull(fragment);
				// requireActivity throws IllegalStateException if the fragment is not attached.
				fragment.startActivity(new Intent(fragment.requireActivity(),
						LoginActivity.class));
			}
			case 2 -> {
				// Here the website URL must not be null, because isEmpty() is called on it
				// directly. An empty value opens the fallback link, while whitespace alone is used
				// as a URL, unlike the contact check below.
				if (fragment.settingsManager.getSettings().getWebsiteUrl().isEmpty()) {
					fragment.startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(fragment.getString(R.string.yobex))));
				} else {
					fragment.startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(fragment.settingsManager.getSettings().getWebsiteUrl())));
				}
			}
			
			default -> {
				// A null, empty or whitespace-only contact URL opens the fallback link. If no app
				// handles the VIEW intent, startActivity throws ActivityNotFoundException.
				if ((fragment.settingsManager.getSettings().getContactUrl() == null) ||
						fragment.settingsManager.getSettings().getContactUrl().trim().isEmpty()) {
					// Open the fallback page
					fragment.startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(
									fragment.getString(R.string.yobex))));
				} else {
					// This intent is started from the host activity, while the other links start
					// from the fragment.
					fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(fragment.settingsManager.getSettings().getContactUrl())));
				}
			}
		}
	}
}
