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

    public DetailsFragment(View root) {
        super(root);
        commentsLayout = root.findViewById(R.id.comments_layout);
        commentsCountText = root.findViewById(R.id.comments_count_text);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
    }
}
