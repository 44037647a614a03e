/*
 * Fetches the profile on an io thread and delivers it to result on the main thread, where setValue
 * is allowed; any error sets null instead. Every request joins one disposable set, which is
 * disposed when the view model is cleared.
 */
package profileui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;

/**
 * Loads the profile to change: result holds it, or null when it could not be had.
 */
public class ChangeProfileViewModel extends ViewModel {

    public final MutableLiveData<Profile> result = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void load() {
        // Each call adds a new request and leaves any earlier one still running.
        disposables.add(ApiClient.getInstance().getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null)));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
