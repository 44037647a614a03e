package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import app.plans2.MediaPagedAdapter;
import di.Injector;
import pagination.PageSources;
import settings.AnimeStatusHelper;

/**
 * The media by category, one tab each: movies, series, then animes and streaming where the
 * settings show them; the tabs are titled by com.applovin.exoplayer2.h.l0_2.
 */
public class CategoriesFragment extends Fragment {

    public static int flags;

    public AnimeStatusHelper settingsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_categories, container, false);
        settingsManager = Injector.getSettingsManager(requireContext());
        List<String> types = new ArrayList<>();
        types.add("movies");
        types.add("series");
        if (settingsManager.getSettings().getAnime().intValue() == 1) {
            types.add("animes");
        }
        if (settingsManager.getSettings().getStreaming() == 1) {
            types.add("streaming");
        }
        ViewPager2 pager = root.findViewById(R.id.view_pager);
        pager.setAdapter(new PagesAdapter(types));
        new TabLayoutMediator((TabLayout) root.findViewById(R.id.tab_layout), pager, new com.applovin.exoplayer2.h.l0_2(this, 11)).attach();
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
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String type = types.get(position);
            MediaPagedAdapter adapter = new MediaPagedAdapter();
            ((RecyclerView) holder.itemView).setAdapter(adapter);
            PageSources.Source source = new PageSources.Source("all", Injector.getAuthManager(requireContext())) {
                @Override
                protected String type() {
                    return type;
                }
            };
            new LivePagedListBuilder<>(source, PageSources.config()).build().observe(getViewLifecycleOwner(), adapter::setItems);
        }
    }
}
