package app.ui.handlers;

import android.view.View;

/**
 * The series row's card holder under the name ItemLongClickListener2 (mode 3) and
 * ActionClickListener3 (action 8) cast to: the pinned cards' holder extends it.
 */
public final class SerieListFragment {

    private SerieListFragment() {
    }

    /** A pinned card; its list gives the context (as fragment and as outer). */
    public abstract static class AdapterHolderFour extends MediaCarouselAdapter.CarouselViewHolder {

        public final PinnedAdapter fragment;

        protected AdapterHolderFour(View itemView, PinnedAdapter outer) {
            super(itemView, outer);
            this.fragment = outer;
        }
    }
}
