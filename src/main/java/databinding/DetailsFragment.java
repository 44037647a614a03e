/*
 * Looks up every view of the anime details layout once, when the binding is built around an
 * inflated root, and keeps each in a final field so screen code reads views directly instead of
 * searching the tree again. All lookups run in the constructor, so the fields stay fixed for the
 * binding's life.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of the anime details screen (activity_anime_details).
 */
public final class DetailsFragment extends ViewDataBinding {

    public final LinearLayout commentsLayout;
    public final TextView commentsCountText;
    /** The favourite toggle: its icon tells whether the anime is a favourite. */
    public final ImageView favoriteIcon;
    /** The resume block: the episode the user stopped in, how far, and its play button. */
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final android.widget.ProgressBar resumeProgress;
    public final View resumePlay;
    /** The screen's root, where its snackbars show. */
    public final LinearLayout mainLayout;

    /** The anime's details and the screen's buttons, as the details observer fills them. */
    public final ImageView posterImage;
    /**
     * These fields are typed as TextView, so each id bound to them must name a TextView or a
     * subclass in the layout, or the constructor's assignment fails.
     */
    public final TextView titleText;
    public final TextView seasonsCountText;
    public final TextView releaseYearText;
    public final TextView overviewText;
    public final TextView ratingText;
    public final android.widget.RatingBar ratingBar;
    public final TextView genreText;
    public final View backButton;
    public final TextView viewsText;
    public final androidx.recyclerview.widget.RecyclerView castRecyclerView;
    public final TextView voteAverageText;
    public final View playButton;
    public final View downloadButton;
    /**
     * Of the ad slots, only the banner is typed as FrameLayout; the rest are plain Views, so
     * callers can set visibility or listeners on them but must cast to do more.
     */
    public final View nativeAdContainer;
    public final android.widget.FrameLayout bannerContainer;
    public final View adViewContainer;
    public final View nativeAdFrame;
    public final View reportButton;
    /**
     * Held as a plain View, so scrolling it needs a cast by the caller.
     */
    public final View scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final View appBar;
    public final View shareButton;
    public final View commentsButton;
    /** The seasons to pick from, and the picked season's episodes. */
    public final com.pandaflix.ui.animes.SeasonSpinner seasonsSpinner;
    public final androidx.recyclerview.widget.RecyclerView episodesRecycler;

    /**
     * Each findViewById searches the root's subtree by id; an id missing from the layout leaves
     * that field null, and a view of another class throws ClassCastException at its assignment,
     * because the generic return is cast to the field's type.
     */
    public DetailsFragment(View root) {
        // The base binding gets the root before any lookup, and every final field below is
        // assigned exactly once here.
        super(root);
        commentsLayout = root.findViewById(R.id.comments_layout);
        commentsCountText = root.findViewById(R.id.comments_count_text);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeTitle = root.findViewById(R.id.resume_title);
        resumeProgress = root.findViewById(R.id.resume_progress);
        resumePlay = root.findViewById(R.id.resume_play);
        mainLayout = root.findViewById(R.id.main_layout);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        seasonsCountText = root.findViewById(R.id.seasons_count_text);
        releaseYearText = root.findViewById(R.id.release_year_text);
        overviewText = root.findViewById(R.id.overview_text);
        ratingText = root.findViewById(R.id.rating_text);
        ratingBar = root.findViewById(R.id.rating_bar);
        genreText = root.findViewById(R.id.genre_text);
        backButton = root.findViewById(R.id.back_button);
        viewsText = root.findViewById(R.id.views_text);
        castRecyclerView = root.findViewById(R.id.cast_recycler_view);
        voteAverageText = root.findViewById(R.id.vote_average_text);
        playButton = root.findViewById(R.id.play_button);
        downloadButton = root.findViewById(R.id.download_button);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        bannerContainer = root.findViewById(R.id.banner_container);
        adViewContainer = root.findViewById(R.id.ad_view_container);
        nativeAdFrame = root.findViewById(R.id.native_ad_frame);
        reportButton = root.findViewById(R.id.report_button);
        scrollView = root.findViewById(R.id.scroll_view);
        toolbar = root.findViewById(R.id.toolbar);
        appBar = root.findViewById(R.id.app_bar);
        shareButton = root.findViewById(R.id.share_button);
        commentsButton = root.findViewById(R.id.comments_button);
        // The layout must declare this view as SeasonSpinner or a subclass, or this assignment
        // throws.
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        episodesRecycler = root.findViewById(R.id.episodes_recycler);
    }
}
