package app.ui.handlers;

/**
 * The home's popular row of poster cards.
 */
public final class SectionAdapter extends AnimeDetailsHolder {
}
