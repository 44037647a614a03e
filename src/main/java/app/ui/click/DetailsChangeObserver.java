/*
 * Routes a LiveData change to one of two details-screen updates, chosen by the kind fixed at
 * construction. Kind 0 shows or hides the resume section and starts loading the resume position
 * from a local or remote source; any other kind refills the comments list and scrolls it. owner,
 * arg and the changed value are untyped and cast per kind, so a caller must pass the types the
 * table lists or the cast throws ClassCastException.
 */
package app.ui.click;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CommentsAdapter;
import app.ui.callbacks.SeriesDetailsCallbacks;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import media.EpisodeSection;
import media.MediaItem3;
import comments.CommentsResponse;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * LiveData observer used by the details activities.
 *
 * <pre>
 * kind  owner                       arg            changed           behavior
 * 0     AnimeDetailsActivity        MediaItem3     EpisodeSection    show or hide the resume section
 * other SeriesDetailsCallbacks      RecyclerView   CommentsResponse  refresh CommentsAdapter and scroll to the bottom
 * </pre>
 */
public final class DetailsChangeObserver implements Observer {

    public final int kind;
    public final Object owner;
    public final Object arg;

    public DetailsChangeObserver(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onChanged(Object changed) {
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                MediaItem3 item = (MediaItem3) arg;
                EpisodeSection section = (EpisodeSection) changed;
                // A null section hides the resume layout; any other value shows it and rebinds the
                // title, the resume lookup and the play click.
                if (section != null) {
                    activity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    activity.binding.resumeTitle.setText(section.getTitle());
                    // Resume source 1 reads a LiveData from the repository keyed by section.id
                    // parsed as an int, so a non-numeric id throws NumberFormatException; any
                    // other value fetches over Rx, subscribed on the IO scheduler and delivered on
                    // the main thread to EpisodeConsumer.
                    if (activity.settingsManager.getSettings().getResumeSource() == 1) {
                        activity.repository.getResumeById(Integer.parseInt(section.id))
                                .observe(activity, new GenreSelectListener(activity, section, 0));
                    } else {
                        activity.repository.fetchResume(String.valueOf(section.id), activity.settingsManager.getSettings().apiKey)
                                .subscribeOn(IoScheduler.io)
                                .observeOn(MainScheduler.get())
                                .subscribe(new EpisodeConsumer(activity, section));
                    }
                    // Rebound on every non-null change, so the play button uses the latest section
                    // together with the item captured at construction.
                    activity.binding.resumePlay.setOnClickListener(
                            new ResumeClickListener(activity, item, section, 0));
                } else {
                    activity.binding.resumeLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                SeriesDetailsCallbacks callbacks = (SeriesDetailsCallbacks) owner;
                RecyclerView recyclerView = (RecyclerView) arg;
                CommentsResponse response = (CommentsResponse) changed;
                CommentsAdapter adapter = callbacks.activity.commentsAdapter;
                // Hands the new comment list and the activity's settings and auth managers to the
                // shared adapter, then scrolls by the item count of whatever adapter the list
                // holds at that moment.
                adapter.setItems(response.getComments(),
                        callbacks.activity, callbacks.activity.settingsManager, callbacks.activity.authManager);
                recyclerView.scrollToPosition(
                        recyclerView.getAdapter().getItemCount() - 1);
                recyclerView.setAdapter(callbacks.activity.commentsAdapter);
                callbacks.activity.commentsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
