package com.pandaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pandaflix.EasyPlexApp;

import animefilter.AnimeFilterHelper;
import di.Injector;
import userdata.WatchlistResult;

/**
 * The signed-in user's data on a details screen: whether the item is an online favourite.
 */
public class LoginViewModel extends ViewModel {

    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /** The user's requests. */
    public final Repository repository = new Repository();
    public final MutableLiveData<WatchlistResult> watchlistLiveData = new MutableLiveData<>();

    /** The user's requests, under the name the details screens read them by. */
    public static final class Repository {

        public final AnimeFilterHelper requestHandler = new AnimeFilterHelper(Injector.getAuthManager(EasyPlexApp.context));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
