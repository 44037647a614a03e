package moviedetail;

import androidx.lifecycle.MutableLiveData;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The media of a genre, of the kind selected when each page is requested.
 */
public final class MovieDetailSource extends PageSources.Source {

    public final MutableLiveData<String> selectedValue;

    public MovieDetailSource(String genreId, AnimeStatusHelper statusHelper, MutableLiveData<String> selectedValue) {
        super(genreId, statusHelper);
        this.selectedValue = selectedValue;
    }

    @Override
    protected String type() {
        return selectedValue.getValue();
    }
}
