/*
 * Builds each screen's view model by matching the requested class against a fixed list and passing
 * it the app's shared instances; an unlisted class throws IllegalArgumentException. The signed-in
 * user holder is fetched on every create call, so all models built with it share the single
 * instance from Injector.
 */
package di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import animefilter.AnimeFilterHelper;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.HomeViewModel;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import com.pandaflix.ui.viewmodels.PlansViewModel;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;
import kd.ApiClient;

/**
 * Makes the screens' view models with the app's single instances.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    public ViewModelFactory(Context context) {
        // Keeps the application context, so the factory never holds the activity that created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        // Fetched before the match, even for models that don't use it, such as
        // StreamingDetailViewModel; the getter builds it only on first use.
        we.AnimeStatusHelper authManager = Injector.getAuthManager(context);
        Object model;
        if (type == GenresViewModel.class) {
            // Each of the filter-based models gets a new AnimeFilterHelper of its own.
            model = new GenresViewModel(new AnimeFilterHelper(authManager));
        } else if (type == StreamingGenresViewModel.class) {
            model = new StreamingGenresViewModel(new AnimeFilterHelper(authManager));
        } else if (type == HomeViewModel.class) {
            model = new HomeViewModel(ApiClient.getInstance(), authManager);
        } else if (type == PlansViewModel.class) {
            model = new PlansViewModel(ApiClient.getInstance(), authManager);
        } else if (type == SerieDetailViewModel.class) {
            model = new SerieDetailViewModel(ApiClient.getInstance(), authManager, Injector.getSettingsManager(context));
        } else if (type == MovieDetailViewModel.class) {
            model = new MovieDetailViewModel(new AnimeFilterHelper(authManager));
        } else if (type == AnimeViewModel.class) {
            model = new AnimeViewModel(ApiClient.getInstance(), Injector.getSettingsManager(context));
        } else if (type == com.pandaflix.ui.viewmodels.AccountViewModel.class) {
            model = new com.pandaflix.ui.viewmodels.AccountViewModel(ApiClient.getInstance(), authManager);
        } else if (type == StreamingDetailViewModel.class) {
            model = new StreamingDetailViewModel();
        } else {
            throw new IllegalArgumentException("No view model " + type.getName());
        }
        // type.cast checks at run time; since each branch builds exactly the requested class, the
        // cast cannot fail.
        return type.cast(model);
    }
}
