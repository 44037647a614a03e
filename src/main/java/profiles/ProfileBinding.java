package profiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import app.clicks.FormClickListener;
import app.clicks.RouterClickListener;

/**
 * A profile row: a tap on the row is a tap on its first option, a tap on its avatar one on its second.
 */
public class ProfileBinding extends RecyclerView.ViewHolder {

    public final Binding binding;

    public ProfileBinding(View itemView) {
        super(itemView);
        binding = new Binding(itemView);
        itemView.setOnClickListener(new FormClickListener(this, 2));
        binding.avatar.setOnClickListener(new RouterClickListener(this, 2));
    }

    public static final class Binding {

        public final View firstOption;
        public final View secondOption;
        public final View avatar;

        Binding(View root) {
            firstOption = root.findViewById(R.id.first_option);
            secondOption = root.findViewById(R.id.second_option);
            avatar = root.findViewById(R.id.avatar);
        }
    }
}
