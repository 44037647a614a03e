/*
 * Binds a plan card's views by id. The three text fields take a plan's name, price and
 * description, while the card and button stay plain View, since no widget-specific methods are
 * needed on them.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of a plan card (item_plans): name, price, description and the buy button.
 */
public final class ItemPlansBinding extends ViewDataBinding {

    public final View card;
    public final TextView name;
    public final TextView price;
    public final TextView description;
    public final View button;

    public ItemPlansBinding(View root) {
        super(root);
        card = root.findViewById(R.id.card);
        name = root.findViewById(R.id.name);
        price = root.findViewById(R.id.price);
        description = root.findViewById(R.id.description);
        button = root.findViewById(R.id.button);
    }
}
