package androidx.databinding;

import android.view.View;

import com.pandaflix.R;

/**
 * The app's layout-to-binding map, which DataBindingUtil looks up by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        if (layoutId == R.layout.item_plans) {
            return new bindings.ItemPlansBinding(root);
        }
        return null;
    }
}
