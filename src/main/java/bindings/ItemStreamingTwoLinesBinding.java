/*
 * Binds a two-line card's container, poster, title and subtitle by id in the constructor. Unlike
 * the single-line row, it has no inflate helper, so the caller passes an already inflated view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a poster, title and genre card (item_streaming_twolines).
 */
public final class ItemStreamingTwoLinesBinding extends ViewDataBinding {

    public final View container;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public ItemStreamingTwoLinesBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }
}
