/*
 * Dispatches each LiveData emission to one of many screen updates, chosen by the kind fixed at
 * construction. Kind 0 hands the value to the target's setValue, 1 fills the anime details screen
 * and starts its follow-up requests, 2 reflects a comments fetch state, 3 to 6 submit paged lists
 * to section adapters, 7 to 11 update resume progress, payment, profile, series favorite and
 * trailer screens, and the rest forward to static methods of the target's class. The target and
 * the emitted value are cast to the types each kind expects, so whoever creates an instance must
 * pair the kind, the target and the LiveData's value type. The two final fields are the only
 * state, so one instance can be observed and later removed like any other observer, as
 * LiveDataEffect and ObserverRemover do for kind 0.
 */
package app.ui.bindings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.paging.PagedList;

import com.applovin.exoplayer2.i.RequestErrorHandler;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.ads.fullscreen.OnMainThread;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.profile.EditProfileActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.trailer.TrailerPreviewActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.pandaflix.ui.viewmodels.LoginViewModel;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.WebViewFragment;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.billingagreements.viewmodel.BaInfoHeaderState;
import com.paypal.pyplcheckout.conversionrate.view.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalHomeBodyContainer;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment;
import com.paypal.pyplcheckout.info.view.customviews.PYPLTransactionDetailsView;
import com.paypal.pyplcheckout.shippingmethods.view.customviews.PayPalShippingMethodsInfoView;
import com.paypal.pyplcheckout.threeds.model.ThreeDSTopBanner;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.view.PaymentFlowActivity;

import dk.Request;

import l0.z0_2;

import adapters.EpisodeAdapter;

import app.ui.click.ActionClickListener4;
import animedetails.AnimeAdListener;
import animedetails.AnimeMaxAdListener;
import app.ui.click.AnimeSpinnerListener;
import app.ui.click.ClickActionListener;
import app.ui.click.ClickHandler;
import app.ui.click.CommentCountObserver;
import app.ui.click.DetailsChangeObserver;
import animedetails.MetadataObserver;
import animedetails.NativeAdListener;
import app.ui.click.PlaybackObserver;
import animedetails.ScrollListener;

import callbacks.LoginObserver;
import app.livedata.ValuePoster;
import app.livedata.ResponsePoster;
import app.livedata.SearchResultPoster;

import comments.CommentsResponse;

import databinding.DetailsFragment;

import dialogs.DialogLayoutHelper;

import anime.AnimeEpisode;

import extras.ExtraInfo;

import fetch.CommentsModel;
import fetch.CommentsRepository;

import genres.Genre;

import listeners.ClickListener;
import app.clicks.DialogClickListener;

import media.ListItem;
import media.MediaItem3;

import nativeads.NativeAdLoadListener;

import network.HttpErrorException;

import animefilter.AnimeFilterHelper;
import repository.AnimeRepository;

import results.PaymentResult;

import sections.GenreSection;
import sections.PosterSection;
import sections.RowSection;
import sections.TrailerSection;

import userdata.MovieProgress;
import userdata.WatchlistResult;

import util.GridSpacingItemDecoration;
import util.MessageDialogs;
import util.PlaybackUtils;

import window.WindowUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// One observer class for many LiveData targets; kind selects which target and handling apply.
public final class SwitchingObserver implements Observer {
    /**
     * Branch selector read on every emission; it never changes after construction.
     */
    public final int kind;
    /**
     * Receiver of the update, cast in each branch to the type that branch needs; a mismatch
     * surfaces only when a value arrives, as a ClassCastException.
     */
    public final Object target;

    /**
     * Nothing checks that target matches kind. Any kind not handled below, including negatives, goes
     * to the default branch, which casts the target to PaymentFlowActivity.
     */
    public SwitchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called by LiveData on the main thread for each new value, and once with the current value
     * when an observer starts observing a LiveData that already holds one.
     */
    @Override
    public final void onChanged(Object obj) {
        // Each branch ends with return, so exactly one branch runs per emission.
        switch (this.kind) {
            case 0:
                z0_2 mutableState = (z0_2) this.target;
                // The emitted value, null included, goes straight to the target without any check.
                mutableState.setValue(obj);
                return;
            case 1:
                // Kind 1 expects a MediaItem3 and rebuilds the whole details screen from it; each
                // emission re-registers listeners and observers, so repeated emissions add further
                // observers to the same LiveData objects.
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                MediaItem3 mediaItem3 = (MediaItem3) obj;
                // The current item is built from the id twice, then the poster path and the name,
                // in that argument order.
                animeDetailsActivity.currentItem = new ListItem(mediaItem3.getId(), mediaItem3.getId(), mediaItem3.getPosterPath(), mediaItem3.getName());
                String posterPath = mediaItem3.getPosterPath();
                Bitmap[] bitmapArr = {null};
                // Glide loads the poster asynchronously as a bitmap; the listener gets the
                // activity and a one-element array that starts out holding null.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(animeDetailsActivity.getApplicationContext()).asBitmap().load(posterPath);
                requestBuilder.into(new NativeAdListener(animeDetailsActivity, bitmapArr));
                // This image comes from the activity's media field, not from the emitted item, so
                // the two can differ if media has not been updated.
                PlaybackUtils.loadImage(animeDetailsActivity, animeDetailsActivity.binding.posterImage, animeDetailsActivity.media.getPosterPath());
                String name = mediaItem3.getName();
                animeDetailsActivity.binding.titleText.setText(name);
                if (mediaItem3.getSeasons() != null && !mediaItem3.getSeasons().isEmpty()) {
                    // The count is written before the Specials entries are removed, so it includes
                    // them: seasons named Specials, Season 1 and Season 2 give "Temporadas: 3"
                    // while the spinner gets two entries.
                    animeDetailsActivity.binding.seasonsCountText.setText(SharedHelpers.builder("Temporadas: ").append(mediaItem3.getSeasons().size()).toString());
                    // Removing through the iterator changes the item's own season list in place,
                    // which is why the spinner below sees the filtered list.
                    Iterator<AnimeEpisode> it = (Iterator<AnimeEpisode>) mediaItem3.getSeasons().iterator();
                    while (it.hasNext()) {
                        // The match is exact and case-sensitive, so "specials" or "Specials "
                        // stays in the list.
                        if (it.next().getName().equals("Specials")) {
                            it.remove();
                        }
                    }
                    // Selecting position 0 before attaching the listener means the initial
                    // selection is made before the listener is set.
                    animeDetailsActivity.binding.seasonsSpinner.setItem(mediaItem3.getSeasons());
                    animeDetailsActivity.binding.seasonsSpinner.setSelection(0);
                    animeDetailsActivity.binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSpinnerListener(animeDetailsActivity, mediaItem3));
                }
                String releaseDate = mediaItem3.getReleaseDate();
                TextView textView = animeDetailsActivity.binding.releaseYearText;
                if (releaseDate != null && !releaseDate.trim().isEmpty()) {
                    // Parses with the ISO-style pattern and reformats as the year alone, for
                    // example "2019-04-10" becomes "2019".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
                    try {
                        textView.setText(simpleDateFormat2.format(simpleDateFormat.parse(releaseDate)));
                    } catch (ParseException e) {
                        // On a parse failure, for example "2019/04/10", the text is left as it was
                        // and only the stack trace is logged.
                        kv.DebugLog.INSTANCE.debug("%s", Arrays.toString(e.getStackTrace()));
                    }
                } else {
                    // A null or blank date clears the year text rather than leaving a previous
                    // value.
                    textView.setText("");
                }
                String overview = mediaItem3.getOverview();
                animeDetailsActivity.binding.overviewText.setText(overview);
                float voteAverage = mediaItem3.getVoteAverage();
                animeDetailsActivity.binding.ratingText.setText(String.valueOf(voteAverage));
                // The bar shows half the vote average, so 8.4 becomes 4.2.
                animeDetailsActivity.binding.ratingBar.setRating(voteAverage / 2.0f);
                // Each genre overwrites the same text and field, so only the last one stays:
                // Action then Drama leaves "Drama"; an empty list leaves both unchanged.
                for (Genre genre : mediaItem3.getGenres()) {
                    animeDetailsActivity.binding.genreText.setText(genre.getName());
                    animeDetailsActivity.mediaGenre = genre.getName();
                }
                animeDetailsActivity.binding.backButton.setOnClickListener(new com.facebook.login.widget.b_2(animeDetailsActivity, 2));
                String views = mediaItem3.getViews();
                // The views string must parse as a decimal integer, since Integer.parseInt throws
                // NumberFormatException otherwise, including on null.
                animeDetailsActivity.binding.viewsText.setText(animeDetailsActivity.getString(R.string.views) + PlaybackUtils.formatViews(Integer.valueOf(Integer.parseInt(views))));
                // The id must also be a decimal integer string; it is parsed again further down
                // for the count, favorite and history lookups.
                int animeId = Integer.parseInt(mediaItem3.getId());
                AnimeViewModel animeViewModel = animeDetailsActivity.animeViewModel;
                io.reactivex.disposables.CompositeDisposable compositeDisposable = animeViewModel.compositeDisposable;
                AnimeFilterHelper filterHelper = animeViewModel.filterHelper;
                String apiKey = animeViewModel.settingsManager.getSettings().apiKey;
                // The comments request runs on the RxJava io scheduler and is then wrapped by
                // OnMainThread.observe before subscribing.
                Request<CommentsResponse> commentsSingle = filterHelper.getAnimeComments(animeId, apiKey);
                io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
                Request subscribedSingle = OnMainThread.observe(commentsSingle.subscribeOn(ioScheduler));
                MutableLiveData<CommentsResponse> commentsLiveData = animeViewModel.commentsLiveData;
                SearchResultPoster searchResultPoster = new SearchResultPoster(commentsLiveData, 0);
                com.applovin.exoplayer2.a.o_2 commentsErrorHandler = new com.applovin.exoplayer2.a.o_2(animeViewModel, 18);
                // Success values go to SearchResultPoster, which receives commentsLiveData, and
                // failures go to the second consumer; the two together form the single subscriber.
                jk.ConsumerSingleObserver commentsObserver = new jk.ConsumerSingleObserver<>(searchResultPoster, commentsErrorHandler);
                subscribedSingle.subscribe(commentsObserver);
                // Adding the subscriber to the view model's CompositeDisposable lets disposing
                // that container cancel the request.
                compositeDisposable.add(commentsObserver);
                // The activity, as lifecycle owner, observes the same LiveData the request feeds,
                // so MetadataObserver sees the result once it is posted.
                animeDetailsActivity.animeViewModel.commentsLiveData.observe(animeDetailsActivity, new MetadataObserver(animeDetailsActivity, 0));
                // The cast source must equal "IMDB" exactly; any other value, including a
                // different case, takes the internal-cast branch.
                if (animeDetailsActivity.settingsManager.getSettings().getCastSource().equals("IMDB")) {
                    // With "IMDB" but no tmdbId, nothing is done for the cast: no adapter is
                    // created and no request is made.
                    if (mediaItem3.getTmdbId() != null) {
                        animeDetailsActivity.internalCast = false;
                        animeDetailsActivity.adapter = new EpisodeAdapter(animeDetailsActivity.settingsManager, animeDetailsActivity, false);
                        AnimeViewModel animeViewModel2 = animeDetailsActivity.animeViewModel;
                        int tmdbId = Integer.parseInt(mediaItem3.getTmdbId());
                        io.reactivex.disposables.CompositeDisposable compositeDisposable2 = animeViewModel2.compositeDisposable;
                        AnimeRepository animeRepository = animeViewModel2.animeRepository;
                        // The tmdbId is parsed as an integer and sent with the TMDB key from the
                        // repository's settings, following the same io-scheduler and subscriber
                        // pattern as the comments request.
                        Request castSingle = OnMainThread.observe(animeRepository.tmdbApi.getAnimeCast(tmdbId, animeRepository.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(ioScheduler));
                        MutableLiveData<ExtraInfo> extraInfoLiveData = animeViewModel2.extraInfoLiveData;
                        ResponsePoster responsePoster = new ResponsePoster(extraInfoLiveData, 0);
                        RequestErrorHandler castErrorHandler = new RequestErrorHandler(animeViewModel2, 15);
                        jk.ConsumerSingleObserver castObserver = new jk.ConsumerSingleObserver<>(responsePoster, castErrorHandler);
                        castSingle.subscribe(castObserver);
                        compositeDisposable2.add(castObserver);
                        // Cast results reach the screen through extraInfoLiveData, which the
                        // activity observes here.
                        animeDetailsActivity.animeViewModel.extraInfoLiveData.observe(animeDetailsActivity, new androidx.lifecycle.ScreenDataObserver(animeDetailsActivity, 1));
                    }
                } else {
                    animeDetailsActivity.internalCast = true;
                    animeDetailsActivity.adapter = new EpisodeAdapter(animeDetailsActivity.settingsManager, animeDetailsActivity, true);
                    // The internal branch fills the adapter directly from the item's cast list
                    // instead of fetching it.
                    animeDetailsActivity.adapter.setItems(mediaItem3.getCast());
                    animeDetailsActivity.binding.castRecyclerView.setAdapter(animeDetailsActivity.adapter);
                    animeDetailsActivity.binding.castRecyclerView.setHasFixedSize(true);
                    animeDetailsActivity.binding.castRecyclerView.setNestedScrollingEnabled(false);
                    // Horizontal, with no reversed layout.
                    animeDetailsActivity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(animeDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                    // A spacing decoration with one column and 0 dp spacing; each emission adds
                    // another decoration to the same RecyclerView.
                    animeDetailsActivity.binding.castRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.dpToPx(animeDetailsActivity, 0)));
                }
                // The average is read again and shown unhalved in a second view, for example 8.4.
                float rating = mediaItem3.getVoteAverage();
                animeDetailsActivity.binding.voteAverageText.setText(String.valueOf(rating));
                // The trailing integers passed to these listeners select a variant of the listener
                // class, in the same way kind does here.
                animeDetailsActivity.binding.playButton.setOnClickListener(new ClickListener(animeDetailsActivity, mediaItem3, 1));
                animeDetailsActivity.binding.downloadButton.setOnClickListener(new DialogClickListener(animeDetailsActivity, mediaItem3, 1));
                // Only the exact value 1 enables comments. Any other value hides the comments
                // layout.
                if (animeDetailsActivity.settingsManager.getSettings().getEnableComments() == 1) {
                    AnimeFilterHelper filterHelper2 = animeDetailsActivity.filterHelper;
                    int animeId2 = Integer.parseInt(mediaItem3.getId());
                    String apiKey2 = animeDetailsActivity.settingsManager.getSettings().apiKey;
                    filterHelper2.getCommentsCount(animeId2, apiKey2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentCountObserver(animeDetailsActivity));
                } else {
                    animeDetailsActivity.binding.commentsLayout.setVisibility(View.GONE);
                }
                // Finishing the activity and those below it in its task does not stop this method;
                // the remaining steps still run.
                if (!animeDetailsActivity.appVerified) {
                    animeDetailsActivity.finishAffinity();
                }
                // Ads are set up for any result other than 1 from the subscription check; a result
                // of 1 hides the four ad containers instead.
                if (android.support.v4.media.session.d_2.d(animeDetailsActivity.subscription) != 1) {
                    PlaybackUtils.initAds(animeDetailsActivity.settingsManager, animeDetailsActivity, animeDetailsActivity.adsContainer);
                    PlaybackUtils.loadBannerAds(animeDetailsActivity.settingsManager, animeDetailsActivity, null, null, animeDetailsActivity.binding, null);
                    // The MaxNativeAdLoader native ad needs both the flag equal to 1 and a
                    // non-null unit id, while the AdLoader native ad below checks only its flag.
                    if (animeDetailsActivity.settingsManager.getSettings().getAppLovinNative() == 1 && animeDetailsActivity.settingsManager.getSettings().getAppLovinNativeUnitId() != null) {
                        animeDetailsActivity.maxNativeAdLoader = new MaxNativeAdLoader(animeDetailsActivity.settingsManager.getSettings().getAppLovinNativeUnitId(), animeDetailsActivity);
                        animeDetailsActivity.maxNativeAdLoader.setNativeAdListener(new AnimeMaxAdListener(animeDetailsActivity));
                        MaxNativeAdLoader maxNativeAdLoader = animeDetailsActivity.maxNativeAdLoader;
                        maxNativeAdLoader.loadAd();
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getAdmobNative() == 1) {
                        AdLoader.Builder builder = new AdLoader.Builder(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getAdmobNativeUnitId());
                        builder.forNativeAd(new NativeAdLoadListener(animeDetailsActivity, 8));
                        // Default video options are wrapped into the native ad options before the
                        // request is built and sent.
                        VideoOptions videoOptions = new VideoOptions.Builder().build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        AdLoader adLoader = builder.withAdListener(new AnimeAdListener()).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    // 8 is View.GONE, so the containers take no layout space.
                    animeDetailsActivity.binding.nativeAdContainer.setVisibility(8);
                    animeDetailsActivity.binding.bannerContainer.setVisibility(8);
                    animeDetailsActivity.binding.adViewContainer.setVisibility(8);
                    animeDetailsActivity.binding.nativeAdFrame.setVisibility(8);
                }
                animeDetailsActivity.binding.reportButton.setOnClickListener(new ClickActionListener(animeDetailsActivity, mediaItem3, 0));
                // Online favorites need both the flag equal to 1 and a non-null access token;
                // otherwise favorite status is read locally.
                if (animeDetailsActivity.settingsManager.getSettings().getFavoritesOnline() == 1 && animeDetailsActivity.tokenManager.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = animeDetailsActivity.loginViewModel;
                    String mediaId = mediaItem3.getId();
                    io.reactivex.disposables.CompositeDisposable compositeDisposable3 = loginViewModel.compositeDisposable;
                    // The watchlist status request uses the string id unparsed and reports through
                    // watchlistLiveData, which PlaybackObserver then observes.
                    Request watchlistSingle = OnMainThread.observe(loginViewModel.repository.requestHandler.getWatchlistStatus(mediaId).subscribeOn(ioScheduler));
                    MutableLiveData<WatchlistResult> watchlistLiveData = loginViewModel.watchlistLiveData;
                    ValuePoster progressCallback = new ValuePoster(watchlistLiveData, 0);
                    LoginObserver loginObserver = new LoginObserver(loginViewModel, 0);
                    jk.ConsumerSingleObserver watchlistObserver = new jk.ConsumerSingleObserver<>(progressCallback, loginObserver);
                    watchlistSingle.subscribe(watchlistObserver);
                    compositeDisposable3.add(watchlistObserver);
                    animeDetailsActivity.loginViewModel.watchlistLiveData.observe(animeDetailsActivity, new PlaybackObserver(animeDetailsActivity, 0));
                } else if (animeDetailsActivity.filterHelper.isFavorite(Integer.parseInt(mediaItem3.getId()))) {
                    animeDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    animeDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_add);
                }
                AnimeFilterHelper filterHelper3 = animeDetailsActivity.filterHelper;
                int animeId3 = Integer.parseInt(mediaItem3.getId());
                // History is looked up by the integer id under the "anime" type, and the returned
                // LiveData is observed for the activity's lifecycle.
                filterHelper3.getHistory(animeId3, "anime").observe(animeDetailsActivity, new DetailsChangeObserver(animeDetailsActivity, mediaItem3, 0));
                // This listener is added to the scroll view's tree observer on every emission,
                // alongside any added before.
                animeDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(animeDetailsActivity, mediaItem3));
                DetailsFragment detailsBinding = animeDetailsActivity.binding;
                // The toolbar is set up only after all content and listeners are in place.
                PlaybackUtils.setupToolbar(animeDetailsActivity, detailsBinding.toolbar, detailsBinding.appBar);
                animeDetailsActivity.binding.shareButton.setOnClickListener(new ActionClickListener4(animeDetailsActivity, mediaItem3, 0));
                animeDetailsActivity.binding.commentsButton.setOnClickListener(new com.google.android.material.snackbar.a_2(animeDetailsActivity, mediaItem3, 1));
                animeDetailsActivity.binding.favoriteIcon.setOnClickListener(new ClickHandler(animeDetailsActivity, mediaItem3, 0));
                return;
            case 2:
                CommentsModel commentsModel = (CommentsModel) this.target;
                CommentsRepository.State fetchState = (CommentsRepository.State) obj;
                // The status must be non-null, since a switch on a null enum throws
                // NullPointerException before any case runs.
                switch (fetchState.status) {
                    // While fetching, errors are cleared, the add button is disabled and the info
                    // layout is hidden.
                    case FETCHING:
                        {
                            commentsModel.binding.linkLayout.setErrorEnabled(false);
                            commentsModel.binding.linkLayout.setError(null);
                            commentsModel.binding.addButton.setEnabled(false);
                            commentsModel.binding.infoLayout.setVisibility(8);
                            View progressView = commentsModel.binding.progress;
                            // Showing the progress view is posted to the view's message queue, so
                            // it runs after the current frame work rather than inline.
                            progressView.post(new androidx.compose.ui.platform.ShowViewRunnable(progressView, 1));
                            break;
                        }
                    case ERROR:
                        {
                            // Fetching is stopped first, whichever error message is then shown.
                            commentsModel.stopFetching();
                            Throwable th = fetchState.error;
                            // An ERROR state without a throwable only clears the error and leaves
                            // the add button as stopFetching left it.
                            if (th == null) {
                                commentsModel.binding.linkLayout.setErrorEnabled(false);
                                commentsModel.binding.linkLayout.setError(null);
                                break;
                            }
                            String errorMessage;
                            // MalformedURLException and ConnectException are IOException
                            // subclasses, so they must be tested before the generic IOException
                            // branch or they would get its message instead.
                            if (th instanceof MalformedURLException) {
                                errorMessage = commentsModel.getString(R.string.fetch_error_invalid_url, th.getMessage());
                            } else if (th instanceof ConnectException) {
                                errorMessage = commentsModel.getString(R.string.fetch_error_default_fmt, commentsModel.getString(R.string.fetch_error_network_disconnected));
                            } else if (th instanceof HttpErrorException) {
                                HttpErrorException httpError = (HttpErrorException) th;
                                int responseCode = httpError.responseCode;
                                // A positive code such as 404 is formatted into the HTTP message;
                                // 0 or a negative code falls back to the default format with the
                                // exception message.
                                errorMessage = responseCode > 0 ? commentsModel.getString(R.string.fetch_error_http_response, Integer.valueOf(responseCode)) : commentsModel.getString(R.string.fetch_error_default_fmt, httpError.getMessage());
                            } else if (th instanceof IOException) {
                                errorMessage = commentsModel.getString(R.string.fetch_error_io, th.getMessage());
                            } else {
                                errorMessage = commentsModel.getString(R.string.fetch_error_default_fmt, th.getMessage());
                            }
                            // After an error the add button is enabled again and focus moves to
                            // the field showing the message.
                            commentsModel.binding.addButton.setEnabled(true);
                            commentsModel.binding.linkLayout.setErrorEnabled(true);
                            commentsModel.binding.linkLayout.setError(errorMessage);
                            commentsModel.binding.linkLayout.requestFocus();
                            break;
                        }
                    case FETCHED:
                        // Fetched only stops the fetching state; the result itself is not handled
                        // here.
                        commentsModel.stopFetching();
                        break;
                    case UNKNOWN:
                        // UNKNOWN resets the whole model state, and any other status is ignored.
                        commentsModel.resetState();
                        break;
                    default:
                        break;
                }
                return;
            case 3:
                PosterSection posterSection = (PosterSection) this.target;
                PagedList posterData = (PagedList) obj;
                // Kinds 3, 5 and 6 pass the list to submitList as is, null included.
                posterSection.adapter.submitList(posterData);
                return;
            case 4:
                TrailerSection trailerSection = (TrailerSection) this.target;
                PagedList trailerData = (PagedList) obj;
                // Kind 4 differs by ignoring a null list, leaving the adapter's current list in
                // place.
                if (trailerData != null) {
                    trailerSection.adapter.submitList(trailerData);
                    return;
                }
                return;
            case 5:
                GenreSection genreSection = (GenreSection) this.target;
                PagedList genreData = (PagedList) obj;
                genreSection.adapter.submitList(genreData);
                return;
            case 6:
                RowSection rowSection = (RowSection) this.target;
                PagedList rowData = (PagedList) obj;
                rowSection.adapter.submitList(rowData);
                return;
            case 7:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                MovieProgress movieProgress = (MovieProgress) obj;
                // A null progress hides the loader and all resume views at the end of this branch.
                if (movieProgress != null) {
                    movieDetailsActivity.binding.resumeProgressLoader.setVisibility(View.GONE);
                    // Progress is drawn only if a position exists, the signed-in user id equals
                    // the record's user id and the record's device id equals this device's;
                    // otherwise the bar is zeroed and hidden.
                    if (movieProgress.getPosition() == null || movieDetailsActivity.authManager.getUserData().getId() == null || movieDetailsActivity.authManager.getUserData().getId().intValue() != movieProgress.getUserId() || !movieProgress.getDeviceId().equals(PlaybackUtils.getDeviceId(movieDetailsActivity))) {
                        movieDetailsActivity.binding.resumeProgressBar.setProgress(0);
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
                    } else {
                        // Computed in double, so position 1800 of duration 7200 gives 25.0, shown
                        // as 25; a zero duration gives Infinity or NaN, which the int cast turns
                        // into Integer.MAX_VALUE or 0.
                        double progress = (movieProgress.getPosition().intValue() * 100.0d) / movieProgress.getDuration().intValue();
                        movieDetailsActivity.binding.resumeTitleText.setText(movieDetailsActivity.media.getTitle());
                        movieDetailsActivity.binding.timeRemainingText.setText(PlaybackUtils.formatTime(androidx.appcompat.app.ProgressTimes.timeLeft(movieProgress, movieProgress.getDuration().intValue()), true));
                        movieDetailsActivity.binding.resumeProgressBar.setProgress((int) progress);
                    }
                    // Visibility ignores the device check, so with the same user on another device
                    // the bar hidden above becomes visible again at 0, and the remaining-time text
                    // shows without being updated here.
                    if (movieProgress.getPosition() == null || movieDetailsActivity.authManager.getUserData().getId() == null || movieDetailsActivity.authManager.getUserData().getId().intValue() != movieProgress.getUserId()) {
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
                        movieDetailsActivity.binding.timeRemainingText.setVisibility(View.GONE);
                        movieDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        movieDetailsActivity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        movieDetailsActivity.binding.timeRemainingText.setVisibility(View.VISIBLE);
                        movieDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                movieDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
                movieDetailsActivity.binding.timeRemainingText.setVisibility(View.GONE);
                movieDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
                movieDetailsActivity.binding.resumeProgressLoader.setVisibility(View.GONE);
                return;
            case 8:
                Payment payment = (Payment) this.target;
                PaymentResult paymentResult = (PaymentResult) obj;
                PaymentResult.Status status = paymentResult.status;
                PaymentResult.Status status2 = PaymentResult.Status.SUCCESS;
                // Only SUCCESS counts as success; every other status shows the form again with an
                // error dialog.
                if (status == status2) {
                    payment.formContainer.setVisibility(8);
                    payment.loader.setVisibility(8);
                    Dialog dialog = new Dialog(payment);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    dialog.setCancelable(false);
                    // The layout parameters start from the dialog window's attributes, then take
                    // wrap-content width and height, -2 being WRAP_CONTENT.
                    WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(0, dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new com.appodeal.consent.view.StartWatchingClickListener(payment, 3));
                    dialog.show();
                    // The attributes are applied after show, once the dialog window is displayed.
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // 0 is View.VISIBLE, so the form returns for another attempt while the loader
                    // is hidden.
                    payment.formContainer.setVisibility(0);
                    payment.loader.setVisibility(8);
                    MessageDialogs.showPaymentError(payment);
                }
                return;
            case 9:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                PaymentResult profileResult = (PaymentResult) obj;
                // On success, the activity opens settings and finishes itself. On failure, the
                // form is restored and the user stays.
                if (profileResult.status == PaymentResult.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                    return;
                } else {
                    editProfileActivity.formContainer.setVisibility(View.VISIBLE);
                    editProfileActivity.loader.setVisibility(View.GONE);
                    Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 10:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                WatchlistResult watchlistResult = (WatchlistResult) obj;
                // Only a status of exactly 1 marks the series as favorite; any other value, 0 or 2
                // for example, clears it.
                if (watchlistResult.getStatus() == 1) {
                    serieDetailsActivity.isFavorite = true;
                    serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                } else {
                    serieDetailsActivity.isFavorite = false;
                    serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_add);
                    return;
                }
            case 11:
                TrailerPreviewActivity trailerPreviewActivity = (TrailerPreviewActivity) this.target;
                MediaItem3 trailerItem = (MediaItem3) obj;
                // The setting must equal "All" exactly; then all sources are passed on without
                // checking whether the URLs are empty.
                if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    trailerPreviewActivity.onLoadTrailers(trailerItem.getTrailerUrl(), trailerItem.getName(), trailerItem.getBackdropPath(), trailerItem.getPreviewPath());
                } else if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("Youtube") && trailerItem.getTrailerUrl() != null && !trailerItem.getTrailerUrl().isEmpty()) {
                    trailerPreviewActivity.onLoadTrailer(trailerItem.getTrailerUrl(), trailerItem.getName(), trailerItem.getBackdropPath(), true);
                } else if (trailerItem.getPreviewPath() != null && !trailerItem.getPreviewPath().isEmpty()) {
                    trailerPreviewActivity.onLoadTrailer(trailerItem.getPreviewPath(), trailerItem.getName(), trailerItem.getBackdropPath(), false);
                } else {
                    // With neither a usable trailer URL nor a preview path, a message is shown,
                    // but the details below are still loaded.
                    MessageDialogs.showTrailerUnavailable(trailerPreviewActivity);
                }
                // These loads run in every trailer case, so poster, title, genres, overview and
                // buttons appear even without a trailer.
                trailerPreviewActivity.onLoadPoster(trailerItem.getPosterPath());
                trailerPreviewActivity.onLoadTitle(trailerItem.getName());
                trailerPreviewActivity.onLoadGenres(trailerItem.getGenres());
                trailerPreviewActivity.onLoadOverview(trailerItem.getOverview());
                trailerPreviewActivity.onLoadBackButton();
                trailerPreviewActivity.onLoadShareButton();
                trailerPreviewActivity.onLoadPlayButton(trailerItem);
                return;
            case 12:
                // Kinds 12 to 24 each cast the target and the value to the named types and hand
                // both to a static method of the target's class; a value of another type throws
                // ClassCastException here.
                WebViewFragment.m((WebViewFragment) this.target, (Boolean) obj);
                return;
            case 13:
                PayPalBillingAgreementsInfoHeader.f((PayPalBillingAgreementsInfoHeader) this.target, (BaInfoHeaderState) obj);
                return;
            case 14:
                PayPalBillingAgreementsTextView.a((PayPalBillingAgreementsTextView) this.target, (Boolean) obj);
                return;
            case 15:
                PayPalConversionRateInfoView.d((PayPalConversionRateInfoView) this.target, (String) obj);
                return;
            case 16:
                PayPalHomeBodyContainer.d((PayPalHomeBodyContainer) this.target, (Boolean) obj);
                return;
            case 17:
                PayPalSnappingRecyclerView.l((PayPalSnappingRecyclerView) this.target, (Boolean) obj);
                return;
            case 18:
                PayPalTopBannerView.a((PayPalTopBannerView) this.target, (Boolean) obj);
                return;
            case 19:
                HomeFragment.o((HomeFragment) this.target, (ThreeDSTopBanner) obj);
                return;
            case 20:
                PYPLTransactionDetailsView.a((PYPLTransactionDetailsView) this.target, (String) obj);
                return;
            case 21:
                PayPalShippingMethodsInfoView.a((PayPalShippingMethodsInfoView) this.target, (List) obj);
                return;
            case 22:
                PaymentSession.c((PaymentSession) this.target, (PaymentSessionViewModel.NetworkState) obj);
                return;
            case 23:
                PaymentOptionsActivity.x((PaymentOptionsActivity) this.target, (PaymentSelection) obj);
                return;
            case 24:
                PaymentSheetActivity.F((PaymentSheetActivity) this.target, (BaseSheetViewModel.Event) obj);
                return;
            // Covers every kind outside 0 to 24, so a misnumbered kind fails only when its first
            // value arrives, at the PaymentFlowActivity cast.
            default:
                PaymentFlowActivity.k((PaymentFlowActivity) this.target, (al.o_2) obj);
                return;
        }
    }
}
