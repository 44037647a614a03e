package com.pandaflix.ui.users;

import androidx.databinding.ObservableField;

/**
 * The profiles screen's state: edit mode, its title, and whether a new profile was asked for.
 */
public final class ProfilesState {

    public final ObservableField<Boolean> editing = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> addRequested = new ObservableField<>(Boolean.FALSE);
}
