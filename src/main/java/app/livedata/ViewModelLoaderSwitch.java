/*
 * Builds a new PageStream for each query string, choosing the source and view model by the kind
 * set at construction. Kind 0 uses a GenresViewModel with GenreFeedSource, kind 1 a
 * MovieDetailViewModel with MovieDetailSource, and any other kind a StreamingGenresViewModel with
 * StreamingFeedSource. All branches wire the source the same way, so only the source class and the
 * view model it reads differ. The view model must match its kind, or the cast in invoke throws
 * ClassCastException.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import animefilter.AnimeFilterHelper;
import we.AnimeStatusHelper;

import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;

import flows.StateHolder;
import flows.StreamDefaults;
import functions.ValueFunction;
import genrefeeds.GenreFeedSource;
import moviedetail.MovieDetailSource;
import androidx.paging.PagedList;
import pagination.PageStream;
import pagination.SourceFactory;
import pagination.SourceProvider;
import states.MainThreadExecutor;
import states.IoThreadExecutor;
import streamingfeeds.StreamingFeedSource;

// Builds a paged stream for a query string, using the source that fits the view model.
public final class ViewModelLoaderSwitch implements ValueFunction {
   /**
    * Fixed at construction; negative values and anything above 1 take the streaming branch.
    */
   public final int kind;
   public final ViewModel viewModel;

   public ViewModelLoaderSwitch(ViewModel viewModel, int kind) {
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
         // The query and the view model's status helper are the only inputs to the source here.
         GenreFeedSource source = new GenreFeedSource(query, statusHelper);
         PagedList.Config config = genresViewModel.pagingConfig;
         StreamDefaults defaults = StreamDefaults.INSTANCE;
         IoThreadExecutor sourceState = IoThreadExecutor.INSTANCE;
         // The holder on IoThreadExecutor is passed to the provider, the factory and the
         // PageStream alike; the holder on MainThreadExecutor goes only to the PageStream, as its
         // fourth argument.
         StateHolder sourceHolder = new StateHolder(sourceState);
         SourceProvider provider = new SourceProvider(sourceHolder, source);
         SourceFactory factory = new SourceFactory<>(sourceHolder, provider);
         MainThreadExecutor pagerState = MainThreadExecutor.INSTANCE;
         StateHolder pagerHolder = new StateHolder(pagerState);
         // Each call returns a distinct stream; nothing from an earlier query is kept in this
         // object.
         return new PageStream<>(defaults, config, factory, pagerHolder, sourceHolder);
      }
      case 1: {
         MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel)this.viewModel;
         String query = (String)value;
         AnimeFilterHelper filterHelper = movieDetailViewModel.animeFilterHelper;
         // Only this branch also hands the source a LiveData, the view model's selectedValue, so
         // the view model and every source built here share that same LiveData instance.
         MutableLiveData<String> selectedValue = movieDetailViewModel.selectedValue;
         AnimeStatusHelper statusHelper = filterHelper.statusHelper;
         MovieDetailSource source = new MovieDetailSource(query, statusHelper, selectedValue);
         PagedList.Config config = movieDetailViewModel.pagingConfig;
         StreamDefaults defaults = StreamDefaults.INSTANCE;
         IoThreadExecutor sourceState = IoThreadExecutor.INSTANCE;
         StateHolder sourceHolder = new StateHolder(sourceState);
         SourceProvider provider = new SourceProvider(sourceHolder, source);
         SourceFactory factory = new SourceFactory<>(sourceHolder, provider);
         MainThreadExecutor pagerState = MainThreadExecutor.INSTANCE;
         StateHolder pagerHolder = new StateHolder(pagerState);
         return new PageStream<>(defaults, config, factory, pagerHolder, sourceHolder);
      }
      default: {
         StreamingGenresViewModel streamingViewModel = (StreamingGenresViewModel)this.viewModel;
         String query = (String)value;
         AnimeStatusHelper statusHelper = streamingViewModel.animeFilterHelper.statusHelper;
         // Streaming branch: same wiring as kind 0, with StreamingFeedSource and the streaming
         // view model's helper and config.
         StreamingFeedSource source = new StreamingFeedSource(query, statusHelper);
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
      }
   }
}
