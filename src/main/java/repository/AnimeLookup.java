/*
 * Fetches an anime's details by id using the API token from the stored settings. The identity map
 * widens the result to MediaItem3, and the response is turned into an Observable.
 */
package repository;

import io.reactivex.Observable;
import kd.ApiClient;
import media.MediaItem3;
import settings.AnimeStatusHelper;

/**
 * Looks an anime up on the server by id.
 */
public final class AnimeLookup {

    private final AnimeStatusHelper settingsManager;

    public AnimeLookup(AnimeStatusHelper settingsManager) {
        this.settingsManager = settingsManager;
    }

    public Observable<MediaItem3> fetchById(String id) {
        return ApiClient.getInstance().getAnimeById(id, settingsManager.getSettings().apiToken)
                .<MediaItem3>map(detail -> detail).toObservable();
    }
}
