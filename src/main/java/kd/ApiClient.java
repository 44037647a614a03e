package kd;

import app.util.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one API client. Its base URL is the setting api_url, which the system property
 * pandaflix.api.url overrides.
 */
public final class ApiClient {

    private static ApiService instance;

    private ApiClient() {
    }

    public static synchronized ApiService getInstance() {
        if (instance == null) {
            String baseUrl = AppConfig.baseUrl;
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return instance;
    }
}
