package app.livedata;

import io.reactivex.functions.Consumer;

/**
 * The error half of a view model's request: kind 1 is the serie screen's
 * (SerieDetailViewModel.handleError: logged and posted to its error LiveData).
 */
public final class ViewModelErrorHandler implements Consumer<Throwable> {

    public final Object viewModel;
    public final int kind;

    public ViewModelErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        com.pandaflix.ui.viewmodels.SerieDetailViewModel.handleError((com.pandaflix.ui.viewmodels.SerieDetailViewModel) viewModel, error);
    }
}
