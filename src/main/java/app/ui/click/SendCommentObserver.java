/*
 * Handles the result of posting an episode comment. The adapter is reached through
 * owner.owner.outer, and it supplies both the toast's context and the repository whose API service
 * fetches the episode's comments again.
 */
package app.ui.click;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A posted episode comment: confirmed, the box cleared, and the episode's comments fetched again
 * into the list (EpisodeCommentsObserver again). A failed post keeps the text.
 */
public final class SendCommentObserver implements Observer<comments.Comment> {

    public final EpisodeCommentsObserver owner;
    public final EditText input;
    public final Integer episodeId;
    public final RecyclerView list;

    public SendCommentObserver(EpisodeCommentsObserver owner, EditText input, Integer episodeId, RecyclerView list) {
        this.owner = owner;
        this.input = input;
        this.episodeId = episodeId;
        this.list = list;
    }

    @Override
    public void onNext(comments.Comment comment) {
        AnimeEpisodesAdapter adapter = owner.owner.outer;
        Toast.makeText(adapter.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        // The box is cleared only here, after the server has returned the posted comment.
        input.setText("");
        // The fetch runs on the IO scheduler and delivers on the main thread, so owner gets the
        // comments on the thread where it can update the list's views.
        adapter.repository.apiService.getEpisodeComments(episodeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(owner);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
