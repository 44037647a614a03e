/*
 * Fills a RecyclerView from each non-null PagedList it observes, choosing the layout by mode.
 * Modes 0 and 1 run identical steps that give a four-column grid on the fragment's gridAdapter,
 * and any other mode gives a vertical list on its listAdapter; null values are ignored.
 */
package app.plans2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.paging.PagedList;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

/**
 * A custom {@code androidx.lifecycle.Observer} implementation to observe and respond to changes in
 * {@code PagedItems} data. This class sets up the layout manager, item decoration and adapter on the
 * target {@code RecyclerView} according to the mode: a grid for modes 0 and 1, a list otherwise.
 */
public final class RecyclerListObserver implements Observer {
	private final int mode;
	private final PlansFragment fragment;
	private final RecyclerView recyclerView;

	public RecyclerListObserver(PlansFragment fragment, RecyclerView recyclerView, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.recyclerView = recyclerView;
	}

	@Override
	public void onChanged(Object value) {
		switch (mode) {
			case 0 -> {
				PagedList items = (PagedList) value;
				Objects.requireNonNull(fragment);
				// A null list leaves the RecyclerView unchanged.
				if (items != null) {
					recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(),
							4));
					recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					fragment.gridAdapter.submitList(items);
					recyclerView.setAdapter(fragment.gridAdapter);
				}
			}
			case 1 -> {
				PagedList mediaItems1 = (PagedList) value;
				Objects.requireNonNull(fragment);
				if (mediaItems1 != null) {
					recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(),
							4));
					recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					fragment.gridAdapter.submitList(mediaItems1);
					recyclerView.setAdapter(fragment.gridAdapter);
				}
			}
			default -> {
				PagedList mediaItems = (PagedList) value;
				Objects.requireNonNull(fragment);
				if (mediaItems != null) {
					recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
					// The decoration gets 1 here where the grid branches pass 3.
					recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					// Fixed size tells RecyclerView that adapter changes do not alter its own
					// size, so it skips relaying itself out on them; only this branch sets it.
					recyclerView.setHasFixedSize(true);
					// listAdapter, not gridAdapter, receives this list, so a grid mode and the
					// list mode on the same fragment fill different adapters.
					fragment.listAdapter.submitList(mediaItems);
					recyclerView.setAdapter(fragment.listAdapter);
				}
			}
		}
	}
}
