/*
 * Action whose kind picks the work. Kind 9 logs the anime's name and inserts it into the local
 * watchlist through the view model's repository DAO. Any other kind throws when run.
 */
package com.applovin.exoplayer2.a;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import functions.Action;
import logging.Logger;
import models.Anime;

/**
 * A background action of the app's screens, by kind.
 */
public final class WatchlistInsertAction implements Action {

    public final Object owner;
    public final Object value;
    public final int kind;

    public WatchlistInsertAction(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // The anime goes into the local watchlist.
                AnimeViewModel viewModel = (AnimeViewModel) owner;
                // value must be a models.Anime, or the cast throws before anything is logged.
                Anime anime = (Anime) value;
                Logger.DEFAULT.info("Adding %s to database", anime.getName());
                // The insert runs on whatever thread runs this action. The log line comes first,
                // so it appears even if the insert throws.
                viewModel.repository.animeDao.insert(anime);
                return;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
