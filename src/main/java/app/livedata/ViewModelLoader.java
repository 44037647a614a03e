/*
 * Turns an incoming value into a result according to the kind set at construction. Kinds 0 and 1
 * build a fresh PageStream for a query string, using the genre or streaming-genre source that
 * matches the view model; any other kind passes the value on to MainPaysheetViewModel.v. The view
 * model must be of the type its kind casts to, or invoke throws ClassCastException.
 */
package app.livedata;

import androidx.lifecycle.ViewModel;

import we.AnimeStatusHelper;

import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;
import com.paypal.pyplcheckout.auth.AuthenticationSuccess;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;

import flows.StateHolder;
import flows.StreamDefaults;
import functions.ValueFunction;
import genresources.GenreSource;
import genresources.StreamingGenreSource;
import androidx.paging.PagedList;
import pagination.PageStream;
import pagination.SourceFactory;
import pagination.SourceProvider;
import states.MainThreadExecutor;
import states.IoThreadExecutor;

// Builds a paged stream for a query string, or forwards a PayPal authentication result.
public final class ViewModelLoader implements ValueFunction {
   /**
    * 0 means GenresViewModel, 1 StreamingGenresViewModel, and any other value
    * MainPaysheetViewModel.
    */
   public final int kind;
   public final ViewModel viewModel;

   public ViewModelLoader(ViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         GenresViewModel genresViewModel = (GenresViewModel)this.viewModel;
         String query = (String)value;
         AnimeStatusHelper statusHelper = genresViewModel.animeFilterHelper.statusHelper;
         // The source is built from the query and the view model's status helper; each call makes
         // a new source and new holders, so no earlier stream is reused.
         GenreSource source = new GenreSource(query, statusHelper);
         PagedList.Config config = genresViewModel.pagingConfig;
         StreamDefaults defaults = StreamDefaults.INSTANCE;
         IoThreadExecutor sourceState = IoThreadExecutor.INSTANCE;
         StateHolder sourceHolder = new StateHolder(sourceState);
         SourceProvider provider = new SourceProvider(sourceHolder, source);
         // sourceHolder is shared by the provider, the factory and the stream; the pager holder
         // wraps MainThreadExecutor and goes only to the stream.
         SourceFactory factory = new SourceFactory<>(sourceHolder, provider);
         MainThreadExecutor pagerState = MainThreadExecutor.INSTANCE;
         StateHolder pagerHolder = new StateHolder(pagerState);
         return new PageStream<>(defaults, config, factory, pagerHolder, sourceHolder);
      }
      case 1: {
         StreamingGenresViewModel streamingViewModel = (StreamingGenresViewModel)this.viewModel;
         String query = (String)value;
         AnimeStatusHelper statusHelper = streamingViewModel.animeFilterHelper.statusHelper;
         // Same steps as kind 0, with StreamingGenreSource and the streaming view model's helper
         // and config.
         StreamingGenreSource source = new StreamingGenreSource(query, statusHelper);
         PagedList.Config config = streamingViewModel.pagingConfig;
         StreamDefaults defaults = StreamDefaults.INSTANCE;
         IoThreadExecutor sourceState = IoThreadExecutor.INSTANCE;
         StateHolder sourceHolder = new StateHolder(sourceState);
         SourceProvider provider = new SourceProvider(sourceHolder, source);
         SourceFactory factory = new SourceFactory<>(sourceHolder, provider);
         MainThreadExecutor pagerState = MainThreadExecutor.INSTANCE;
         StateHolder pagerHolder = new StateHolder(pagerState);
         return new PageStream<>(defaults, config, factory, pagerHolder, sourceHolder);
      }
      default:
         // The value must be an AuthenticationSuccess; whatever v returns is handed back
         // unchanged.
         return MainPaysheetViewModel.v((MainPaysheetViewModel)this.viewModel, (AuthenticationSuccess)value);
      }
   }
}
