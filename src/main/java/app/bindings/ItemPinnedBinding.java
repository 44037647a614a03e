/*
 * Wraps an inflated item_pinned view and looks up each of its child views once by id, so adapters
 * can reach them as fields instead of calling findViewById again.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a pinned card (item_pinned): the backdrop with the title below.
 */
public final class ItemPinnedBinding extends ViewDataBinding {

    public final View itemCard;
    public final ImageView posterImage;
    public final TextView title;
    public final TextView subLabel;
    public final View newBadge;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView releaseYear;

    public ItemPinnedBinding(View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so a field is null if item_pinned
        // has no such view. The null only shows up when a caller touches that field.
        itemCard = root.findViewById(R.id.item_card);
        posterImage = root.findViewById(R.id.poster_image);
        title = root.findViewById(R.id.title);
        subLabel = root.findViewById(R.id.sub_label);
        newBadge = root.findViewById(R.id.new_badge);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        releaseYear = root.findViewById(R.id.release_year);
    }
}
