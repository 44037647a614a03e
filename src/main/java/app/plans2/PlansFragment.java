/*
 * Builds the home screen. onCreateView inflates the binding, takes the settings and auth managers
 * from the injector, gets four view models and wires the rows, the drawer, the buttons and each
 * section's see-all dialog. onViewCreated then registers the observers that fill those rows from
 * the home, subscription and ended LiveData. It starts the home load and fetches the profile only
 * when the user has a token. The managers, adapters and view models are public fields that the
 * observer and listener classes read, so onCreateView must run before any of them fires.
 */
package app.plans2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pandaflix.R;
import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.HomeViewModel;
import com.pandaflix.ui.viewmodels.PlansViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;

import animefilter.AnimeFilterHelper;
import app.filters.ExtraHelper;
import app.helpers.AnimeDownloadsHelper;
import app.helpers.AnimeTrailerHelper;
import app.streaming.SingleLineAdapter;
import app.tracks.ItemAdapter;
import app.ui.handlers.MediaCardRowAdapter;
import app.ui.handlers.MovieReviewsAdapter;
import bindings.FragmentHomeBinding;
import bindings.NavigationBinding;
import di.Injector;
import di.ViewModelFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.util.function.Function;
import settings.AnimeStatusHelper;

/**
 * The home screen, the first tab of the main screen: the drawer, the signed-in user's header and
 * subscription, the sections from the server, and the latest-animes, streaming and clear-my-list
 * dialogs.
 */
public class PlansFragment extends Fragment {

    /** Request code of the plans screen. */
    public static final int REQUEST_PLANS = 3;
    public static int flags;

    public FragmentHomeBinding binding;
    public NavigationBinding mainBinding;
    public AnimeStatusHelper settingsManager;
    /** The settings manager, under the name the section adapters get it. */
    public AnimeStatusHelper statusHelper;
    /**
     * This comes from the injector in onCreateView, and filterHelper is built from it.
     */
    public we.AnimeStatusHelper authManager;
    public AnimeFilterHelper filterHelper;
    /**
     * These three are created with the fragment itself, not per view, so they outlast a destroyed
     * and recreated view, unlike the fields set in onCreateView.
     */
    public final AnimeDownloadsHelper downloadsHelper = new AnimeDownloadsHelper();
    public final AnimeTrailerHelper trailerHelper = new AnimeTrailerHelper();
    public final ExtraHelper extraHelper = new ExtraHelper();

    public HomeViewModel homeViewModel;
    public PlansViewModel planViewModel;
    public GenresViewModel latestViewModel;
    public StreamingGenresViewModel streamingViewModel;

    public final MediaPagedAdapter gridAdapter = new MediaPagedAdapter();
    /** The plans grid's adapter. */
    public final app.plans.PlansAdapter plansAdapter = new app.plans.PlansAdapter();
    /** The streaming dialog's list, one stream a row. */
    public SingleLineAdapter linearAdapter;
    public final MediaPagedAdapter recommendedAdapter = new MediaPagedAdapter();
    public final MediaPagedAdapter listAdapter = new MediaPagedAdapter();
    public final MediaCardRowAdapter detailsAdapter = new MediaCardRowAdapter();
    public final MovieReviewsAdapter reviewsAdapter = new MovieReviewsAdapter();
    public final ItemAdapter trackAdapter = new ItemAdapter();
    /** The first row, the popular row and the ranked top-ten cards (PlansListObserver 1, 2, 3). */
    public final app.ui.click.ListAdapter firstListAdapter = new app.ui.click.ListAdapter();
    public final app.ui.handlers.SectionAdapter sectionAdapter = new app.ui.handlers.SectionAdapter();
    public final app.ui.handlers.AnimeAdapter animeAdapter = new app.ui.handlers.AnimeAdapter();
    /** The anime, series and picks rows (PlansLiveDataObserver 1, 2, 3). */
    public final app.ui.handlers.AnimeListRowAdapter animeListAdapter = new app.ui.handlers.AnimeListRowAdapter();
    /**
     * These two need a context, so onCreateView creates them before they are attached to their
     * rows.
     */
    public app.ui.handlers.AnimeCardHolder cardAdapter;
    public app.ui.handlers.PromptRowAdapter settingsPromptAdapter;
    /** The subscription state's loading and content views (PlansLiveDataObserver 0). */
    public SubscriptionViews subscriptionViews;

    /** The views PlansLiveDataObserver 0 toggles while the subscription state loads. */
    public static final class SubscriptionViews {
        public final View loadingView;
        public final View contentView;

        SubscriptionViews(View loadingView, View contentView) {
            this.loadingView = loadingView;
            this.contentView = contentView;
        }
    }

    /** What MultiSectionObserver (kind 0) compares a status answer with and stores. */
    public String expectedId;
    public SharedPreferences.Editor editor;
    public String prefKey;
    public String prefValue;

    /**
     * This is cleared rather than disposed in onDestroyView, so it can still take new disposables
     * after the view is recreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, so Remote Config is fetched once per fragment creation rather
        // than once per view.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(ActivationListener.ONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the returned root is attached by the
        // fragment's container.
        binding = new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, container, false));
        mainBinding = new NavigationBinding(binding.navView);
        Context context = requireContext();
        settingsManager = Injector.getSettingsManager(context);
        statusHelper = settingsManager;
        // The plans grid's listener is the settings manager.
        plansAdapter.listener = settingsManager;
        authManager = Injector.getAuthManager(context);
        filterHelper = new AnimeFilterHelper(authManager);
        linearAdapter = new SingleLineAdapter(context);
        // The provider is scoped to this fragment, so the view models survive a recreated view and
        // keep their LiveData values.
        ViewModelProvider models = new ViewModelProvider(this, new ViewModelFactory(context));
        homeViewModel = models.get(HomeViewModel.class);
        planViewModel = models.get(PlansViewModel.class);
        latestViewModel = models.get(GenresViewModel.class);
        streamingViewModel = models.get(StreamingGenresViewModel.class);

        showRow(binding.detailList, detailsAdapter);
        showRow(binding.reviewList, reviewsAdapter);
        showRow(binding.trackList, trackAdapter);
        showRow(binding.firstList, firstListAdapter);
        showRow(binding.gridList, sectionAdapter);
        // These must exist before the showRow calls below, or their rows would get a null adapter.
        cardAdapter = new app.ui.handlers.AnimeCardHolder(context);
        settingsPromptAdapter = new app.ui.handlers.PromptRowAdapter(context);
        showRow(binding.animeList, animeListAdapter);
        showRow(binding.seriesList, cardAdapter);
        showRow(binding.promptList, settingsPromptAdapter);
        subscriptionViews = new SubscriptionViews(binding.subscriptionProgress, binding.inactiveLayout);
        // The card list is vertical, unlike the horizontal rows that showRow lays out.
        binding.cardList.setLayoutManager(new LinearLayoutManager(context));
        binding.cardList.setAdapter(animeAdapter);
        binding.menuButton.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.navView.setNavigationItemSelectedListener(new com.applovin.exoplayer2.h.l0_2(this, 0));
        binding.loginButton.setOnClickListener(new NavClickListener(this, 1));
        binding.latestButton.setOnClickListener(new DialogClickListener(this, 0));
        binding.streamingButton.setOnClickListener(new NavClickListener(this, 0));
        binding.clearListButton.setOnClickListener(new DialogClickListener(this, 2));
        // Each section title opens its own dialog. The string is both the view model key and the
        // section type, and the lambda picks how that section's observer lays out the dialog's
        // list.
        seeAll(binding.detailTitle, "featured", list -> new GridListObserver(this, list, 0));
        seeAll(binding.reviewTitle, "latest", list -> new GridOrLinearObserver(this, list, 1));
        seeAll(binding.gridTitle, "popular", list -> new GridSingleObserver(this, list, 0));
        seeAll(binding.animeTitle, "animes", list -> new RecyclerGridObserver(this, list, 0));
        seeAll(binding.seriesTitle, "series", list -> new SwitchObserver(this, list, 0));
        seeAll(binding.cardTitle, "topten", list -> new RecyclerListObserver(this, list, 2));
        binding.plansButton.setOnClickListener(view -> {
            // Taps before the home answer has arrived do nothing.
            if (homeViewModel.home.getValue() != null) {
                // The observer is called once with the current value instead of being registered,
                // so each tap shows the plans once and leaves no observer behind.
                new PlansListObserver(this, 0).onChanged(homeViewModel.home.getValue());
            }
        });
        binding.contactButton.setOnClickListener(new NavClickListener(this, 3));
        binding.exitButton.setOnClickListener(new DialogClickListener(this, 1));
        // Continue watching (from the home's answer), and My List with the history (the account's lists).
        watching.ContinueWatchingAdapter continueWatching = new watching.ContinueWatchingAdapter(context);
        RecyclerView continueList = binding.getRoot().findViewById(R.id.continue_list);
        showRow(continueList, continueWatching);
        // Only a non-empty continue list changes anything: a null or empty list keeps the previous
        // items, and this code only ever makes the row and its title visible.
        homeViewModel.home.observe(getViewLifecycleOwner(), home -> {
            if (home.getContinueItems() != null && !home.getContinueItems().isEmpty()) {
                // The items are cleared before addAll, so the row mirrors the latest answer
                // instead of gaining duplicates when home changes.
                continueWatching.items.clear();
                continueWatching.items.addAll(home.getContinueItems());
                continueWatching.notifyDataSetChanged();
                continueList.setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.continue_title).setVisibility(View.VISIBLE);
            }
        });
        binding.getRoot().findViewById(R.id.my_list_button).setOnClickListener(
                view -> ze.MyListAdapter.showLists(this, models.get(com.pandaflix.ui.viewmodels.AccountViewModel.class)));
        return binding.getRoot();
    }

    /** A tap on a section's title shows its whole list, page by page, as its observer lays it out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void seeAll(TextView title, String type, Function<RecyclerView, Observer> observer) {
        // Every tap builds a fresh dialog, but the section's view model is reused.
        title.setOnClickListener(view -> {
            Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.dialog_movies_by_genres);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(title.getText());
            dialog.findViewById(R.id.bt_close).setOnClickListener(close -> dialog.dismiss());
            // The view model is keyed by type, so each section keeps its own instance. For
            // example, "popular" and "series" never share one, and a second tap on "popular" gets
            // the first tap's model back.
            GenresViewModel section = new ViewModelProvider(this, new ViewModelFactory(requireContext())).get(type, GenresViewModel.class);
            section.type.setValue(type);
            // observer.apply builds the section's observer around the dialog's RecyclerView. It is
            // tied to the fragment's view lifecycle, not to the dialog.
            section.getItems().observe(getViewLifecycleOwner(), observer.apply(dialog.findViewById(R.id.rv_movies_genres)));
            dialog.show();
        });
    }

    private void showRow(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        // Every row given to showRow scrolls horizontally and is not reversed.
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each observer instance reads the same home answer, and its kind picks the part of the
        // screen it fills. If home already holds a value, each newly registered observer gets it
        // once the view is started.
        homeViewModel.home.observe(getViewLifecycleOwner(), new MultiSectionObserver(this, 1));
        homeViewModel.home.observe(getViewLifecycleOwner(), new MultiSectionObserver(this, 2));
        homeViewModel.home.observe(getViewLifecycleOwner(), new MultiSectionObserver(this, 3));
        // ended is set by PlanListObserver when a subscription reports status 0. This is the only
        // observer registered on it here.
        planViewModel.ended.observe(getViewLifecycleOwner(), new MultiSectionObserver(this, 4));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansListObserver(this, 1));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansListObserver(this, 2));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansListObserver(this, 3));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansLiveDataObserver(this, 1));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansLiveDataObserver(this, 2));
        homeViewModel.home.observe(getViewLifecycleOwner(), new PlansLiveDataObserver(this, 3));
        // Kind 0 is the only observer on the subscription LiveData, and it toggles
        // subscriptionViews while that state loads.
        homeViewModel.subscription.observe(getViewLifecycleOwner(), new PlansLiveDataObserver(this, 0));
        // Every observer is registered before the request, so all of them take part in the answer.
        homeViewModel.loadHome();
        ProfileObserver profile = new ProfileObserver(this);
        // Without a token, the profile observer is told there is no user directly, with no
        // request.
        if (authManager.getUser().token == null) {
            profile.onNext(null);
        } else {
            // Values are delivered on the main thread, so ProfileObserver's onNext runs there.
            homeViewModel.getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(profile);
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before the view goes, so no pending result arrives for a
        // destroyed view.
        disposables.clear();
        super.onDestroyView();
    }
}
