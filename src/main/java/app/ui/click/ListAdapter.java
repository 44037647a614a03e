package app.ui.click;

import app.ui.handlers.AnimeDetailsHolder;

/**
 * The home's first row of poster cards.
 */
public final class ListAdapter extends AnimeDetailsHolder {
}
