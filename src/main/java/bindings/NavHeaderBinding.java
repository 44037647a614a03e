/*
 * Binds the drawer header's layout and avatar by id; root should be the header view, since lookups
 * search only it and its descendants.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

/**
 * The views of the drawer's header (nav_header).
 */
public final class NavHeaderBinding extends ViewDataBinding {

    public final View headerLayout;
    public final ImageView headerAvatar;

    public NavHeaderBinding(View root) {
        super(root);
        headerLayout = root.findViewById(R.id.header_layout);
        headerAvatar = root.findViewById(R.id.header_avatar);
    }
}
