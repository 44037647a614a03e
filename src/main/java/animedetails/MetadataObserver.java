/*
 * Hands each comments response to the anime details screen's comments adapter, together with the
 * activity, its auth manager and its media repository. kind is stored, but onChanged does not read
 * it.
 */
package animedetails;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import comments.CommentsResponse;

/**
 * The anime's comments, as loaded, fill the screen's comments list (kind 0).
 */
public final class MetadataObserver implements Observer<Object> {

    public final AnimeDetailsActivity activity;
    public final int kind;

    public MetadataObserver(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        CommentsResponse comments = (CommentsResponse) value;
        activity.commentsAdapter.setItems(comments.getComments(), activity, activity.authManager, activity.mediaRepository);
    }
}
