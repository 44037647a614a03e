/*
 * Reacts to LiveData updates with one of six UI refreshes, chosen by an integer kind fixed at
 * construction. owner is the screen or holder to update, and extra is a view, dialog, adapter or
 * value captured when the observer was registered. The observed value is cast to the type the
 * branch expects: comments, plans, a status result, playback progress, a report resource or an
 * anime list. Kinds 0 to 4 have their own branches, and any other value lands in the anime-list
 * branch.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import animes.AnimesAdapter;
import animes.AnimesFragment;
import media.Episode;
import app.ui.handlers.EpisodeAdapter;
import plandata.PlanList;
import resource.Resource;
import comments.CommentsResponse;
import responses.PlaybackProgress;
import watchlist.WatchlistResult;
import app.plans2.PlansFragment;
import util.GridSpacingItemDecoration;
import util.Constants;
import util.PlaybackUtils;

/**
 * The Observer is raw, so onChanged receives Object and each branch casts it. The kind must match
 * the LiveData this observer is attached to.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Picks the branch in onChanged. Any value other than 0 to 4 runs the anime-list branch.
     */
    public final int kind;
    /**
     * The screen, subscriber or view holder whose fields the branch reads and updates.
     */
    public final Object owner;
    /**
     * A second object fixed at registration: a list view, dialog, email string, episode or
     * adapter, depending on kind.
     */
    public final Object extra;

    public LiveDataObserver(final Object owner, final Object extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(final Object observedData) {
        switch (kind) {
            case 0:
                final CommentSubscriber commentSubscriber = (CommentSubscriber) owner;
                final RecyclerView recyclerView = (RecyclerView) extra;
                final CommentsResponse onComments = (CommentsResponse) observedData;

                // The adapter gets the new comments together with the activity and its auth and
                // token managers before it is rebound to the list and refreshed.
                commentSubscriber.activity.commentsAdapter.setItems(
                        onComments.getComments(), commentSubscriber.activity,
                        commentSubscriber.activity.authManager,
                        commentSubscriber.activity.tokenManager);

                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                recyclerView.setAdapter(commentSubscriber.activity.commentsAdapter);
                commentSubscriber.activity.commentsAdapter.notifyDataSetChanged();
                break;
            case 1:
                final PlansFragment playFragment = (PlansFragment) owner;
                final RecyclerView recyclerPlaysView = (RecyclerView) extra;
                final PlanList getResults = (PlanList) observedData;

                // A null plan list leaves the view untouched. Otherwise the view gets a
                // four-column grid, a spacing decoration built from 3 and a 0 dp gap, and the
                // plans adapter.
                if (getResults != null) {
                    recyclerPlaysView.setLayoutManager(new GridLayoutManager(
                            playFragment.requireActivity(), 4));
                    recyclerPlaysView.addItemDecoration(new GridSpacingItemDecoration(
                            3, PlaybackUtils.dpToPx(playFragment.requireActivity(), 0)));
                    playFragment.plansAdapter.setPlans(getResults);
                    recyclerPlaysView.setAdapter(playFragment.plansAdapter);
                }
                break;
            case 2:
                final LoginActivity loginActivity = (LoginActivity) owner;
                final String email = (String) extra;
                final WatchlistResult watchlistResult = (WatchlistResult) observedData;

                // Only the status "match" counts as success. A user with an id goes straight to
                // the main screen. Without an id, the email is stored under Constants.ACCESS_KEY
                // and the login form is shown. A null result or any other status hides the loader
                // and the form and shows the code-access view again.
                if (watchlistResult != null && watchlistResult.getStatus().equals("match")) {
                    if (loginActivity.authManager.getUser().getId() != null) {
                        loginActivity.code_access_enable.setVisibility(View.GONE);
                        loginActivity.goToMain();
                    } else {
                        loginActivity.sharedPreferencesEditor = loginActivity.sharedPreferences.edit();
                        loginActivity.sharedPreferencesEditor.putString(Constants.ACCESS_KEY, email);
                        loginActivity.sharedPreferencesEditor.apply();
                        loginActivity.code_access_enable.setVisibility(View.GONE);
                        loginActivity.formContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    loginActivity.loader.setVisibility(View.GONE);
                    loginActivity.code_access_enable.setVisibility(View.VISIBLE);
                    loginActivity.formContainer.setVisibility(View.GONE);
                }
                break;
            case 3:
                final EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
                final Episode episode = (Episode) extra;
                final PlaybackProgress onProgress = (PlaybackProgress) observedData;

                // Progress shows only when the record has an episode id and a position, names this
                // episode, and was saved on this device. Every other case resets the bar to 0 and
                // hides both it and the remaining time.
                if (onProgress != null) {
                    if (onProgress.getEpisodeId() != null && onProgress.getPosition() != null) {
                        if (onProgress.getEpisodeId().equals(String.valueOf(episode.getEpisodeId()))
                                && PlaybackUtils.getDeviceId(holder.outer.context)
                                .equals(onProgress.getDeviceId())) {
                            // The percentage is position over duration. For example, 300 of 1200
                            // gives 25.0, and the int cast below sets the bar to 25.
                            final double progressValue = onProgress.getPosition().intValue() * 100.0 / onProgress.getDuration().intValue();
                            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                            holder.binding.resumeProgressBar.setProgress((int) progressValue);
                            final long time = androidx.appcompat.app.ProgressTimes.timeLeft(onProgress, onProgress.getDuration().intValue());
                            holder.binding.timeRemaining.setText(PlaybackUtils.formatTime(time, true));
                        } else {
                            holder.binding.resumeProgressBar.setProgress(0);
                            holder.binding.resumeProgressBar.setVisibility(View.GONE);
                            holder.binding.timeRemaining.setVisibility(View.GONE);
                        }
                    } else {
                        holder.binding.resumeProgressBar.setProgress(0);
                        holder.binding.resumeProgressBar.setVisibility(View.GONE);
                        holder.binding.timeRemaining.setVisibility(View.GONE);
                    }
                } else {
                    holder.binding.resumeProgressBar.setProgress(0);
                    holder.binding.resumeProgressBar.setVisibility(View.GONE);
                    holder.binding.timeRemaining.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Any non-null resource dismisses the report dialog and shows the report-sent
                // toast, without the resource's contents being checked.
                final Context serieDetailsActivity = (SerieDetailsActivity) owner;
                final Dialog reportDialog = (Dialog) extra;
                final Resource onReport = (Resource) observedData;

                if (onReport != null) {
                    reportDialog.dismiss();
                    PlaybackUtils.showToast(serieDetailsActivity.getApplicationContext(), serieDetailsActivity.getString(R.string.report_sent));
                }
                break;
            default:
                final AnimesFragment animeFragment = (AnimesFragment) owner;
                final AnimesAdapter animeAdapter = (AnimesAdapter) extra;
                final CommentsResponse animes = (CommentsResponse) observedData;

                // The list is replaced outright and the fragment's settings manager is attached
                // before the adapter is notified. The empty-state check below therefore reads the
                // count after the refresh.
                animeAdapter.animeList = animes.getAnimes();
                animeAdapter.settingsManager = animeFragment.settingsManager;
                animeAdapter.notifyDataSetChanged();

                if (animeAdapter.getItemCount() == 0) {
                    animeFragment.binding.noResults.setVisibility(View.VISIBLE);
                } else animeFragment.binding.noResults.setVisibility(View.GONE);

                // The progress bar is hidden whether or not any animes came back.
                animeFragment.binding.progressBar.setVisibility(View.GONE);
                break;
        }
    }


}
