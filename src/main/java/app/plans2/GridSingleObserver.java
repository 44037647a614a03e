/*
 * Rebinds a RecyclerView as a four-column grid each time an observed PagedList changes. Both
 * switch branches take the same steps, so the mode given to the constructor does not change the
 * result. A null list is ignored. Otherwise the layout manager is replaced, at most one spacing
 * decoration is added, the list goes to the fragment's gridAdapter, and that adapter is attached.
 */
package app.plans2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.paging.PagedList;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

public final class GridSingleObserver implements androidx.lifecycle.Observer {
    public final PlansFragment fragment;
    public final RecyclerView recyclerView;

    public GridSingleObserver(PlansFragment plansFragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
        this.recyclerView = recyclerView;
    }

    public final int mode;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // For example, mode 0 and mode 5 both end with gridAdapter attached under a four-column
        // GridLayoutManager.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList itemsData = (PagedList) value;
                // Throws NullPointerException for a missing fragment before anything else runs.
                Objects.requireNonNull(plansFragment);
                if (itemsData != null) {
                    // Each non-null emission installs a fresh GridLayoutManager.
                    recyclerView.setLayoutManager(new GridLayoutManager(plansFragment.requireActivity(), 4));
                    // Guarded so that repeated emissions do not stack more decorations.
                    if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, PlaybackUtils.getDivider(plansFragment.requireActivity(), 0)));
                    // Items are set before attachment, so the adapter already holds them when the
                    // view first asks for them.
                    plansFragment.gridAdapter.setItems(itemsData);
                    recyclerView.setAdapter(plansFragment.gridAdapter);
                    return;
                }
                return;
            default:
                PlansFragment plansFragment2 = this.fragment;
                RecyclerView recyclerView2 = this.recyclerView;
                PagedList itemsData2 = (PagedList) value;
                Objects.requireNonNull(plansFragment2);
                if (itemsData2 != null) {
                    recyclerView2.setLayoutManager(new GridLayoutManager(plansFragment2.requireActivity(), 4));
                    // Same guard as mode 0; only the first emission adds spacing.
                    if (recyclerView2.getItemDecorationCount() == 0) recyclerView2.addItemDecoration(new GridSpacingItemDecoration(3, PlaybackUtils.getDivider(plansFragment2.requireActivity(), 0)));
                    plansFragment2.gridAdapter.setItems(itemsData2);
                    recyclerView2.setAdapter(plansFragment2.gridAdapter);
                    return;
                }
                return;
        }
    }
}
