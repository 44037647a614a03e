/*
 * Picks the binding class for a layout resource id and wraps the already inflated root view in it;
 * the component argument is never read.
 */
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
        if (layoutId == R.layout.fragment_streaming) {
            return new bindings.FragmentStreamingBinding(root);
        }
        if (layoutId == R.layout.item_streaming_twolines) {
            return new bindings.ItemStreamingTwoLinesBinding(root);
        }
        if (layoutId == R.layout.item_show_streaming) {
            return new bindings.ItemShowStreamingBinding(root);
        }
        if (layoutId == R.layout.item_toptten) {
            return new app.bindings.ItemTopTenBinding(root);
        }
        if (layoutId == R.layout.item_pinned) {
            return new app.bindings.ItemPinnedBinding(root);
        }
        // Any layout id other than the six checked above yields null rather than an exception, so
        // callers must treat null as no binding.
        return null;
    }
}
