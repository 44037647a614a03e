/*
 * Shows each non-null PagedList it receives in the given RecyclerView as a four-column grid backed
 * by the fragment's shared gridAdapter. All three mode branches run the same steps, so the mode
 * value changes nothing, and null values are ignored.
 */
package app.plans2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.paging.PagedList;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

/**
 * This class, {@code RecyclerGridObserver}, is an observer for a RecyclerView in the {@code PlansFragment}.
 * It implements {@code androidx.lifecycle.Observer} and shows the received {@code PagedItems}
 * in a four-column grid, whatever the {@code mode} value.
 */
public final class RecyclerGridObserver implements Observer {

	private final int mode;
	private final PlansFragment fragment;
	private final RecyclerView recyclerView;

	public RecyclerGridObserver(PlansFragment fragment, RecyclerView recyclerView, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.recyclerView = recyclerView;
	}

	@Override
	public void onChanged(Object mediaItems) {
		switch (mode) {
			case 0 -> {
				PagedList items = (PagedList) mediaItems;
				Objects.requireNonNull(fragment);
				// A null list skips every step, so the previous layout manager and adapter stay in
				// place.
				if (items != null) {
					// A new GridLayoutManager is made on every change, replacing the previous one.
					recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(),
							4));
					recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					// The list is submitted before the adapter is attached; gridAdapter belongs to
					// the fragment, so other observers that fill it, such as SwitchObserver, show
					// through this same instance.
					fragment.gridAdapter.submitList(items);
					recyclerView.setAdapter(fragment.gridAdapter);
				}
			}
			case 1 -> {
				PagedList mediaItems1 = (PagedList) mediaItems;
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
				PagedList items1 = (PagedList)
						mediaItems;
				Objects.requireNonNull(fragment);
				if (items1 != null) {
					recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(),
							4));
					recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
							PlaybackUtils.dpToPx(fragment.requireActivity(), 0)));
					fragment.gridAdapter.submitList(items1);
					recyclerView.setAdapter(fragment.gridAdapter);
				}
			}
		}
	}
}
