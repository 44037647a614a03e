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
}
