package util;

import androidx.databinding.ObservableBoolean;

/**
 * What a list's cards share: the "card option" setting (show each card's rating row and label),
 * which the adapters write and the card bindings read.
 */
public final class ClickCallbacks {

    public final ObservableBoolean cardOptionEnabled = new ObservableBoolean();

    /** The card option under the name the movie list sets it by. */
    public final CardOption viewCallback = new CardOption();

    public final class CardOption {

        public void setEnabled(boolean enabled) {
            cardOptionEnabled.set(enabled);
        }
    }
}
