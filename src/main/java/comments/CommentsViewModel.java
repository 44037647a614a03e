package comments;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;

/**
 * A serie's comments, as last loaded.
 */
public final class CommentsViewModel {

    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Loads the serie's comments into commentsLiveData; a failed load leaves it as it was. */
    public void loadComments(int serieId) {
        disposables.add(ApiClient.getInstance().getSerieComments(serieId).subscribeOn(Schedulers.io())
                .subscribe(new app.livedata.DispatchPoster(commentsLiveData, 10), error -> { }));
    }
}
