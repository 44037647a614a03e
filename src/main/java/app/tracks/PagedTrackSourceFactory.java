package app.tracks;

import androidx.lifecycle.k0_2;

import c5.d_2;
import c5.w_2;

import kd.ApiService;

import qc.MediaItem3;

import we.AnimeStatusHelper;

/**
 * Builds PagedTrackSource instances that share one api and one sessionStore.
 */
public final class PagedTrackSourceFactory extends d_2.b_2 {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;
    public final k0_2<w_2<Integer, MediaItem3>> sourceLiveData = new k0_2<>();

    public PagedTrackSourceFactory(ApiService api2, AnimeStatusHelper sessionStore2) {
        this.api = api2;
        this.sessionStore = sessionStore2;
    }

    @Override // c5.d_2.b_2
    public final d_2 a() {
        // Every call makes a new source and posts it to sourceLiveData, so that field holds the
        // newest one.
        PagedTrackSource source = new PagedTrackSource(this.api, this.sessionStore);
        this.sourceLiveData.postValue(source);
        return source;
    }
}
