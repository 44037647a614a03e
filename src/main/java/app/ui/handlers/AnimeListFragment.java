package app.ui.handlers;

/**
 * The home's anime row of poster cards (PlansLiveDataObserver 1).
 */
public final class AnimeListFragment extends AnimeDetailsHolder {
}
