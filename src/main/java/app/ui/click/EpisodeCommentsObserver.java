/*
 * Fills an episode row's comment section when a comments response arrives. onNext loads the
 * comments into the comments adapter held by the row's episodes adapter, attaches it to the given
 * list, toggles the empty view by the adapter's item count and writes the count label. It then
 * gives the send button a fresh click handler bound to this observer, the input field, the episode
 * id and the list. The other callbacks do nothing.
 */
package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapters.CommentsAdapter;
import comments.Comment;
import io.reactivex.disposables.Disposable;
import reactive.ResultObserver;
import comments.CommentsResponse;

public final class EpisodeCommentsObserver implements ResultObserver {
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;
    /**
     * Holds the same holder as the holder field; both are set from one constructor argument.
     */
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder owner;
    public final RecyclerView commentsList;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton sendButton;
    public final EditText inputField;
    public final Integer episodeId;

    public EpisodeCommentsObserver(AnimeEpisodesAdapter.AnimeEpisodeHolder holder, RecyclerView commentsList, LinearLayout emptyView, TextView countText, FloatingActionButton sendButton, EditText inputField, Integer episodeId) {
        this.holder = holder;
        this.owner = holder;
        this.commentsList = commentsList;
        this.emptyView = emptyView;
        this.countText = countText;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.episodeId = episodeId;
    }

    @Override
    public final void onNext(Object value) {
        CommentsResponse response = (CommentsResponse) value;
        CommentsAdapter adapter = this.holder.adapter.commentsAdapter;
        List<Comment> comments = response.getComments();
        AnimeEpisodesAdapter episodesAdapter = this.holder.adapter;
        // The shared adapter gets the context, auth manager and repository along with the
        // comments.
        adapter.setItems(comments, episodesAdapter.context, episodesAdapter.authManager, episodesAdapter.repository);
        // The adapter is the one kept on the episodes adapter, so each row that loads comments
        // points its list at that same instance.
        this.commentsList.setAdapter(this.holder.adapter.commentsAdapter);
        // The empty view follows the adapter's count after setItems, while the label below counts
        // the response list; e.g. a list of 3 gives "3 Comments".
        if (this.holder.adapter.commentsAdapter.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        this.countText.setText(response.getComments().size() + " Comments");
        // A new handler replaces the previous one on every emission, so the button acts for the
        // most recent response.
        this.sendButton.setOnClickListener(new ClickHandler2(this, this.inputField, this.episodeId, this.commentsList, 0));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
