package profiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import app.clicks.RouterClickListener;

/**
 * A profile row with one option: a tap on the row is a tap on it.
 */
public class ProfileBindingAlt extends RecyclerView.ViewHolder {

    public final Binding binding;

    public ProfileBindingAlt(View itemView) {
        super(itemView);
        binding = new Binding(itemView);
        itemView.setOnClickListener(new RouterClickListener(this, 3));
    }

    public static final class Binding {

        public final View option;

        Binding(View root) {
            option = root.findViewById(R.id.option);
        }
    }
}
