package app.plans2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.Objects;

import app.ui.click.CloseEpisodeListener;
import dialogs.DialogLayoutHelper;
import window.WindowUtils;

/**
 * This class is an implementation of the View.OnClickListener interface for
 * handling click events related to dialogs in the context of the PlansFragment.
 * <p>
 * It features three modes of operation:
 * 0 - Displays a dialog with the latest animes.
 * 1 - Closes the application by finishing all activities.
 * Otherwise - Presents a UI for clearing the list.
 */
public final class DialogClickListener implements View.OnClickListener {
	private final int mode;
	private final PlansFragment fragment;

	public DialogClickListener(PlansFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0 -> {
				Objects.requireNonNull(fragment);
				// Create movies dialog
				final Dialog dialogLatestAnimes = new Dialog(fragment.requireActivity());
				// Set dialog layout
				WindowManager.LayoutParams lp_latest_animes = WindowUtils.newLayoutParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialogLatestAnimes, 1, R.layout.dialog_movies_by_genres, false));
				DialogLayoutHelper.copyAttributes(dialogLatestAnimes, lp_latest_animes);
				lp_latest_animes.gravity = Gravity.BOTTOM;
				lp_latest_animes.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp_latest_animes.height = WindowManager.LayoutParams.MATCH_PARENT;
				// Initialize layout elements and set onClick listeners
				RecyclerView rvDialog = dialogLatestAnimes.findViewById(R.id.rv_movies_genres);
				TextView title = dialogLatestAnimes.findViewById(R.id.movietitle);
				// Title to display
				title.setText(fragment.requireActivity().getString(R.string.latest_animes));
				// The type is set before getItems() is observed. The dialog's dismissal removes
				// this click's observer.
				fragment.latestViewModel.type.setValue("latestanimes");
				androidx.lifecycle.LiveData items = fragment.latestViewModel.getItems();
				items.observe(fragment.getViewLifecycleOwner(), new GridOrLinearObserver(fragment, rvDialog, 0));
				dialogLatestAnimes.setOnDismissListener(dialog -> items.removeObservers(fragment.getViewLifecycleOwner()));
				android.support.v4.media.SharedHelpers.closeOnClickAndShow(dialogLatestAnimes, 6,
						android.support.v4.media.DialogIntentHelpers.showAndFind(dialogLatestAnimes, lp_latest_animes, R.id.bt_close), lp_latest_animes);
			}
			// finishAffinity finishes this activity and every activity below it in the task that
			// shares its affinity.
			case 1 -> fragment.requireActivity().finishAffinity();
			default -> {
				Objects.requireNonNull(fragment);
				final Dialog clearMyDialog = new Dialog(fragment.requireActivity());
				// requestWindowFeature must come before setContentView; Android throws if it is
				// called after content is added.
				clearMyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				clearMyDialog.setContentView(R.layout.clear_mylist);
				clearMyDialog.setCancelable(true);
				Window dialogWindow = clearMyDialog.getWindow();
				// A dialog without a window throws NullPointerException here, before any params
				// are built.
				Objects.requireNonNull(dialogWindow);
				WindowManager.LayoutParams lp_clear_mylist = WindowUtils.newLayoutParams(0, dialogWindow);
				// Set the dialog layout
				DialogLayoutHelper.copyAttributes(clearMyDialog, lp_clear_mylist);
				lp_clear_mylist.width = WindowManager.LayoutParams.WRAP_CONTENT;
				lp_clear_mylist.height = WindowManager.LayoutParams.WRAP_CONTENT;
				// Initialize layout elements and set onClick listeners
				clearMyDialog.findViewById(R.id.bt_getcode).setOnClickListener(new com.google.android.material.snackbar.a_2(fragment, clearMyDialog, 4));
				clearMyDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(clearMyDialog, 3));
				clearMyDialog.show();                    // Show the dialog
				// The wrap-content params take effect only once they are set after show().
				clearMyDialog.getWindow().setAttributes(lp_clear_mylist);
			}
		}
	}
}
