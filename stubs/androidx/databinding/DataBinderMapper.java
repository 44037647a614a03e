// Stand-in for the data-binding runtime's DataBinderMapper.
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id and its inflated root to the binding class written for that layout.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for the layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId);
}
