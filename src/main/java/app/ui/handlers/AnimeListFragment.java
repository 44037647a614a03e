package app.ui.handlers;

/**
 * The home's anime row of poster cards (PlansLiveDataObserver 1).
 */
public final class AnimeListFragment extends AnimeDetailsHolder {

    /**
     * A card under the name ItemLongClickListener2 (mode 2) and ActionClickListener3 (action 7)
     * cast to; no list of the tree creates those modes yet.
     */
    public abstract static class AdapterHolderThree extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final AnimeDetailsItemHolder.Owner fragment;
        public final AnimeDetailsItemHolder.Owner outer;

        protected AdapterHolderThree(android.view.View itemView, AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.fragment = outer;
            this.outer = outer;
        }
    }
}
