/*
 * Gives a MediaCardRowAdapter row its cards through one ContentAdapter, built lazily with the
 * settings manager and a fresh ClickCallbacks.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import di.Injector;
import util.ClickCallbacks;

/**
 * The home's popular row of content cards.
 */
public final class SectionAdapter extends MediaCardRowAdapter {

    private ContentAdapter content;

    @SuppressWarnings("rawtypes")
    @Override
    protected RecyclerView.Adapter cards() {
        if (content == null) {
            content = new ContentAdapter(Injector.getSettingsManager(activity), new ClickCallbacks());
        }
        // Refreshed on every call, so a reused adapter always shows the row's current items and
        // activity.
        content.items = items;
        content.context = activity;
        return content;
    }
}
