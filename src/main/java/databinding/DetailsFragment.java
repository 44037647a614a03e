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

    /** The seasons to pick from, and the picked season's episodes. */
    public final android.widget.Spinner seasonsSpinner;
    public final androidx.recyclerview.widget.RecyclerView episodesRecycler;

    public DetailsFragment(View root) {
        super(root);
        commentsLayout = root.findViewById(R.id.comments_layout);
        commentsCountText = root.findViewById(R.id.comments_count_text);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeTitle = root.findViewById(R.id.resume_title);
        resumeProgress = root.findViewById(R.id.resume_progress);
        resumePlay = root.findViewById(R.id.resume_play);
        mainLayout = root.findViewById(R.id.main_layout);
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        episodesRecycler = root.findViewById(R.id.episodes_recycler);
    }
}
