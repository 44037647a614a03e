package com.pandaflix.ui.moviedetails;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pandaflix.R;

import java.util.List;

import android.widget.TextView;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.data.entries.ListItemEntry;
import app.livedata.ViewModelLoaderSwitch;
import app.plans2.MediaPagedAdapter;
import app.ui.bindings.SwitchingObserver;
import app.ui.click.ActionClickListener3;
import app.ui.click.ActionClickListener4;
import app.ui.click.ClickHandler;
import app.ui.handlers.AdDetailsRowList;
import app.ui.handlers.ResponseObserver;
import app.ui.handlers.WatchlistClickListener;
import util.PlaybackUtils;

import adapters.CommentsAdapter;
import app.clicks.NavClickListener;
import app.ui.handlers.AdManager;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import di.Injector;
import di.ViewModelFactory;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import streams.StreamLink;

/**
 * A movie's details screen, opened with the movie under the Intent extra "movie".
 */
public class MovieDetailsActivity extends AppCompatActivity {

    /** Class-init markers that the ad callbacks read. */
    public static int initFlag;
    public static int statusCode;

    public AnimeStatusHelper settingsManager;
    /** The settings manager under the name the stream choice hands to playback. */
    public AnimeStatusHelper statusHelper;
    /** The repository the comment box posts through. */
    public animefilter.AnimeFilterHelper filterHelper;
    /** The auth manager: the signed-in user. */
    public we.AnimeStatusHelper authManager;
    public MovieDetailViewModel viewModel;
    /** The comments dialog's list, made anew each time the dialog opens. */
    public CommentsAdapter commentsAdapter;
    /** Drops the ads of a download the user may have without one. */
    public AdManager premiumHelper;
    /** The web ad's countdown before a download, while one runs. */
    public CountDownTimer countDownTimer;
    public Binding binding;
    /** The movie this screen shows. */
    public MediaItem3 media;
    /** The screen's rows: the movie's row (play gate, watchlist, web ad, stream list) and what it keeps. */
    public AdDetailsRowList rows;
    public AdDetailsRowList.DetailsCallbacks row;
    /** The media of the movie's genre. */
    public final MediaPagedAdapter relatedAdapter = new MediaPagedAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        binding = new Binding(findViewById(android.R.id.content));
        media = (MediaItem3) getIntent().getSerializableExtra("movie");
        settingsManager = Injector.getSettingsManager(this);
        findViewById(R.id.back_button).setOnClickListener(new NavClickListener(this, 3));
        statusHelper = Injector.getSettingsManager(this);
        filterHelper = new animefilter.AnimeFilterHelper(Injector.getAuthManager(this), settingsManager);
        authManager = Injector.getAuthManager(this);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(MovieDetailViewModel.class);
        premiumHelper = new AdManager(this);
        rows = new AdDetailsRowList(this);
        row = new AdDetailsRowList.DetailsCallbacks(rows);
        row.bind(findViewById(R.id.movie_row));
        findViewById(R.id.action_view).setOnClickListener(view -> viewModel.animeFilterHelper.getMediaById(media.getId()).toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(row)));
        viewModel.movieProgress.observe(this, new SwitchingObserver(this, 7));
        viewModel.selectedValue.setValue("movies");
        RecyclerView related = findViewById(R.id.related_list);
        related.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        related.setAdapter(relatedAdapter);
        Transformations.switchMap(viewModel.genreId, new ViewModelLoaderSwitch(viewModel, 1)).observe(this, list -> relatedAdapter.setItems((androidx.paging.PagedList) list));
        if (media != null) {
            viewModel.compositeDisposable.add(viewModel.animeFilterHelper.getMediaById(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showMovie, error -> { }));
            viewModel.loadProgress(media.getId(), authManager.getUser().token);
        }
    }

    /** Shows the loaded movie, its watchlist state and related media, and wires its controls. */
    public void showMovie(MediaItem3 movie) {
        media = movie;
        ((TextView) findViewById(R.id.title_text)).setText(movie.getTitle());
        ((TextView) findViewById(R.id.overview_text)).setText(movie.getOverview());
        PlaybackUtils.loadImage(this, findViewById(R.id.poster_image), movie.getPosterPath());
        ListItemEntry entry = new Gson().fromJson(new Gson().toJson(movie), ListItemEntry.class);
        row.viewHolder.icon.setImageResource(rows.watchlist.contains(entry.getId()) ? R.drawable.ic_in_favorite : R.drawable.ic_add);
        row.viewHolder.icon.setOnClickListener(new WatchlistClickListener(row, entry, 0));
        findViewById(R.id.download_button).setOnClickListener(new ClickHandler(this, movie, 8));
        findViewById(R.id.comments_button).setOnClickListener(new ActionClickListener4(this, movie, 6));
        findViewById(R.id.report_button).setOnClickListener(new ActionClickListener3(this, movie, 9));
        if (!movie.getGenres().isEmpty()) {
            viewModel.genreId.setValue(String.valueOf(movie.getGenres().get(0).getId()));
        }
    }

    /** The shown movie as the local watchlist keeps it. */
    public models.Movie watchlistMovie() {
        return new Gson().fromJson(new Gson().toJson(media), models.Movie.class);
    }

    /** Downloads the movie's first download link (its first video when downloads are not kept apart). */
    public void startDownload(MediaItem3 movie) {
        List<StreamLink> links = settingsManager.getSettings().getSeparateDownloads() == 1 ? movie.getDownloads() : movie.getVideos();
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(links.get(0).getLink()))
                .setTitle(movie.getTitle())
                .addRequestHeader("User-Agent", settingsManager.getSettings().getUserAgent())
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
    }

    /** Shows a rewarded ad (Appnext's when it is the rewarded network, else AdMob's); once it has rewarded the user, the movie downloads. */
    public void loadAdThenDownload(MediaItem3 movie, boolean premium) {
        if (getString(R.string.appnext).equals(settingsManager.getSettings().getDefaultRewardedNetworkAds())) {
            com.appnext.ads.fullscreen.RewardedVideo video = new com.appnext.ads.fullscreen.RewardedVideo(this, settingsManager.getSettings().getAppNextPlacementId());
            video.setOnAdLoadedCallback(app.ui.handlers.AdLoadedHandler.MOVIE_DETAILS);
            video.setOnAdOpenedCallback(app.ui.handlers.AdOpenedHandler.MOVIE_DETAILS);
            video.setOnAdErrorCallback(new app.ui.handlers.AdErrorHandler(this, 1));
            video.setOnAdClosedCallback(() -> startDownload(movie));
            video.loadAd();
            video.showAd();
            return;
        }
        RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ad.show(MovieDetailsActivity.this, reward -> startDownload(movie));
                    }
                });
    }

    /** The screen's views the dialogs and snackbars attach to. */
    public static final class Binding {

        public final View container;
        /** The resume block: the loader, the bar, the title and the time left. */
        public final View resumeProgressLoader;
        public final android.widget.ProgressBar resumeProgressBar;
        public final android.widget.TextView resumeTitleText;
        public final android.widget.TextView timeRemainingText;
        public final View resumeLayout;

        public Binding(View container) {
            this.container = container;
            resumeProgressLoader = container.findViewById(R.id.resume_progress_loader);
            resumeProgressBar = container.findViewById(R.id.resume_progress);
            resumeTitleText = container.findViewById(R.id.resume_title);
            timeRemainingText = container.findViewById(R.id.time_remaining_text);
            resumeLayout = container.findViewById(R.id.resume_layout);
        }
    }
}
