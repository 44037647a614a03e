package bindings;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * The home screen's drawer, with the header it shows above the menu.
 */
public final class NavigationBinding extends ViewDataBinding {

    public final NavHeaderBinding navHeader;

    public NavigationBinding(NavigationView navView) {
        super(navView);
        navHeader = new NavHeaderBinding(navView.getHeaderView(0));
    }
}
