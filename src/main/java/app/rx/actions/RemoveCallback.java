package app.rx.actions;

import io.reactivex.functions.Action;

import app.ui.handlers.AdDetailsRowList;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

/**
 * Background work of a details row, by kind: 15 takes the movie screen's movie off the local watchlist (My List's movies).
 */
public final class RemoveCallback implements Action, comments.CommentsPresenter.CommentsState {

    public final Object owner;
    public final int kind;

    public RemoveCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        MovieDetailsActivity screen = (MovieDetailsActivity) ((AdDetailsRowList.DetailsCallbacks) owner).fragment.activity;
        new com.applovin.exoplayer2.a.q_2(screen.viewModel, screen.watchlistMovie(), 12).run();
    }
}
