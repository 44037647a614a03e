package com.pandaflix.ui.users;

import androidx.databinding.ObservableBoolean;

/**
 * The state the profile rows show.
 */
public final class ProfilesUiBinder {

    public final ItemState itemState = new ItemState();

    public static final class ItemState {

        /** Rows can't be changed while the screen is not in edit mode. */
        public final ObservableBoolean readOnly = new ObservableBoolean(true);
    }
}
