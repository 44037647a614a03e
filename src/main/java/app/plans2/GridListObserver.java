/*
 * Rebinds a RecyclerView each time an observed PagedList changes, and the mode fixed in the
 * constructor picks the layout. Mode 0 shows the items in a four-column grid through the
 * fragment's gridAdapter. Any other mode shows them in a vertical list through its linearAdapter.
 * A null emission leaves the view as it was.
 */
package app.plans2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.paging.PagedList;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

public final class GridListObserver implements androidx.lifecycle.Observer {
    /**
     * The fragment supplies the adapters and the activity, and the RecyclerView is the view that
     * gets rebound; both are set once in the constructor.
     */
    public final PlansFragment fragment;
    public final RecyclerView recyclerView;

    public GridListObserver(PlansFragment plansFragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
        this.recyclerView = recyclerView;
    }

    public final int mode;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The mode picks the branch, and both branches cast the value to PagedList, so a value of
        // another type fails with ClassCastException.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList itemsData = (PagedList) value;
                // Throws NullPointerException at once if the observer was built without a
                // fragment, before the view is touched.
                Objects.requireNonNull(plansFragment);
                if (itemsData != null) {
                    // A new layout manager is set on every non-null emission and replaces the one
                    // set before.
                    recyclerView.setLayoutManager(new GridLayoutManager(plansFragment.requireActivity(), 4));
                    // Decorations accumulate on a RecyclerView, so one is added only while none is
                    // present; without the check each emission would add another spacing
                    // decoration.
                    if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, PlaybackUtils.getDivider(plansFragment.requireActivity(), 0)));
                    // The items go into the adapter before it is attached, so the adapter already
                    // holds the new list when the view first asks it for items.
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
                    recyclerView2.setLayoutManager(new LinearLayoutManager(plansFragment2.getActivity()));
                    if (recyclerView2.getItemDecorationCount() == 0) recyclerView2.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.getDivider(plansFragment2.requireActivity(), 0)));
                    // Tells RecyclerView that changes to the adapter's content do not change the
                    // view's own size.
                    recyclerView2.setHasFixedSize(true);
                    plansFragment2.linearAdapter.submitList(itemsData2);
                    recyclerView2.setAdapter(plansFragment2.linearAdapter);
                    return;
                }
                return;
        }
    }
}
