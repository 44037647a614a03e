package app.plans2;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

import adapters.SectionAdapter;
import schedulers.IoScheduler;
import callbacks.DetailsCallback;
import media.EpisodeSection;
import media.MediaItem3;
import androidx.paging.PagedList;
import responses.PlaybackProgress;
import watchlist.WatchlistResult;
import mainthread.MainScheduler;
import app.util.AppConfig;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

/** The SwitchObserver class implements androidx.lifecycle.Observer.
 * Depending on its mode it shows media grids, checks an access code on the login screen,
 * or updates the resume section and its progress on the serie details screen.
 */

public final class SwitchObserver implements Observer {
	private final int mode;
	private final Object owner;
	private final Object target;

	// Constructor
	public SwitchObserver(Object owner, Object target, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.target = target;
	}

	// Called when the observed data changes
	@Override
	public void onChanged(Object o) {
		// The owner and target types depend on mode: 0 is PlansFragment and RecyclerView, 1 is
		// AdapterHolder and RecyclerView, 2 is LoginActivity and the typed code, 3 is
		// SerieDetailsActivity and MediaItem3, any other is SerieDetailsActivity and
		// EpisodeSection. A mismatched pair throws ClassCastException.
		switch (mode) {
			case 0 -> {
				PlansFragment fragment = (PlansFragment) this.owner;
				RecyclerView recyclerView1 = (RecyclerView) this.target;
				PagedList items = (PagedList) o;
				Objects.requireNonNull(fragment);
				// If items are not null
				if (items != null) {
					// Assign layout manager to recyclerView1
					recyclerView1.setLayoutManager(new GridLayoutManager(fragment.requireActivity(),
							4));
					if (recyclerView1.getItemDecorationCount() == 0) recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					// Submit the items and attach the adapter to recyclerView1
					fragment.gridAdapter.submitList(items);
					recyclerView1.setAdapter(fragment.gridAdapter);
				}
			}
			case 1 -> {
				SectionAdapter.AdapterHolder dataHolder = (SectionAdapter.AdapterHolder) owner;
				RecyclerView recyclerView1 = (RecyclerView) this.target;
				// Unlike mode 0, this branch has no null check; a null value goes straight to
				// submitList.
				PagedList items1 = (PagedList) o;
				// Assign layout manager to recyclerView1
				recyclerView1.setLayoutManager(new GridLayoutManager(dataHolder.outer.context,
						4));
				if (recyclerView1.getItemDecorationCount() == 0) recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3,
						PlaybackUtils.dpToPx(dataHolder.outer.
								context, 0)));
				// Submit the items and attach the adapter to recyclerView1
				dataHolder.outer.itemAdapter.submitList(items1);
				recyclerView1.setAdapter(dataHolder.outer.itemAdapter);
			}
			case 2 -> {
				LoginActivity activity2 = (LoginActivity) owner;
				String newcode = (String) target;
				WatchlistResult watchlistResult2 = (WatchlistResult) o;
				// The code is stored only when the status is exactly "match"; a null result or any
				// other status only shows a toast.
				if (watchlistResult2 != null && watchlistResult2.getStatus().
						equals("match")) {
					// Save the access code
					activity2.editor = activity2.preferences.edit();
					activity2.editor.putString(AppConfig.ACCESS_CODE, newcode);
					// apply() writes the preference asynchronously and reports no failure.
					activity2.editor.apply();
					activity2.code_access_enable.
							setVisibility(View.GONE);
					activity2.
							formContainer.
							setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(activity2,
							R.string.access_code,
							Toast.LENGTH_SHORT).show();
				}
			}
			case 3 -> {
				SerieDetailsActivity activity = (SerieDetailsActivity) owner;
				MediaItem3 mediaItem2 = (MediaItem3) target;
				EpisodeSection watchlist = (EpisodeSection) o;
				if (watchlist != null) {
					// Make the current episode view visible
					activity.binding.resumeLayout.
							setVisibility(View.VISIBLE);
					activity.binding.resumeTitle.setText(watchlist.getName());
					// Progress is fetched only when resume mode is 1 and an episode id exists;
					// parseInt throws NumberFormatException for a non-numeric id. The nested
					// observer's mode 4 lands in the default branch.
					if (activity.settingsManager.getSettings().getResumeMode() == 1 && watchlist.episodeId != null) {
						activity.viewModel.
								getProgress(Integer.
										parseInt(watchlist.episodeId)).
								observe(activity, new SwitchObserver(activity, watchlist, 4));
					} else if (watchlist.episodeId == null) {
						// Without an episode id there is no progress to ask for: the bar goes, as
						// after a failed request.
						new SwitchObserver(activity, watchlist, 4).onChanged(null);
					} else {
                        // The request runs on the IO scheduler and its result is delivered on the
                        // main thread.
                        activity.viewModel.getEpisode(String.valueOf(watchlist.episodeId),
									activity.settingsManager.getSettings().apiToken).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new DetailsCallback(activity, watchlist));
					}
					activity.binding.resumePlay.setOnClickListener(new PlayClickListener(activity, mediaItem2, watchlist, 6));
				} else {
					// Make the current episode view gone
					activity.binding.resumeLayout.
							setVisibility(View.GONE);
				}
			}
			default -> {
				SerieDetailsActivity activity1 = (SerieDetailsActivity) owner;
				EpisodeSection n = (EpisodeSection) target;
				PlaybackProgress progress = (PlaybackProgress) o;
				if (progress != null) {
					// onResumeLoaded runs for any non-null progress, before the episode and user
					// check.
					activity1.onResumeLoaded();
					// Show the progress only when it belongs to this episode and the current user
					if (progress.getEpisodeKey() != null && (progress.getPosition() != null) && progress.getEpisodeKey().equals(n.episodeKey) && PlaybackUtils.getUserId(activity1).equals(progress.getUserId())) {
						// Make the progress bar visible and set progress
						double percentageProgress = progress.getPosition().intValue() * 100.0 / progress.getDuration().intValue();
						// The percentage above is truncated: 1500 of 6000 gives 25.0 and a bar at
						// 25, and 1599 of 6000 gives 26.65 and a bar at 26.
						activity1.binding.progressLayout.setVisibility(View.VISIBLE);
						activity1.binding.resumeProgress.setVisibility(View.VISIBLE);
						activity1.binding.remainingTime.setVisibility(View.VISIBLE);
						activity1.binding.resumeProgress.setProgress((int) percentageProgress);
						activity1.binding.remainingTime.setText(PlaybackUtils.formatTime(androidx.appcompat.app.ProgressTimes.timeLeft(progress, progress.getDuration().intValue()), true));
					} else {
						// Make the progress bar gone
						activity1.binding.resumeProgress.setProgress(0);
						// A missing key or position, another episode or another user clears and
						// hides the bar, just as a null progress does.
						activity1.binding.resumeProgress.setVisibility(View.GONE);
						activity1.binding.remainingTime.setVisibility(View.GONE);
						activity1.binding.progressLayout.setVisibility(View.GONE);
					}
				} else {
					// Make the progress bar gone
					activity1.binding.resumeProgress.setProgress(0);
					activity1.binding.resumeProgress.setVisibility(View.GONE);
					activity1.binding.remainingTime.setVisibility(View.GONE);
					activity1.binding.progressLayout.setVisibility(View.GONE);
				}
			}
		}
	}
}
