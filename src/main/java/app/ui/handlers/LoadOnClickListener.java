/*
 * On click, fetches a full record by the stored entry's id and hands it to an observer bound to
 * the details callbacks. Kind 0 queries the media repository with a MediaLoadObserver. Any other
 * kind queries the series repository with a SerieLoadObserver.
 */
package app.ui.handlers;

import android.view.View;

import app.data.entries.ListItemEntry;
import schedulers.IoScheduler;

/**
 * loads the entry by its id when clicked
 * the kind field picks which repository is used
 */
public final class LoadOnClickListener implements View.OnClickListener {

    public final AdDetailsRowList.DetailsCallbacks owner;
    public final ListItemEntry item;
    public final int kind;

    public LoadOnClickListener(AdDetailsRowList.DetailsCallbacks detailsCallbacks, ListItemEntry listItemEntry, int kind) {
        this.kind    = kind;
        this.owner    = detailsCallbacks;
        this.item  = listItemEntry;
    }

    @Override
    public void onClick(View view) {

        /**
         * the kind field determines which branch runs
         */
        switch (kind) {
            case 0:
                // The numeric id is converted to a string for the lookup. The query is subscribed
                // on the IO scheduler, and OnMainThread.observe wraps it before the observer
                // subscribes.
                com.appnext.ads.fullscreen.OnMainThread.observe(owner.outer.mediaRepository.getMediaById(String.valueOf(item.getId())).subscribeOn(IoScheduler.instance)).subscribe(new MediaLoadObserver(owner));
                return;
            default:
                com.appnext.ads.fullscreen.OnMainThread.observe(owner.outer.seriesRepository.getSerieById(String.valueOf(item.getId())).subscribeOn(IoScheduler.instance)).subscribe(new SerieLoadObserver(owner));
                return;
        }
    }
}
