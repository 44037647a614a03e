package profiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import app.clicks.NavClickListener;

/**
 * A profile row to pick a profile: a tap on the row is a tap on its option.
 */
public class ProfileViewBinding extends RecyclerView.ViewHolder {

    public final Binding binding;

    public ProfileViewBinding(View itemView) {
        super(itemView);
        binding = new Binding(itemView);
        itemView.setOnClickListener(new NavClickListener(this, 1));
    }

    public static final class Binding {

        public final View option;

        Binding(View root) {
            option = root.findViewById(R.id.option);
        }
    }
}
