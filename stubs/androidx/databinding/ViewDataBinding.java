// Stand-in for the data-binding runtime's ViewDataBinding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * The base of the hand-written binding classes. It holds the inflated root view and, when set, the
 * lifecycle owner.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The constructor shape generated bindings call. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(root);
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Runs the binding's own executeBindings at once. */
    public void executePendingBindings() {
        executeBindings();
    }

    /** Hand-written bindings that copy values into views do it here. */
    protected void executeBindings() {
    }

    /** The real method is protected; the app calls it from outside. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }
}
