/*
 * Starts an asynchronous Retrofit request for a media item by id and returns LiveData at once. The
 * value is posted later from the callback, so observers see nothing until the server answers.
 */
package animefilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kd.ApiService;
import models.PlayableItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A media by id, with its stream, as LiveData that fills once the server answers. */
public class MediaService {

    private final ApiService api;

    public MediaService(ApiService api) {
        this.api = api;
    }

    public LiveData<PlayableItem> fetchById(int id) {
        MutableLiveData<PlayableItem> media = new MutableLiveData<>();
        api.getMediaById(id).enqueue(new Callback<PlayableItem>() {
            @Override
            public void onResponse(Call<PlayableItem> call, Response<PlayableItem> response) {
                // Only a non-null body is posted. An empty body, an error status or a network
                // failure leaves the LiveData without a value.
                if (response.body() != null) {
                    media.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<PlayableItem> call, Throwable t) {
            }
        });
        return media;
    }
}
