/*
 * Keeps an anime's comment dialog in step with each comments response. The activity's shared
 * comments adapter is refilled and attached, the empty view and count label are updated, and the
 * send button is rebound to post the typed text for animeId. The result of that post goes to
 * CommentSubscriber.
 */
package app.ui.click;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import comments.CommentsResponse;

/**
 * Fills the anime's comments dialog each time its comments arrive; its send button posts the typed
 * comment (CommentSubscriber).
 */
public final class CommentsObserver implements Observer<CommentsResponse> {
    public final AnimeDetailsActivity activity;
    public final RecyclerView commentsList;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton sendButton;
    public final EditText inputField;
    public final String animeId;

    public CommentsObserver(AnimeDetailsActivity activity, RecyclerView commentsList, LinearLayout emptyView, TextView countText, FloatingActionButton sendButton, EditText inputField, String animeId) {
        this.activity = activity;
        this.commentsList = commentsList;
        this.emptyView = emptyView;
        this.countText = countText;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.animeId = animeId;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        // The activity's shared adapter is refilled rather than replaced, and it also receives the
        // activity, the auth manager and the repository.
        activity.commentsAdapter.setItems(response.getComments(), activity, activity.authManager, activity.repository);
        commentsList.setAdapter(activity.commentsAdapter);
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when the adapter
        // holds no items.
        emptyView.setVisibility(activity.commentsAdapter.getItemCount() == 0 ? 0 : 8);
        // Counts the response's list rather than the adapter, so an empty response reads "0
        // Comments".
        countText.setText(response.getComments().size() + " Comments");
        // Rebound on every emission. The request runs on the io scheduler, and its result reaches
        // CommentSubscriber on the main thread.
        sendButton.setOnClickListener(view -> activity.filterHelper.apiService.postAnimeComment(inputField.getText().toString(), animeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentSubscriber(activity, inputField, animeId, commentsList)));
    }
}
