/*
 * Exposes the signed-in account's lists as paged LiveData. The constructor builds all six lists
 * once, with the same ApiService, session and paging config. The screen observes these fields
 * directly. tagEpisodes differs: it builds a fresh list for each tag it is asked for.
 */
package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.paging.BoardSourceFactory;
import app.paging.PostSourceFactory;
import app.paging.ReplySourceFactory;
import app.paging.TagSourceFactory;
import app.paging.ThreadSourceFactory;
import app.paging.UserSourceFactory;
import app.tracks.PagedTrackSourceFactory;
import kd.ApiService;
import media.MediaItem3;
import pagination.PageSources;
import wc.Episode;
import we.AnimeStatusHelper;

/**
 * The signed-in account's media lists, page by page.
 */
@SuppressWarnings("unchecked")
public class AccountViewModel extends ViewModel {

    /**
     * One config object is shared, so every list here pages with the same settings.
     */
    private final PagedList.Config config = PageSources.config();
    private final AnimeStatusHelper session;
    public final LiveData<PagedList<MediaItem3>> boards;
    public final LiveData<PagedList<MediaItem3>> posts;
    public final LiveData<PagedList<MediaItem3>> users;
    public final LiveData<PagedList<MediaItem3>> replies;
    public final LiveData<PagedList<MediaItem3>> threads;
    public final LiveData<PagedList<MediaItem3>> items;

    /**
     * Each source factory gets the same api and session. Every LiveData is created once here and
     * lives as long as the view model.
     */
    public AccountViewModel(ApiService api, AnimeStatusHelper session) {
        this.session = session;
        boards = new LivePagedListBuilder<>(new BoardSourceFactory(api, session), config).build();
        posts = new LivePagedListBuilder<>(new PostSourceFactory(api, session), config).build();
        users = new LivePagedListBuilder<>(new UserSourceFactory(api, session), config).build();
        replies = new LivePagedListBuilder<>(new ReplySourceFactory(api, session), config).build();
        threads = new LivePagedListBuilder<>(new ThreadSourceFactory(api, session), config).build();
        // This builder states its key and item types outright, Integer and MediaItem3; the other
        // five builders leave them to inference.
        items = new LivePagedListBuilder<Integer, MediaItem3>(new PagedTrackSourceFactory(api, session), config).build();
    }

    /**
     * The episodes for a tag.
     */
    public LiveData<PagedList<Episode>> tagEpisodes(String tag) {
        // Each call makes a new, uncached LiveData with its own paging, and the source uses only
        // the session, not the api. Callers should keep the result rather than call this again for
        // every observe.
        return new LivePagedListBuilder<>(new TagSourceFactory(tag, session), config).build();
    }
}
