/*
 * Maps a query string to a new PageStream of genre items. invoke is the only entry point and reads
 * the paging config and the status helper from the view model given at construction.
 */
package app.livedata;

import we.AnimeStatusHelper;

import com.pandaflix.ui.viewmodels.GenresViewModel;

import flows.StateHolder;
import flows.StreamDefaults;
import functions.ValueFunction;
import genresources.GenreItemSource;
import androidx.paging.PagedList;
import pagination.PageStream;
import pagination.SourceFactory;
import pagination.SourceProvider;
import states.MainThreadExecutor;
import states.IoThreadExecutor;

// Builds a paged stream of genre items for a query string.
public final class GenresLoader implements ValueFunction {
   public final GenresViewModel viewModel;

   public GenresLoader(GenresViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      GenresViewModel genresViewModel = this.viewModel;
      String query = (String)value;
      AnimeStatusHelper statusHelper = genresViewModel.animeFilterHelper.statusHelper;
      GenreItemSource source = new GenreItemSource(query, statusHelper);
      PagedList.Config config = genresViewModel.pagingConfig;
      StreamDefaults defaults = StreamDefaults.INSTANCE;
      IoThreadExecutor sourceState = IoThreadExecutor.INSTANCE;
      // The same sourceHolder goes to the provider, the factory and the PageStream, while the
      // holder built on MainThreadExecutor is passed only to the stream; each call builds new
      // holders, so streams for different queries share none of them.
      StateHolder sourceHolder = new StateHolder(sourceState);
      SourceProvider provider = new SourceProvider(sourceHolder, source);
      SourceFactory factory = new SourceFactory<>(sourceHolder, provider);
      MainThreadExecutor pagerState = MainThreadExecutor.INSTANCE;
      StateHolder pagerHolder = new StateHolder(pagerState);
      return new PageStream<>(defaults, config, factory, pagerHolder, sourceHolder);
   }
}
