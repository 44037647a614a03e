package app.ui.handlers;

import episodes.EpisodeController;
import watching.ContinueWatchingAdapter;

import com.appnext.core.callbacks.OnAdOpened;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/** Appnext opened callback that takes no action. */
public final class AdOpenedHandler implements OnAdOpened {

    /**
     * One shared instance per calling screen. kind selects whose statusCode adOpened reads: 0
     * DetailsRowList.MediaRow, 1 MovieDetailsActivity, 2 EasyPlexMainPlayer, 3 EpisodeControllerHolder, and
     * anything else ContinueWatchingHolder.
     */
    public static final AdOpenedHandler MAIN = new AdOpenedHandler(0);
    public static final AdOpenedHandler MOVIE_DETAILS = new AdOpenedHandler(1);
    public static final AdOpenedHandler PLAYER = new AdOpenedHandler(2);
    public static final AdOpenedHandler SOURCE = new AdOpenedHandler(3);
    public static final AdOpenedHandler OTHER = new AdOpenedHandler(4);

    /** The episode list's instance, under the name its rewarded row reads. */
    public static final AdOpenedHandler INSTANCE = new AdOpenedHandler(3);

    public final int kind;

    public AdOpenedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {
        switch (kind) {
            case 0: {
                int marker = DetailsRowList.MediaRow.statusCode;
                break;
            }
            case 1: {
                int marker = MovieDetailsActivity.statusCode;
                break;
            }
            case 2: {
                int marker = EasyPlexMainPlayer.statusCode;
                break;
            }
            case 3: {
                int marker = EpisodeController.EpisodeControllerHolder.statusCode;
                break;
            }
            default: {
                int marker = ContinueWatchingAdapter.ContinueWatchingHolder.statusCode;
                break;
            }
        }
    }
}
