/*
 * Rebinds a RecyclerView from an observed PagedList, using three branches that the constructor's
 * mode selects. Mode 1 shows a vertical, fixed-size list backed by the fragment's
 * recommendedAdapter. Mode 0 and every other value show a four-column grid backed by gridAdapter.
 * A null list leaves the view as it was. The decoration check keeps a single spacing decoration
 * across repeated emissions.
 */
package app.plans2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.paging.PagedList;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

public final class GridOrLinearObserver implements androidx.lifecycle.Observer {
    public final PlansFragment fragment;
    public final RecyclerView recyclerView;

    public GridOrLinearObserver(PlansFragment plansFragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
        this.recyclerView = recyclerView;
    }

    public final int mode;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Mode 0 and the default branch run the same steps, so only mode 1 gives a list; for
        // example, mode 2 or -1 also produce the grid.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList itemsData = (PagedList) value;
                // Throws NullPointerException right away if no fragment was given, so a missing
                // fragment fails before any view state changes.
                Objects.requireNonNull(plansFragment);
                if (itemsData != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(plansFragment.requireActivity(), 4));
                    // Only the first emission adds a decoration; later ones find the count above
                    // zero and skip it, so spacing does not pile up.
                    if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, PlaybackUtils.getDivider(plansFragment.requireActivity(), 0)));
                    // The list is set before the adapter is attached, so the view sees the new
                    // items from its first layout.
                    plansFragment.gridAdapter.setItems(itemsData);
                    recyclerView.setAdapter(plansFragment.gridAdapter);
                    return;
                }
                return;
            case 1:
                PlansFragment plansFragment2 = this.fragment;
                RecyclerView recyclerView2 = this.recyclerView;
                PagedList itemsData2 = (PagedList) value;
                Objects.requireNonNull(plansFragment2);
                if (itemsData2 != null) {
                    // Uses getActivity(), which returns null instead of throwing when the fragment
                    // is detached; the other branches use requireActivity().
                    recyclerView2.setLayoutManager(new LinearLayoutManager(plansFragment2.getActivity()));
                    if (recyclerView2.getItemDecorationCount() == 0) recyclerView2.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.getDivider(plansFragment2.requireActivity(), 0)));
                    // Declares that the view's size does not depend on the adapter's content.
                    recyclerView2.setHasFixedSize(true);
                    // The recommended adapter gets the list before it replaces whatever adapter
                    // the view held.
                    plansFragment2.recommendedAdapter.setItems(itemsData2);
                    recyclerView2.setAdapter(plansFragment2.recommendedAdapter);
                    return;
                }
                return;
            default:
                PlansFragment plansFragment3 = this.fragment;
                RecyclerView recyclerView3 = this.recyclerView;
                PagedList itemsData3 = (PagedList) value;
                Objects.requireNonNull(plansFragment3);
                if (itemsData3 != null) {
                    recyclerView3.setLayoutManager(new GridLayoutManager(plansFragment3.requireActivity(), 4));
                    // Same single-decoration check as mode 0, with the same first argument of 3.
                    if (recyclerView3.getItemDecorationCount() == 0) recyclerView3.addItemDecoration(new GridSpacingItemDecoration(3, PlaybackUtils.getDivider(plansFragment3.requireActivity(), 0)));
                    plansFragment3.gridAdapter.setItems(itemsData3);
                    recyclerView3.setAdapter(plansFragment3.gridAdapter);
                    return;
                }
                return;
        }
    }
}
