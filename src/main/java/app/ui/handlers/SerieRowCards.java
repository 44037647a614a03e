package app.ui.handlers;

import android.view.View;

/**
 * The series row's card holder under the name ItemLongClickListener2 (mode 3) and
 * ActionClickListener3 (action 8) cast to: the pinned cards' holder extends it.
 */
public final class SerieRowCards {

    private SerieRowCards() {
    }

    /** A pinned card; its list gives the context (as fragment and as outer). */
    public abstract static class PinnedCardHolder extends MediaCarouselAdapter.CarouselViewHolder {

        public final PinnedAdapter fragment;

        protected PinnedCardHolder(View itemView, PinnedAdapter outer) {
            super(itemView, outer);
            this.fragment = outer;
        }
    }
}
