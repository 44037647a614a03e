/*
 * Binds a poster-and-title row by id; inflate builds the item_streaming layout and wraps it, so
 * callers need no layout id of their own.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a poster-and-title row (item_streaming).
 */
public final class ItemStreamingBinding extends ViewDataBinding {

    public final View container;
    public final ImageView image;
    public final TextView title;

    public ItemStreamingBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    /** Inflates the row for parent, not attached to it. */
    public static ItemStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the list adds the row itself; parent only supplies the layout
        // parameters the inflated root gets.
        return new ItemStreamingBinding(inflater.inflate(R.layout.item_streaming, parent, false));
    }
}
