package app.tracks;

import androidx.lifecycle.k0_2;

import c5.d_2;
import c5.w_2;

import kd.ApiService;

import qc.MediaItem3;

import we.AnimeStatusHelper;

/**
 * Builds PagedTrackSourceAlt instances over a shared api and sessionStore.
 */
public final class PagedTrackSourceAltFactory extends d_2.b_2 {
    public final ApiService api;
    public final AnimeStatusHelper sessionStore;
    public final k0_2<w_2<Integer, MediaItem3>> sourceLiveData = new k0_2<>();

    public PagedTrackSourceAltFactory(ApiService api2, AnimeStatusHelper sessionStore2) {
        this.api = api2;
        this.sessionStore = sessionStore2;
    }

    @Override // c5.d_2.b_2
    public final d_2 a() {
        // A new source is made on every call and posted to sourceLiveData, so that field tracks
        // the latest one.
        PagedTrackSourceAlt source = new PagedTrackSourceAlt(this.api, this.sessionStore);
        this.sourceLiveData.postValue(source);
        return source;
    }
}
