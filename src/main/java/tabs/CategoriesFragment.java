/*
 * Builds a ViewPager2 of category pages whose types are chosen from the settings, each page a
 * three-column grid of paged media cards. PagesAdapter creates one grid per type. On bind it wraps
 * a new ContentAdapter in PageCards and observes the PagedList LiveData that loader yields for
 * that type. PageCards hands each bind to ContentAdapter, which creates and binds the cards. Every
 * page shares the fragment's settingsManager and callbacks.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import app.plans2.MediaPagedAdapter;
import app.livedata.GenresLoader;
import app.livedata.ViewModelLoader;
import app.livedata.ViewModelLoaderSwitch;
import app.ui.handlers.ContentAdapter;
import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;
import di.Injector;
import di.ViewModelFactory;
import functions.ValueFunction;
import media.MediaItem3;
import util.ClickCallbacks;
import settings.AnimeStatusHelper;

/**
 * The media by category, one tab each: movies, series, then animes and streaming where the
 * settings show them; the tabs are titled by com.applovin.exoplayer2.h.l0_2.
 */
public class CategoriesFragment extends Fragment {

    public static int flags;

    public AnimeStatusHelper settingsManager;
    /**
     * One ClickCallbacks instance is shared by the ContentAdapter of every page.
     */
    public final ClickCallbacks callbacks = new ClickCallbacks();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_categories, container, false);
        // This is assigned before the tabs are chosen, and each page bind reads it later.
        settingsManager = Injector.getSettingsManager(requireContext());
        // The list order is the tab order. For example, with anime off and streaming on, types is
        // [movies, series, streaming] and the third page is the streaming grid.
        List<String> types = new ArrayList<>();
        types.add("movies");
        types.add("series");
        // Only a value of exactly 1 adds a tab, here and for streaming below; any other number
        // leaves it out.
        if (settingsManager.getSettings().getAnime().intValue() == 1) {
            types.add("animes");
        }
        if (settingsManager.getSettings().getStreaming() == 1) {
            types.add("streaming");
        }
        ViewPager2 pager = root.findViewById(R.id.view_pager);
        // The pager gets one page per entry of types.
        pager.setAdapter(new PagesAdapter(types));
        new TabLayoutMediator(root.findViewById(R.id.tab_layout), pager, new com.applovin.exoplayer2.h.l0_2(this, 11)).attach();
        return root;
    }

    /** A grid of the category's media, page by page from the server. */
    private final class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<String> types;

        PagesAdapter(List<String> types) {
            this.types = types;
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            // ViewPager2 requires each page to fill it, and it throws if a page is not
            // MATCH_PARENT in both directions.
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The grid shows three cards per row.
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A fresh ContentAdapter and PageCards are made on every bind, so a recycled page
            // starts from a new list.
            ContentAdapter content = new ContentAdapter(settingsManager, callbacks);
            content.context = requireContext();
            PageCards cards = new PageCards(content);
            ((RecyclerView) holder.itemView).setAdapter(cards);
            // The genre starts at "all" and nothing here changes it, so switchMap asks the loader
            // for a single source.
            MutableLiveData<String> genre = new MutableLiveData<>("all");
            LiveData<PagedList<MediaItem3>> pages = Transformations.switchMap(genre, loader(types.get(position)));
            // The observation is tied to the view's lifecycle, so updates stop when the view is
            // destroyed, and each new PagedList goes to the cards' differ.
            pages.observe(getViewLifecycleOwner(), cards::submitList);
        }
    }

    /** The paged source of a page's type, for a genre id. */
    private ValueFunction loader(String type) {
        // The provider is scoped to this fragment, so every page's loader gets the same
        // GenresViewModel instance, created through ViewModelFactory on first use.
        ViewModelProvider models = new ViewModelProvider(this, new ViewModelFactory(requireContext()));
        GenresViewModel genres = models.get(GenresViewModel.class);
        switch (type) {
            case "movies":
                return new ViewModelLoader(genres, 0);
            case "series":
                return new GenresLoader(genres);
            case "streaming":
                return new ViewModelLoader(models.get(StreamingGenresViewModel.class), 1);
            // "animes", and any type not listed above, falls through to here.
            default:
                return new ViewModelLoaderSwitch(genres, 0);
        }
    }

    /** A page's cards: they load page by page as the grid shows them, ContentAdapter binds each with its taps. */
    private static final class PageCards extends PagedListAdapter<MediaItem3, RecyclerView.ViewHolder> {

        private final ContentAdapter content;

        PageCards(ContentAdapter content) {
            // This passes MediaPagedAdapter's item callback, which the differ uses to compare one
            // list with the next.
            super(MediaPagedAdapter.SAME_ID);
            this.content = content;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View creation is left to ContentAdapter, so both adapters work with the same
            // holders.
            return content.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The value is unused, but getItem makes the paged list load around this position.
            // Without it, scrolling to the end of the grid would fetch no further pages.
            getItem(position);
            // ContentAdapter is handed the current paged list before each bind.
            content.items = getCurrentList();
            content.onBindViewHolder((ContentAdapter.ContentViewHolder) holder, position);
        }
    }
}
