package callbacks;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

/**
 * A movie's stream choice on its details screen.
 */
public class LinkSelectClick {

    public final MovieDetailsActivity activity;

    public LinkSelectClick(MovieDetailsActivity activity) {
        this.activity = activity;
    }
}
