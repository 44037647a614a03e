package kd;

import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one API client. Its base URL is the setting api_url, which the system property
 * pandaflix.api.url overrides; a changed setting gives a new client.
 */
public final class ApiClient {

    private static ApiService instance;
    private static String instanceUrl;
    private static SubtitlesService subtitles;
    private static String subtitlesUrl;

    private ApiClient() {
    }

    public static synchronized ApiService getInstance() {
        String baseUrl = System.getProperty("pandaflix.api.url", EasyPlexApp.context.getString(R.string.api_url));
        if (instance == null || !baseUrl.equals(instanceUrl)) {
            instanceUrl = baseUrl;
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return instance;
    }

    /**
     * The external subtitle search. Its base URL is the setting subtitles_url, which the system
     * property pandaflix.subtitles.url overrides; a changed setting gives a new client.
     */
    public static synchronized SubtitlesService getSubtitlesService() {
        String baseUrl = System.getProperty("pandaflix.subtitles.url", EasyPlexApp.context.getString(R.string.subtitles_url));
        if (subtitles == null || !baseUrl.equals(subtitlesUrl)) {
            subtitlesUrl = baseUrl;
            subtitles = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(SubtitlesService.class);
        }
        return subtitles;
    }
}
