package mappers;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import functions.ValueFunction;

/**
 * Maps a selected id to the LiveData of what it selects, by kind.
 */
public final class AnimeCollectionMapper implements ValueFunction {

    public final AnimeViewModel viewModel;
    public final int kind;

    public AnimeCollectionMapper(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                // A season id: the season's episodes.
                return viewModel.getSeasonEpisodes((String) value);
            default:
                throw new IllegalStateException("no mapper of kind " + kind);
        }
    }
}
