package app.paging;

import androidx.lifecycle.MutableLiveData;

import c5.w_2;

import qc.MediaItem3;

import we.AnimeStatusHelper;

/**
 * Builds a new BoardPageSource on every a() call and publishes it through pageSources.
 */
public final class BoardSourceFactory extends c5.d_2.b_2 {

    public final MutableLiveData<w_2<Integer, MediaItem3>> pageSources = new MutableLiveData<>();
    public final kd.ApiService api;
    public final AnimeStatusHelper session;

    public BoardSourceFactory(kd.ApiService api, AnimeStatusHelper session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final c5.d_2<Integer, MediaItem3> a() {

        BoardPageSource source = new BoardPageSource(this.api, this.session);
        // postValue delivers on the main thread later, so observers may see the source after a()
        // returns. Of several quick posts, only the last arrives.
        this.pageSources.postValue(source);
        return source;
    }
}
