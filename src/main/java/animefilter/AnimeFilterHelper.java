package animefilter;

import we.AnimeStatusHelper;

/**
 * The media repository of the view models.
 */
public class AnimeFilterHelper {

    public final AnimeStatusHelper statusHelper;

    public AnimeFilterHelper(AnimeStatusHelper statusHelper) {
        this.statusHelper = statusHelper;
    }
}
