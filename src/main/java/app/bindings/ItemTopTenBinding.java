/*
 * Holds the views of one ranked card inflated from item_toptten, each found by id once in the
 * constructor. It has the same fields as the pinned card, except for a rank text in place of the
 * new badge.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a ranked card (item_toptten).
 */
public final class ItemTopTenBinding extends ViewDataBinding {

    public final View itemCard;
    public final TextView rankText;
    public final ImageView posterImage;
    public final TextView title;
    public final TextView subLabel;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView releaseYear;

    public ItemTopTenBinding(View root) {
        // Java requires super(root) to come first, so the base binding is given its root before
        // the child views are looked up.
        super(root);
        itemCard = root.findViewById(R.id.item_card);
        rankText = root.findViewById(R.id.rank_text);
        posterImage = root.findViewById(R.id.poster_image);
        title = root.findViewById(R.id.title);
        subLabel = root.findViewById(R.id.sub_label);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        releaseYear = root.findViewById(R.id.release_year);
    }
}
