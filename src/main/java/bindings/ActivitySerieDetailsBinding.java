/*
 * Looks up the serie details views by id once, in the constructor, so the activity reads fields
 * instead of searching the view tree. findViewById gives null for any id the inflated layout
 * lacks.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a serie's details screen (activity_serie_details).
 */
public final class ActivitySerieDetailsBinding extends ViewDataBinding {

    /**
     * The resume section: its title, a play control, and a progress bar with the time remaining.
     */
    public final View resumeLayout;
    public final TextView resumeTitle;
    public final View resumePlay;
    public final View progressLayout;
    public final ProgressBar resumeProgress;
    public final TextView remainingTime;
    /** The favourite toggle: its icon tells whether the serie is a favourite. */
    public final android.widget.ImageView favoriteButton;

    public final View reportButton;
    public final View commentsButton;
    /**
     * The season picker and the episode list are the only list widgets on this screen.
     */
    public final android.widget.Spinner seasonsSpinner;
    public final androidx.recyclerview.widget.RecyclerView episodesRecycler;
    public final View reviewButton;
    public final View trailerButton;

    /** The screen's root, where its snackbars show. */
    public final View constraintLayout;

    /**
     * root must be the inflated activity_serie_details view, because every lookup searches only
     * root and its descendants.
     */
    public ActivitySerieDetailsBinding(View root) {
        super(root);
        // The root itself is the snackbar anchor, so it needs no lookup.
        constraintLayout = root;
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeTitle = root.findViewById(R.id.resume_title);
        resumePlay = root.findViewById(R.id.resume_play);
        progressLayout = root.findViewById(R.id.progress_layout);
        resumeProgress = root.findViewById(R.id.resume_progress);
        remainingTime = root.findViewById(R.id.remaining_time);
        favoriteButton = root.findViewById(R.id.favorite_button);
        reportButton = root.findViewById(R.id.report_button);
        commentsButton = root.findViewById(R.id.comments_button);
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        episodesRecycler = root.findViewById(R.id.episodes_recycler);
        reviewButton = root.findViewById(R.id.review_button);
        trailerButton = root.findViewById(R.id.trailer_button);
    }
}
